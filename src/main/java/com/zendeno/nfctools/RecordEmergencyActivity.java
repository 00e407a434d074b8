/*
 * Collects emergency details (name, birth date, address, conditions, blood type, organ donation,
 * notes, contact) and returns them to the calling activity as a '|'-separated record string. The
 * record has one localized label per part, plus a map of raw field values that a later launch can
 * use to refill the form. On launch, readIntentExtras fills the views when the caller asks for an
 * update, and saved instance state then restores the birth date. DatePickerFragment writes the
 * chosen date back into the public birth fields and refreshes the button. onValidateButtonClick
 * builds both outputs, sets RESULT_OK with them and finishes.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.DateHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import nfc.record.list.model.RecordItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The birth date is held as three ints where -1 in any of them means no date chosen; birthMonth is
 * zero-based, as Calendar and DatePicker use it.
 */
public class RecordEmergencyActivity extends androidx.appcompat.app.AppCompatActivity {
    private Spinner languageSpinner;
    private EditText fullNamesField;
    private EditText addressField;
    private EditText specialConditionsField;
    private Spinner bloodTypeSpinner;
    private Spinner organSpinner;
    private EditText additionalInfoField;
    private EditText contactNameField;
    private EditText contactTelField;
    /**
     * isUpdate and itemHash are read from the launching intent and passed back unchanged in the
     * result, so the caller can tell an edit from a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;
    private Button birthDateButton;
    public int birthYear = -1;
    public int birthMonth = -1;
    public int birthDay = -1;

    /**
     * Static nested dialog fragment that reads and writes the birth date through its host, which
     * it casts to RecordEmergencyActivity, so it only works inside this activity.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date when no birth date is set
            RecordEmergencyActivity activity = (RecordEmergencyActivity) getActivity();
            // If any of the three parts is still -1, the picker opens on today's date instead of
            // the stored one.
            if (activity.birthYear == -1 || activity.birthMonth == -1 || activity.birthDay == -1) {
                final Calendar c = Calendar.getInstance();
                // Create a new instance of DatePickerDialog and return it
                return new DatePickerDialog(getActivity(), R.style.myDateTimePicker, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            } else {
                // Create a new instance of DatePickerDialog and return it
                return new DatePickerDialog(getActivity(), R.style.myDateTimePicker, this, activity.birthYear, activity.birthMonth, activity.birthDay);
            }
        }

        /**
         * Stores the picked date on the host, keeping the zero-based month, and then refreshes the
         * button text.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Store the chosen date and refresh the button
            RecordEmergencyActivity activity = (RecordEmergencyActivity) getActivity();
            activity.birthYear = year;
            activity.birthMonth = month;
            activity.birthDay = day;
            activity.updateBirthDateButton();
        }
    }

    /**
     * Views are looked up before readIntentExtras because that method writes into them; saved
     * state is read after it so a date picked before a rotation overrides the date from the
     * intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.record_emergency);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // ToolBar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        languageSpinner = findViewById(IdResources.my_lang_spinner);
        fullNamesField = findViewById(IdResources.my_full_names);
        birthDateButton = findViewById(IdResources.my_pick_birth_date);
        addressField = findViewById(IdResources.my_address);
        specialConditionsField = findViewById(IdResources.my_special_conditions);
        bloodTypeSpinner = findViewById(IdResources.my_blood_type_spinner);
        organSpinner = findViewById(IdResources.my_organ_spinner);
        additionalInfoField = findViewById(IdResources.my_additional_information);
        contactNameField = findViewById(IdResources.my_contact_name);
        contactTelField = findViewById(IdResources.my_contact_tel);
        // The four listeners are each built with this activity for the toolbar navigation, the
        // birth date button and the two buttons btn1 and btn2.
        toolbar.setNavigationOnClickListener(new OptionsFirstClickListener(this));
        birthDateButton.setOnClickListener(new OptionsSecondClickListener(this));
        findViewById(IdResources.btn1).setOnClickListener(new OptionsThirdClickListener(this));
        findViewById(IdResources.btn2).setOnClickListener(new OptionsFourthClickListener(this));

        // Récupérer les extras
        readIntentExtras();

        // Each getInt falls back to the value already held, so a missing key keeps whatever
        // readIntentExtras set.
        if (savedInstanceState != null) {
            birthYear = savedInstanceState.getInt("birthYear", birthYear);
            birthMonth = savedInstanceState.getInt("birthMonth", birthMonth);
            birthDay = savedInstanceState.getInt("birthDay", birthDay);
        }

        // Runs last so the button shows either the placeholder or the date from the intent or the
        // saved state.
        updateBirthDateButton();

    }

    /**
     * Only the birth date is saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("birthYear", birthYear);
        outState.putInt("birthMonth", birthMonth);
        outState.putInt("birthDay", birthDay);
    }

    /**
     * The toolbar's home item behaves like the back key, including its slide animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Raw values for the result's itemFields extra, keyed field1 to field10, in the same keys
     * readIntentExtras reads back; spinners are stored as their selected position as a string.
     */
    private HashMap<String, String> buildFieldMap() {
        HashMap<String, String> itemFields = new HashMap<>();
        itemFields.put("field1", String.valueOf(languageSpinner.getSelectedItemPosition()));
        itemFields.put("field2", fullNamesField.getText().toString());
        String dateOfBirth;
        // field3 is null when any date part is unset, so on refill the date stays unset.
        if (birthYear == -1 || birthMonth == -1 || birthDay == -1) {
            dateOfBirth = null;
        } else {
            // The month is shifted to one-based and nothing is zero-padded, e.g. year 1990, month
            // 4, day 7 gives "1990-5-7".
            dateOfBirth = String.valueOf(birthYear) + "-" + String.valueOf(birthMonth + 1) + "-" + String.valueOf(birthDay);
        }
        itemFields.put("field3", dateOfBirth);
        itemFields.put("field4", addressField.getText().toString());
        itemFields.put("field5", specialConditionsField.getText().toString());
        itemFields.put("field6", String.valueOf(bloodTypeSpinner.getSelectedItemPosition()));
        itemFields.put("field7", String.valueOf(organSpinner.getSelectedItemPosition()));
        itemFields.put("field8", additionalInfoField.getText().toString());
        itemFields.put("field9", contactNameField.getText().toString());
        itemFields.put("field10", contactTelField.getText().toString());
        return itemFields;
    }

