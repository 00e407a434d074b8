/*
 * Provides a screen where the user types hex byte blocks, picks one of five NFC technologies in a
 * spinner, and sends the blocks raw to the most recently detected tag, logging each step in a
 * coloured, scrollable text view. NfcReader reports tags through onTagDiscovered, which stores the
 * tag in currentChip. onSendCommandClick parses the input into dataItems and shows a confirmation
 * dialog; onSendConfirmed then calls sendCommands on a positive answer, which converts dataItems
 * to bytes and starts NfcExchangeTask. The task connects, transceives each block in order and
 * closes the connection on a background thread, passing keyed messages to onProgressUpdate so the
 * log is written on the UI thread.
 */
package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.libs.nfc.core.NfcTag;
import app.libs.nfc.core.NfcReader;
import app.libs.nfc.core.NfcReaderListener;
import app.nfc.io.ReadBuffer;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.Arrays;

public class AdvancedCommandsActivity extends AppCompatActivity implements NfcReaderListener {
    private static final String initialFilter = null;
    /**
     * Technology class names shown in the log when a tag is detected; their order matches the
     * spinner positions 0 to 4 that doInBackground maps to NfcA, NfcB, NfcF, NfcV and IsoDep.
     */
    private static final String[] nfcTechClassNames = new String[]{"android.nfc.tech.NfcA", "android.nfc.tech.NfcB", "android.nfc.tech.NfcF", "android.nfc.tech.NfcV", "android.nfc.tech.IsoDep"};
    public NfcReader nfcReader;
    private TextView logView;
    private EditText dataInput;
    private Spinner classSpinner;
    /**
     * Filled by onSendCommandClick and read later by sendCommands after the user confirms, so the
     * field carries the parsed input across the confirmation dialog.
     */
    private ArrayList<String> dataItems = new ArrayList<String>();
    /**
     * Set in onTagDiscovered and not cleared by onTagLost or onChipRemoved, which are empty, so it
     * keeps referring to the last detected tag after that tag leaves the field.
     */
    private NfcTag currentChip;

    @Override
    public void onRecordsRead(ReadBuffer readBuffer) {
        /* Not used */
    }

    public void onWarningCode(int i) {
        /* Not used */
    }

    public void onErrorCode(int i) {
        /* Not used */
    }

    public void onStatusCode(int i) {
        /* Not used */
    }

    public void onProgressCount(int i) {
        /* Not used */
    }

