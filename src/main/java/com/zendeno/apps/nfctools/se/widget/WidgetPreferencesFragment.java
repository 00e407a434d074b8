/*
 * Builds the widget's profile picker. On creation it inflates the list preference from XML and
 * fills it from the task profiles listed by TaskProfileManager, with names as entries and file
 * paths as values. A selection goes through WidgetPreferenceChangeListener to onProfileSelected.
 * That method stores the profile path and name under keys ending in the host activity's widget id,
 * then asks the activity to save and finish. The fragment must sit in WidgetPreferencesActivity,
 * since it casts getActivity() to that type.
 */
package com.zendeno.apps.nfctools.se.widget;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.zendeno.apps.nfctools.se.R;
import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.HashMap;

public class WidgetPreferencesFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

    private ListPreference profileList;
    private SharedPreferences prefs;
    /**
     * Number of profiles added by loadProfiles; zero disables the list.
     */
    private int profileCount = 0;


    public void loadProfiles() {
        ArrayList<CharSequence> profilesName = new ArrayList<>();
        ArrayList<CharSequence> profilesID = new ArrayList<>();

        try {
            // Load all Tasks Profiles
            for (HashMap<String, String> item : TaskProfileManager.listTaskProfiles()) {
                String itemFilePath = item.get("tasks.profile.filepath");
                String itemName = item.get("tasks.profile.name");

                profileCount++;

                profilesName.add(itemName);
                profilesID.add(itemFilePath);
            }

            // Names and paths are added in the same loop and share indices, so entry i shows a
            // profile's name and stores that same profile's path as its value.
            CharSequence[] entries = profilesName.toArray(new CharSequence[profilesName.size()]);
            CharSequence[] entriesId = profilesID.toArray(new CharSequence[profilesID.size()]);

            profileList.setEntries(entries);
            profileList.setEntryValues(entriesId);

        } catch (ErrorCodeException ece) {
            WidgetPreferencesActivity activity = (WidgetPreferencesActivity) getActivity();

            // -6: no profile files found
            if (ece.getCode() == -6) {
                ToastUtils.showToastOnUiThread(activity, getString(R.string.err_no_profiles_found));

            } else {
                ToastUtils.showToastOnUiThread(activity, getString(R.string.load_error));
            }
        }

        // Also reached after an error, because profileCount stays 0 when listing threw before any
        // item or returned none; the list is then disabled and retitled.
        if (profileCount == 0) {
            profileList.setEnabled(false);
            profileList.setTitle(getString(R.string.err_no_profiles_found));
        }
    }

    public boolean onProfileSelected(Preference preference, Object newValue) {
        WidgetPreferencesActivity activity = (WidgetPreferencesActivity) getActivity();

        // Read Profile information
        try {
            // The name is looked up first, so if the lookup throws, neither key is written and the
            // activity stays open.
            String profileData = TaskProfileManager.getProfileName((String) newValue);

            // Keys end in the widget id: widget 42 gets widget_profile_id_42 and
            // widget_profile_name_42. WidgetProvider reads the id key on click, and WidgetService
            // reads the name key for the title.
            prefs.edit().putString("widget_profile_id_" + activity.appWidgetId, (String) newValue).commit();
            prefs.edit().putString("widget_profile_name_" + activity.appWidgetId, profileData).commit();
            activity.saveAndFinish();

        } catch (ErrorCodeException ece) {
            ToastUtils.showToastOnUiThread(activity, getString(R.string.load_error));
        }

        // False tells the preference not to persist the value under its own key; the per-widget
        // keys above hold the choice instead.
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.widget_preferences);

        // Uses the default shared preferences, the same store that WidgetProvider and
        // WidgetService read.
        prefs = PreferenceManager.getDefaultSharedPreferences(WDCore.getInstance().getApplicationContext());

        //Find the preference
        profileList = (ListPreference) findPreference("widget_profile_id");

        profileList.setOnPreferenceClickListener(this);
        profileList.setOnPreferenceChangeListener(new WidgetPreferenceChangeListener(this));

        loadProfiles();
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Does nothing beyond reporting the click as handled.
        return true;
    }
}