    /**
     * Builds the record from the form, one "label value" part per filled field, joined by '|';
     * labels are string resources looked up by a name built from the language spinner position.
     */
    private String buildRecordString() {

        String packageName = this.getPackageName();

        String language = String.valueOf(languageSpinner.getSelectedItemPosition());
        // For language position 2 this name is "record_emergency_rec_2_name".
        String field1 = "record_emergency_rec_" + language + "_name";
        // Every free-text value has '|' replaced by '-', because '|' separates the parts and
        // parseRecords and estimateRecordSize split on it.
        String fullNames = fullNamesField.getText().toString().replace("|", "-");
        String field2 = "record_emergency_rec_" + language + "_birth_date";
        String field3 = "record_emergency_rec_" + language + "_address";
        String address = addressField.getText().toString().replace("|", "-");
        String field4 = "record_emergency_rec_" + language + "_special";
        String specialConditions = specialConditionsField.getText().toString().replace("|", "-");
        String field5 = "record_emergency_rec_" + language + "_blood_type";
        int bloodTypeIndex = bloodTypeSpinner.getSelectedItemPosition();
        String field6_1 = "record_emergency_rec_" + language + "_organ_donation";
        String field6_2 = "record_emergency_rec_" + language + "_organ_donation_yes";
        String field6_3 = "record_emergency_rec_" + language + "_organ_donation_no";
        int organIndex = organSpinner.getSelectedItemPosition();
        String field7 = "record_emergency_rec_" + language + "_additional";
        String additionalInformation = additionalInfoField.getText().toString().replace("|", "-");
        String field8 = "record_emergency_rec_" + language + "_contact";
        String contactName = contactNameField.getText().toString().replace("|", "-");
        String contactTel = contactTelField.getText().toString().replace("|", "-");

        String recordString = null;
        String stringPart;

        // A full name is required: with it empty the method returns null, which
        // onValidateButtonClick shows as an error toast.
        if (!fullNames.isEmpty()) {
            stringPart = getString(getResources().getIdentifier(field1, "string", packageName)) + " " + fullNames;
            recordString = stringPart;
        } else {
            return recordString;
        }

        // The birth date part is added only when all three parts are set.
        if (birthYear != -1 && birthMonth != -1 && birthDay != -1) {
            String dateOfBirth = DateHelper.formatDate(birthYear, birthMonth, birthDay);
            recordString += "|" + getString(getResources().getIdentifier(field2, "string", packageName)) + " " + dateOfBirth;
        }

        if (!address.isEmpty()) {
            recordString += "|" + getString(getResources().getIdentifier(field3, "string", packageName)) + " " + address;
        }

        if (!specialConditions.isEmpty()) {
            recordString += "|" + getString(getResources().getIdentifier(field4, "string", packageName)) + " " + specialConditions;
        }

        // Position 0 is skipped
        if (bloodTypeIndex != 0) {
            final String[] bloodTypeArray = getResources().getStringArray(ArrayResourceIds.emergency_blood_type_array);
            recordString += "|" + getString(getResources().getIdentifier(field5, "string", packageName)) + " " + bloodTypeArray[bloodTypeIndex];
        }

        // Position 1 adds the organ donation label with its yes text, position 2 with its no text,
        // and any other position adds nothing.
        if (organIndex == 1) {
            stringPart = getString(getResources().getIdentifier(field6_2, "string", packageName));
            recordString += "|" + getString(getResources().getIdentifier(field6_1, "string", packageName)) + " " + stringPart;
        } else if (organIndex == 2) {
            stringPart = getString(getResources().getIdentifier(field6_3, "string", packageName));
            recordString += "|" + getString(getResources().getIdentifier(field6_1, "string", packageName)) + " " + stringPart;
        }

        if (!additionalInformation.isEmpty()) {
            recordString += "|" + getString(getResources().getIdentifier(field7, "string", packageName)) + " " + additionalInformation;
        }

        // Added when either contact field is filled: name "Ann" and tel "555" give "Ann (555)",
        // and either one alone is used as it stands.
        if (!contactName.isEmpty() || !contactTel.isEmpty()) {
            String contactInformation;
            if (!contactTel.isEmpty()) {
                if (contactName.isEmpty()) {
                    contactInformation = contactTel;
                } else {
                    contactInformation = contactName + " (" + contactTel + ")";
                }
            } else {
                contactInformation = contactName;
            }
            recordString += "|" + getString(getResources().getIdentifier(field8, "string", packageName)) + " " + contactInformation;
        }

        return recordString;
    }