    @Override
    public void onTagLost() {
        /* Not used */
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_commands);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));

        // Set up the toolbar as action bar
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        logView = (TextView) findViewById(IdResources.myLog);
        dataInput = (EditText) findViewById(IdResources.myData);
        classSpinner = (Spinner) findViewById(IdResources.myClassSpinner);

        // Get NFC instance
        nfcReader = new NfcReader(this);

        // Register to NFC events
        nfcReader.setListener(this);

        // Set the initial tag filter
        nfcReader.setFilter(initialFilter);
        // The listener and the filter are both set before init, so the reader has them from the
        // start.
        nfcReader.init();

        // Make the log scrollable
        logView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents delivered while this activity is on top are forwarded to nfcReader, whose
        // listener is this activity.
        nfcReader.handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to a click on the "back" arrow icon
            case android.R.id.home: {
                this.onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Disable NFC foreground detection
        nfcReader.pause();
        // The reader is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the resumed state.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Enable NFC foreground detection
        nfcReader.resume();
    }

    public void onClearLogClick(View view) {
        // The log is reset to the hint text rather than emptied, and is scrolled back to the top
        // because the old scroll offset could otherwise leave the short text out of view.
        logView.setText(getString(StringResources.advanced_commands_log_hint));
        logView.scrollTo(0, 0);
    }

    public void onCopyToClipBoardClick(View view) {
        // toString drops the HTML colour spans added by appendLog, so the clipboard receives plain
        // text, including the hint line.
        FileStorage.copyToClipboard(logView.getText().toString());
        ToastUtils.showToastOnUiThread(this, getString(StringResources.copied_to_clipboard));
    }

    /**
     * Start activity to choose an advanced command
     *
     * @param view gui component
     */
    public void onSelectCommandButtonClick(View view) {
        Intent chooseCommandIntent = new Intent(this, ChooseAdvancedCommandsActivity.class);
        // The target field "field1" is sent back by the chooser and checked in onActivityResult,
        // and request code 2 matches the case handled there.
        chooseCommandIntent.putExtra("kTargetField", "field1");
        chooseCommandIntent.putExtra("kSelectionField", dataInput.getSelectionStart());
        startActivityForResult(chooseCommandIntent, 2);

        // Slide animation
        this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Check the entered data and ask the user to confirm sending it
     *
     * @param view gui component
     */
    public void onSendCommandClick(View view) {
        // Check data conformity
        String myData = dataInput.getText().toString();
        // Cleared on every attempt so items from an earlier send never mix with the new input.
        dataItems.clear();

        // Input shorter than two characters, such as "A", is rejected before parsing.
        if (myData.isEmpty() || myData.length() < 2) {
            showError(getString(StringResources.advanced_commands_log_msg_error_data));
            return;
        }

        // If a list is found
        if (myData.contains(",")) {
            // For example "00:A4,3000" yields "00:A4" and "3000"; colons are stripped before
            // joinChunks, so colon-separated and plain hex input reach it in the same form.
            String[] result = myData.split(",");
            for (String item : result) {
                dataItems.add(DataUtils.joinChunks(item.replace(":", ""), ":", 2));
            }
        } else {
            dataItems.add(DataUtils.joinChunks(myData.replace(":", ""), ":", 2));
        }

        // This catches input such as ",,", which is long enough to pass the length check, but
        // which split turns into an empty array because trailing empty strings are dropped.
        if (dataItems.isEmpty()) {
            showError(getString(StringResources.advanced_commands_log_msg_error_data));
            return;
        }

        // Let the user valid data
        AlertDialog.Builder dialog;

        AdvancedCommandsDialogListener dialogListener = new AdvancedCommandsDialogListener(this);

        String message;

        String items = "\n";

        // Several items are listed one per line with a "> " prefix; a single item is shown as is,
        // without the leading newline.
        if (dataItems.size() > 1) {
            for (String block : dataItems) {
                items = items.concat("> " + block + "\n");
            }
        } else {
            items = dataItems.get(0);
        }

        message = getString(StringResources.advanced_commands_class) + " " + classSpinner.getSelectedItem().toString() + "\n";
        message += getString(StringResources.advanced_commands_data) + " " + items;

        // Hide the soft keyboard
        View v = this.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, and in that case there is no
        // keyboard window token to use.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

        dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(StringResources.advanced_commands_send_confirmation_yes), dialogListener)
                .setNegativeButton(getString(StringResources.advanced_commands_send_confirmation_no), dialogListener)
                .setIcon(ResourceIds.info_icon)
                .setTitle(getString(StringResources.advanced_commands_send_confirmation_title));
        dialog.show();
    }

    /**
     * User confirmation for send I/O commands
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked (e.g. {@link DialogInterface#BUTTON1}) or the position of the item clicked.
     */
    public void onSendConfirmed(DialogInterface dialog, int which) {
        // Only the positive button sends; the negative button or any other value leaves the
        // dialog's result unused.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            sendCommands();
        }
    }


    // Start the async task that sends the commands to the last detected tag
    private void sendCommands() {
        try {
            // Get the last detected tag
            if (currentChip == null) {
                showError(getString(StringResources.advanced_commands_log_msg_error_io_away));
                return;
            }

            Tag nfcTag = currentChip.getTag();
            // The spinner position chosen here is the one passed to the task and decides which
            // technology it connects with.
            int selected = classSpinner.getSelectedItemPosition();

            if (nfcTag == null) {
                showError(getString(StringResources.advanced_commands_log_msg_error_io_away));
                return;
            }

            ArrayList<byte[]> dataBytes = new ArrayList<byte[]>();

            for (String item : dataItems) {
                // Every item is converted before the task starts, so one invalid block, for which
                // hexToBytes returns null, aborts the whole batch and nothing is sent.
                byte[] dataByte = DataUtils.hexToBytes(item.replace(":", "").toUpperCase());
                if (dataByte == null) {
                    showError(getString(StringResources.advanced_commands_log_msg_error_data));
                    return;
                } else {
                    dataBytes.add(dataByte);
                }
            }

            // Start exchange task
            NfcExchangeTask task = new NfcExchangeTask(nfcTag, dataBytes);
            // The position is the task's only parameter and is read back as i[0] in
            // doInBackground.
            task.execute(selected);

        } catch (Exception e) {
            // Exceptions here are only logged through WDCore and are not shown in the on-screen
            // log.
            WDCore.logException(e);
        }
    }

    @Override
    public void onAdapterError(int adapterStatus) {
        switch (adapterStatus) {
            // Adapter disabled
            case -3:
                ToastUtils.showToastOnUiThread(this, getString(StringResources.err_adapter_disable));
                break;
            // Any status other than -3 produces the generic adapter error toast.
            default:
                ToastUtils.showToastOnUiThread(this, getString(StringResources.err_adapter_unknow));
                break;
        }
    }

    @Override
    public void onTagDiscovered(NfcTag chip) {
        try {
            // The tag is stored before anything else, so it stays available to sendCommands even
            // if building the log message below throws.
            this.currentChip = chip;

            String type = currentChip.getType();

            if (type == null) {
                // A tag with no reported type is logged as "?" so toUpperCase is never called on
                // null.
                type = "?";
            }

            showSuccess(getString(StringResources.advanced_commands_log_msg_chip_detected) + " " + type.toUpperCase());

            StringBuilder classes = new StringBuilder();

            // Only the five names in nfcTechClassNames are listed; for a tech list of NfcA,
            // MifareClassic and Ndef, the log shows just "NfcA".
            for (String techClass : this.currentChip.getTechList()) {
                if (Arrays.asList(nfcTechClassNames).contains(techClass)) {
                    classes.append(techClass.replaceAll("android.nfc.tech.", ""));
                    classes.append(", ");
                }
            }

            if (classes.length() > 0) {
                // Removes the trailing ", " left by the loop; when no class matched, the builder
                // stays empty and the message ends after the space.
                classes = new StringBuilder(classes.substring(0, classes.length() - 2));
            }

            showInfo(getString(StringResources.advanced_commands_log_msg_available_io_class) + " " + classes);
        } catch (Exception e) {
            // Any failure while reading the type or tech list is reported as a detection error.
            showError(getString(StringResources.advanced_commands_log_msg_error_detection));
        }
    }

    public void onChipRemoved(NfcTag chip) {
    }

    public void onChipDisconnected(NfcTag chip) {
    }

    public void onRetry(int t) {
        /* Not in use */
    }

    @Override
    public void onNfcReady() {
        /* Not in use */
    }

    public void appendLog(String message, String color) {
        // Each message starts a new line prefixed with "> " and is coloured with the given hex
        // colour through HTML.
        logView.append(Html.fromHtml("<br/>> <font color='" + color + "'>" + message + "</font>"));
        // Scrolls so that the last line sits at the bottom: with a line height of 20, 30 lines and
        // a view 400 high, it scrolls to 200; when the text fits, the result is zero or negative
        // and the view returns to the top.
        int scrollAmount = logView.getLineHeight() * logView.getLineCount() - logView.getHeight();
        if (scrollAmount > 0) {
            logView.scrollTo(0, scrollAmount);
        } else {
            logView.scrollTo(0, 0);
        }
    }

    public void showError(String message) {
        appendLog(message, "#EE0000");
    }

    public void showInfo(String message) {
        appendLog(message, "#FFFFFF");
    }

    public void showSuccess(String message) {
        appendLog(message, "#00EE00");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // When an advanced command is selected
            case 2:

                // Cancelled results are ignored, so the input field keeps its current text.
                if (resultCode == RESULT_OK) {

                    if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {

                        String value = data.getStringExtra("kResultValue");
                        String targetField = data.getStringExtra("kTargetField");

                        // Check if something is selected
                        if (value != null && !value.isEmpty()) {
                            if (targetField != null && !targetField.isEmpty()) {
                                // Only "field1", the value sent in onSelectCommandButtonClick, is
                                // recognised; other target names are ignored.
                                if ("field1".equals(targetField)) {
                                    dataInput.setText(value);
                                    // The chosen command replaces the whole input, and the cursor
                                    // is moved to its end.
                                    dataInput.setSelection(value.length());
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Performs the tag I/O on a background thread; doInBackground reports progress as key and
     * message pairs, and onProgressUpdate turns these into log lines on the UI thread.
     */
    private class NfcExchangeTask extends AsyncTask<Integer, String, Boolean> {

        private Tag tag;
        private ArrayList<byte[]> dataBlocks;

        public NfcExchangeTask(Tag tag,
                               ArrayList<byte[]> dataBlocks) {

            this.tag = tag;
            this.dataBlocks = dataBlocks;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Integer... i) {

            // Stays false unless the connection succeeds and every block is exchanged without an
            // exception.
            Boolean result = false;
            int selected = i[0];

            // Only the variable matching the selected position is assigned; the others stay null,
            // so the finally block closes just the connection that was opened.
            NfcA nfcA = null;
            NfcB nfcB = null;
            NfcF nfcF = null;
            NfcV nfcV = null;
            IsoDep isoDep = null;

            try {

                /*************************
                 * ************************
                 * Create tag
                 * ************************
                 *************************/

                if (selected == 0) {
                    publishProgress("kLog", getString(StringResources.advanced_commands_log_msg_connecting_nfca));
                    nfcA = NfcA.get(tag);

                    if (nfcA != null) {

                        // Connect to device
                        nfcA.connect();

                        // The result of connect is checked again so a connection that did not come
                        // up is reported as a connect error rather than failing at transceive.
                        if (!nfcA.isConnected()) {
                            publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_connect_nfca));
                            return false;
                        }

                    } else {

                        // get returns null when the tag does not support the selected technology,
                        // which gives the instance error instead of a connect error.
                        publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_instance_nfca));
                        return false;
                    }
                } else if (selected == 1) {
                    publishProgress("kLog", getString(StringResources.advanced_commands_log_msg_connecting_nfcb));
                    nfcB = NfcB.get(tag);

                    if (nfcB != null) {

                        // Connect to device
                        nfcB.connect();

                        if (!nfcB.isConnected()) {
                            publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_connect_nfcb));
                            return false;
                        }

                    } else {

                        publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_instance_nfcb));
                        return false;
                    }
                } else if (selected == 2) {
                    publishProgress("kLog", getString(StringResources.advanced_commands_log_msg_connecting_nfcf));
                    nfcF = NfcF.get(tag);

                    if (nfcF != null) {

                        // Connect to device
                        nfcF.connect();

                        if (!nfcF.isConnected()) {
                            publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_connect_nfcf));
                            return false;
                        }

                    } else {

                        publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_instance_nfcf));
                        return false;
                    }
                } else if (selected == 3) {
                    publishProgress("kLog", getString(StringResources.advanced_commands_log_msg_connecting_nfcv));
                    nfcV = NfcV.get(tag);

                    if (nfcV != null) {

                        // Connect to device
                        nfcV.connect();

                        if (!nfcV.isConnected()) {
                            publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_connect_nfcv));
                            return false;
                        }

                    } else {

                        publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_instance_nfcv));
                        return false;
                    }
                } else if (selected == 4) {
                    publishProgress("kLog", getString(StringResources.advanced_commands_log_msg_connecting_isodep));
                    isoDep = IsoDep.get(tag);

                    if (isoDep != null) {

                        // Connect to device
                        isoDep.connect();

                        if (!isoDep.isConnected()) {
                            publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_connect_isodep));
                            return false;
                        }

                    } else {

                        publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_instance_isodep));
                        return false;
                    }
                } else {
                    // A position outside 0 to 4 throws here and is reported by the catch below as
                    // an I/O failure.
                    throw new Exception();
                }

                publishProgress("kSuccess", getString(StringResources.advanced_commands_log_msg_connected));

                /*************************
                 * ************************
                 * Send data
                 * ************************
                 *************************/

                for (byte[] block : dataBlocks) {

                    // Both the sent block and the response are logged as hex with ":" inserted
                    // every two characters.
                    String hexString = DataUtils.insertSeparatorEvery(DataUtils.bytesToHex(block), ":", 2, false);

                    publishProgress("kLog", getString(StringResources.advanced_commands_log_msg_send_bytes) + " " + hexString);

                    // Compute exchange
                    byte[] output;

                    if (selected == 0) {
                        output = nfcA.transceive(block);
                    } else if (selected == 1) {
                        output = nfcB.transceive(block);
                    } else if (selected == 2) {
                        output = nfcF.transceive(block);
                    } else if (selected == 3) {
                        output = nfcV.transceive(block);
                    } else if (selected == 4) {
                        output = isoDep.transceive(block);
                    } else {
                        throw new Exception();
                    }

                    // A null response is still logged as a success, with the word "null" in place
                    // of the bytes.
                    if (output != null) {
                        String msgString = DataUtils.insertSeparatorEvery(DataUtils.bytesToHex(output), ":", 2, false);
                        publishProgress("kSuccess", getString(StringResources.advanced_commands_log_msg_result) + " " + msgString);
                    } else {
                        publishProgress("kSuccess", getString(StringResources.advanced_commands_log_msg_result) + " null");
                    }
                }

                result = true;

            } catch (Exception e) {
                // The exception is logged through WDCore and the user sees a single generic I/O
                // failure message.
                WDCore.logException(e);
                publishProgress("kError", getString(StringResources.advanced_commands_log_msg_error_io_fail));
            }

            // Close connection
            finally {

                // Each close has its own try so that a failure closing one connection cannot stop
                // the others from being closed, and isConnected avoids closing a connection that
                // never opened.
                try {

                    if (nfcA != null) {

                        try {
                            if (nfcA.isConnected()) {
                                nfcA.close();
                            }
                        } catch (Exception e) {
                            WDCore.logException(e);
                        }
                    }

                    if (nfcB != null) {

                        try {
                            if (nfcB.isConnected()) {
                                nfcB.close();
                            }
                        } catch (Exception e) {
                            WDCore.logException(e);
                        }
                    }

                    if (nfcF != null) {

                        try {
                            if (nfcF.isConnected()) {
                                nfcF.close();
                            }
                        } catch (Exception e) {
                            WDCore.logException(e);
                        }
                    }

                    if (nfcV != null) {

                        try {
                            if (nfcV.isConnected()) {
                                nfcV.close();
                            }
                        } catch (Exception e) {
                            WDCore.logException(e);
                        }
                    }

                    if (isoDep != null) {

                        try {
                            if (isoDep.isConnected()) {
                                isoDep.close();
                            }
                        } catch (Exception e) {
                            WDCore.logException(e);
                        }
                    }
                } catch (Exception e) {
                    WDCore.logException(e);
                }
            }

            return result;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if ("kLog".equals(values[0]) && values[1] != null) {
                showInfo(values[1]);
            } else if ("kError".equals(values[0]) && values[1] != null) {
                showError(values[1]);
            } else if ("kSuccess".equals(values[0]) && values[1] != null) {
                showSuccess(values[1]);
            }
        }
    }
}