    /**
     * Only refills the form when itemUpdate is true and itemHash is present; otherwise the form
     * stays empty and the birth date stays -1.
     */
    private void readIntentExtras() {

        // Initialize intent
        Intent intent = getIntent();

        // Initialization
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Pre-set fields
        if (isUpdate && itemHash != null) {
            // Get data
            @SuppressWarnings("unchecked")
            HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // A missing map leaves the form empty even in update mode.
            if (itemFields != null) {
                ViewValueBinder.setSpinnerValue(languageSpinner, itemFields.get("field1"));
                ViewValueBinder.setEditTextValue(fullNamesField, itemFields.get("field2"));

                // The stored date is read back into the zero-based fields through Calendar; this
                // runs only for a non-null field3.
                String dateOfBirth = itemFields.get("field3");
                if (dateOfBirth != null) {
                    Calendar c = DateHelper.parseDate(dateOfBirth, "yyyy-MM-dd");
                    birthYear = c.get(Calendar.YEAR);
                    birthMonth = c.get(Calendar.MONTH);
                    birthDay = c.get(Calendar.DAY_OF_MONTH);
                }

                ViewValueBinder.setEditTextValue(addressField, itemFields.get("field4"));
                ViewValueBinder.setEditTextValue(specialConditionsField, itemFields.get("field5"));
                ViewValueBinder.setSpinnerValue(bloodTypeSpinner, itemFields.get("field6"));
                ViewValueBinder.setSpinnerValue(organSpinner, itemFields.get("field7"));
                ViewValueBinder.setEditTextValue(additionalInfoField, itemFields.get("field8"));
                ViewValueBinder.setEditTextValue(contactNameField, itemFields.get("field9"));
                ViewValueBinder.setEditTextValue(contactTelField, itemFields.get("field10"));
            }
        }

    }

    /**
     * Returns -1 for null, empty or '|'-free input; otherwise 7 bytes per part plus each part's
     * bytes in the platform default charset.
     */
    public static int estimateRecordSize(String record) {
        if (record != null && !record.isEmpty() && record.contains("|")) {
            // String.split drops trailing empty parts, so "a|" counts one part; "ab|cde" gives 2 *
            // 7 + 2 + 3 = 19.
            String[] recordArray = record.split("\\|");
            int nbrOfBytes;
            if (recordArray.length > 0) {
                // 7 bytes for each entry, plus the bytes of its data
                nbrOfBytes = recordArray.length * 7;
                for (String value : recordArray) {
                    nbrOfBytes += value.getBytes().length;
                }
                return nbrOfBytes;
            }
        }
        return -1;
    }

    /**
     * Splits a record back into RecordItem entries, one per '|'-separated part.
     */
    public static ArrayList<RecordItem> parseRecords(String record) {
        ArrayList<RecordItem> content = null;
        // Null or empty input returns null rather than an empty list.
        if (record != null && !record.isEmpty()) {
            if (record.contains("|")) {
                String[] recordArray = record.split("\\|");
                // A record made only of separators, such as "|", splits to an empty array, so this
                // returns null.
                if (recordArray.length > 0) {
                    content = new ArrayList<>();
                    for (String value : recordArray) {
                        RecordItem item = new RecordItem();
                        item.setValue(value);
                        content.add(item);
                    }
                }
            } else {
                // A record with no separator becomes a single item holding the whole string.
                content = new ArrayList<>();
                RecordItem item = new RecordItem();
                item.setValue(record);
                content.add(item);
            }
        }
        return content;
    }

    // ########## onClick ##########
    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens DatePickerFragment through the framework fragment manager, which matches
     * DialogFragment from android.app.
     */
    public void onClickPickDate(View view) {
        DialogFragment dialogFragment = new DatePickerFragment();
        dialogFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * The record string and the raw field map are both built from the current view state, so they
     * describe the same input.
     */
    public void onValidateButtonClick(View view) {
        // Construction de la chaine
        String recordString = buildRecordString();

        // Vérification champs
        if (recordString != null) {
            // Envoi de la chaine de validation
            String description = recordString.replace("|", "\n");
            // The description is the record with one part per line, for display; requestMode 1 and
            // requestType 43 are passed as fixed values.
            Intent newRecordIntent = new Intent();
            newRecordIntent.putExtra("requestMode", 1);
            newRecordIntent.putExtra("requestType", 43);
            newRecordIntent.putExtra("itemRecord", recordString);
            newRecordIntent.putExtra("itemDescription", description);
            newRecordIntent.putExtra("itemHash", itemHash);
            newRecordIntent.putExtra("itemUpdate", isUpdate);
            newRecordIntent.putExtra("itemFields", buildFieldMap());
            // setResult comes before finish so the caller receives the data.
            setResult(Activity.RESULT_OK, newRecordIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // A null record here always means the full name was empty.
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
        }
    }

    /**
     * Cancelling returns RESULT_CANCELED with no data, and the same slide animation is used as on
     * validate and back.
     */
    public void onCancelButtonClick(View view) {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        // The animation override must follow the call that finishes the activity for it to apply
        // to this transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * The button shows a placeholder string until all three date parts are set, then the date
     * formatted by DateHelper.
     */
    public void updateBirthDateButton() {
        if (birthYear == -1 || birthMonth == -1 || birthDay == -1) {
            birthDateButton.setText(getString(StringResources.record_emergency_picker_birth_date));
        } else {
            birthDateButton.setText(DateHelper.formatDate(birthYear, birthMonth, birthDay));
        }
    }
}
