/*
 * Lists the stored tasks profiles and lets the user bind each one to an NFC tag's hash record or
 * remove that binding, with ProfileStore holding the mapping. Tapping a row opens
 * AssociateTasksProfilesDialogFragment. Dissociating acts at once, while associating only arms the
 * state held in action and profileHashRecord and shows a wait dialog. Tags reach NfcReader through
 * onNewIntent, and the next onTagRead stores the binding and reloads the list. resetState clears
 * the armed state after a tag read, after a read error while armed, or when the wait dialog is
 * cancelled or dismissed.
 */
package com.zendeno.apps.nfctools.se;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;
import app.libs.nfc.core.NfcReaderListener;
import app.libs.nfc.core.NfcReader;
import app.libs.nfc.core.NfcTag;
import app.nfc.io.ReadBuffer;
import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.StoreLauncher;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;
import com.zendeno.nfctools.InfoDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ReuseTasksProfilesActivity extends AppCompatActivity implements NfcReaderListener, ItemListener, AssociateTasksProfilesDialogFragment.AssociateTasksProfilesDialogListener, InfoDialogFragment.DialogListener
{
    private static final String nfcFilter = null;
    public NfcReader nfcManager;

    private ArrayList<ListItem> items;
    private ListView listView;
    private ItemAdapter adapter;
    private InfoDialogFragment nfcTaskDialog;
    private AssociateTasksProfilesDialogFragment profileDialog;

    /**
     * Key (profile file path) of the profile waiting for a tag; it only has meaning while action
     * is 1.
     */
    private String profileHashRecord = null;
    // 0: no pending action, 1: associate, 2: dissociate
    private int action = 0;

    private ProfileStore profileStore;

    /**
     * Rebuilds the whole list and a fresh adapter on each call, so it runs again after every
     * binding change. The subtitle starts with the task count, singular only for exactly 1 ("1
     * task", "3 tasks"), or is empty when the count is missing. It then gets the bound tag id or
     * the not-bound text. On an ErrorCodeException the rows gathered so far are still sorted and
     * shown, and code -6 picks the no-profiles message over the generic load error.
     */
    private void reloadProfiles()
    {
        items = new ArrayList<ListItem>();

        try
        {
            ArrayList<HashMap<String, String>> profilesList = TaskProfileManager.listTaskProfiles();

            for (HashMap<String, String> profilesItem : profilesList)
            {
                String profileFileName = profilesItem.get("tasks.profile.filepath");
                String profileName = profilesItem.get("tasks.profile.name");
                String profileLength = profilesItem.get("tasks.profile.length");
                String profileDescription = "";

                if (profileLength != null)
                {
                    if (Integer.valueOf(profileLength) == 1)
                        profileDescription = profileLength + " " + getString(R.string.task);
                    else
                        profileDescription = profileLength + " " + getString(R.string.tasks);
                }

                // Reverse lookup from the profile file path to the tag id bound to it; null means
                // the profile has no binding.
                String profileHashTag = profileStore.findReuseId(this, profileFileName);

                if (profileHashTag != null)
                    profileDescription += " - " + getString(R.string.reuse_tasks_profiles_associate_with) + " " + profileHashTag;
                else
                    profileDescription += " - " + getString(R.string.reuse_tasks_profiles_not_associate);

                ListItem item = createProfileItem(profileFileName, R.drawable.tasks_profiles_item, profileName, profileDescription);

                items.add(item);
            }
        }
        catch (ErrorCodeException ex)
        {
            WDCore.logException(ex);
            ToastUtils.showToastOnUiThread(this, (ex.getCode() == -6) ?
                    this.getString(R.string.err_no_profiles_found) :
                    this.getString(R.string.load_error));
        }

        // Sort profiles by title
        Collections.sort(items, ReuseTasksProfilesComparator.INSTANCE);

        listView = (ListView) findViewById(R.id.mylistview_choose_option);

        adapter = new ItemAdapter(getApplicationContext(), items);
        adapter.setItemListener(this);

        listView.setAdapter(adapter);
    }

    /**
     * The key is the profile file path. It later travels as "dialog_hash_record" through the
     * profile dialog into onAssociateProfile and onDisassociateProfile.
     */
    private ListItem createProfileItem(String profileHash, int imageId, String title, String subtitle)
    {
        ListItem item = new ListItem();

        item.setKey(profileHash);
        item.setImageResId(imageId);
        item.setRightImageResId(R.drawable.action_menu_vertical_black);
        item.setTitle(title);
        item.setSubtitle(subtitle);
        return item;
    }

    /**
     * Dismisses any open profile dialog and removes a fragment still tagged "profileLoadDialog" in
     * the same transaction, so the new dialog does not stack on an old one.
     */
    private void showProfileDialog(ListItem listItem)
    {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("dialog_hash_record", listItem.getKey());

        if (profileDialog != null)
        {
            profileDialog.dismiss();
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("profileLoadDialog");
        if (prev != null)
        {
            ft.remove(prev);
        }
        profileDialog = AssociateTasksProfilesDialogFragment.newInstance(R.layout.dialog_reuse_tasks_profiles, data);
        profileDialog.setListener(this);
        profileDialog.show(ft, "profileLoadDialog");
    }

    /**
     * Called once a tag wait ends, so that a later tag read is ignored by onTagRead.
     */
    private void resetState()
    {
        profileHashRecord = null;
        action = 0;
    }

    @Override
    public void onTagLost()
    {

    }

    /**
     * Shows the same text in an error dialog and in a toast. ERR_ADAPTER_DISABLED gets its own
     * message and any other reason gets the generic one. The armed state is not reset here.
     */
    @Override
    public void onAdapterError(int reason)
    {
        String message = this.getString((reason == NfcReader.ERR_ADAPTER_DISABLED) ? R.string.err_adapter_disable : R.string.err_adapter_unknow);

        if (nfcTaskDialog != null)
        {
            nfcTaskDialog.dismiss();
        }

        showTagDialog(R.layout.dialog_info,
                InfoDialogFragment.createInfoOptions(R.drawable.error,
                        message,
                        message,
                        this.getString(R.string.valid_button)));

        ToastUtils.showToastOnUiThread(this, message);
    }

    /**
     * Fills in defaults before showing the dialog: layout 0 means dialog_info, null data means an
     * empty map, and a missing "dialog_title" gets the write-dialog title. A non-null map is used
     * as it is, so the caller's own map gets that title added. The old dialog and any fragment
     * tagged "tagDialog" are removed first.
     */
    public void showTagDialog(int dialogLayout, HashMap<String, String> data)
    {
        if (nfcTaskDialog != null)
        {
            nfcTaskDialog.dismiss();
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("tagDialog");

        if (prev != null)
        {
            ft.remove(prev);
        }

        HashMap<String, String> dialogData = new HashMap<String, String>();

        if (data != null)
        {
            dialogData = data;
        }

        if (dialogLayout == 0)
        {
            dialogLayout = R.layout.dialog_info;
        }

        if (dialogData.get("dialog_title") == null)
        {
            dialogData.put("dialog_title", this.getString(R.string.write_dialog_title));
        }

        nfcTaskDialog = InfoDialogFragment.newInstance(dialogLayout, dialogData);

        nfcTaskDialog.setDialogListener(this);

        nfcTaskDialog.show(ft, "tagDialog");
    }

    /**
     * Acts only when armed for association (action 1) and the tag yields a hash record. In that
     * case clearReuseId is called with the waiting profile key, the tag's record is saved against
     * that key, and the list is reloaded to show it. Whatever the tag, the wait dialog is then
     * closed and the state reset, so one read uses up the arming even when the tag has no hash
     * record.
     */
    @Override
    public void onTagRead(NfcTag tag)
    {
        if (action == 1)
        {
            String hashRecord = tag.getHashRecord();

            if (hashRecord != null)
            {
                profileStore.clearReuseId(this,profileHashRecord);

                profileStore.saveReuseId(this, hashRecord, this.profileHashRecord);

                ToastUtils.showToastOnUiThread(this, this.getString(R.string.reuse_tasks_profiles_id_associated));

                reloadProfiles();
            }
        }

        if (nfcTaskDialog != null)
        {
            nfcTaskDialog.dismiss();
        }
        resetState();
    }

    @Override
    public void onRecordsRead(ReadBuffer rb)
    {

    }

    /**
     * Sends the row's right-hand menu icon to the same handling as a tap on the row.
     */
    @Override
    public void onIconClick(ListItem listItem)
    {
        this.onItemClick(listItem);
    }

    @Override
    public void onWriteError(int reason)
    {

    }

    @Override
    public void onTagWritten(NfcTag tag)
    {

    }

    @Override
    public void onItemClick(ListItem listItem)
    {
        // A row without a key cannot be bound, so it only gets a load-error toast.
        if (listItem.getKey() != null)
        {
            showProfileDialog(listItem);
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
        }
    }

    @Override
    public void onWriteStart()
    {

    }

    @Override
    public void onFormatError(int reason)
    {

    }

    @Override
    public void onTagFormatted(NfcTag tag)
    {

    }

    @Override
    public void onReadError(int reason)
    {
        // Read errors are reported only while an action is pending and are otherwise ignored. The
        // state is reset before the error dialog replaces the wait dialog.
        if (this.action == 1 || this.action == 2)
        {
            String message = this.getString(R.string.err_nfc_reading);

            if (nfcTaskDialog != null)
            {
                nfcTaskDialog.dismiss();
            }
            resetState();

            showTagDialog(R.layout.dialog_info,
                    InfoDialogFragment.createInfoOptions(R.drawable.error,
                            message,
                            message,
                            this.getString(R.string.valid_button)));
        }
    }

    /**
     * Click handler of the download button, which onCreate hides when the reuse plugin is already
     * installed.
     */
    public void downloadReusePlugin(View view)
    {
        StoreLauncher.openAppPage("com.zendeno.apps.nfctools.plugin.reuse", 1);
    }

    @Override
    public void onEraseError(int reason)
    {

    }

    @Override
    public void onLockError(int reason)
    {

    }

    @Override
    public void onCancelled()
    {
        profileDialog.dismiss();
    }

    // The profile dialog was closed by back: nothing is armed before a button is clicked
    @Override
    public void onDismissed()
    {
    }

    /**
     * Removes a binding at once, with no tag needed. The profile key is mapped back to its tag id,
     * which is deleted before the list is reloaded. A profile that has no binding gets no message.
     */
    @Override
    public void onDisassociateProfile(HashMap<String, String> data)
    {
        if (profileDialog != null)
        {
            profileDialog.dismiss();
        }

        if (data != null)
        {
            String profileRecord = data.get("dialog_hash_record");
            if (profileRecord != null)
            {
                String profileHashTag = profileStore.findReuseId(this, profileRecord);
                if (profileHashTag != null)
                {
                        profileStore.deleteReuseId(this, profileHashTag);

                        ToastUtils.showToastOnUiThread(this, this.getString(R.string.reuse_tasks_profiles_id_disassociated));

                        reloadProfiles();
                }
            }
        }
    }

    @Override
    public void onReadStart()
    {

    }

    @Override
    public void onAssociateProfile(HashMap<String, String> data)
    {
        if (profileDialog != null)
        {
            profileDialog.dismiss();
        }

        if (data != null)
        {
            String profileRecord = data.get("dialog_hash_record");
            if (profileRecord != null)
            {
                // Only arms the association. The stored id is written later in onTagRead, when
                // a tag is read.
                this.profileHashRecord = profileRecord;
                action = 1;

                // The wait dialog stays until a tag is read, a read error occurs, or the user
                // cancels or dismisses it.
                showTagDialog(R.layout.dialog_info,
                        InfoDialogFragment.createWaitOptions(R.drawable.anim_approach,
                                this.getString(R.string.reuse_tasks_profiles_associate),
                                this.getString(R.string.approach_nfc_tag),
                                true));
            }
        }
    }

    /**
     * Resets before dismissing, so a tag that arrives after cancel finds action at 0 and binds
     * nothing.
     */
    @Override
    public void onDialogCancelClick()
    {
        resetState();
        nfcTaskDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // An OK result from a started activity is passed on unchanged to this activity's caller,
        // and this activity then closes; other results are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
        {
            this.setResult(Activity.RESULT_OK, data);

            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must be set before reloadProfiles, which calls findReuseId on it for every row.
        profileStore = ProfileStore.getInstance();

        setContentView(R.layout.reuse_tasks_profiles);

        setRequestedOrientation(profileStore.getOrientation(getApplicationContext()));

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);

        toolbar.setNavigationIcon(R.drawable.arrow_back_white);

        setSupportActionBar(toolbar);

        if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctools.plugin.reuse"))
        {
            findViewById(R.id.download_reuse_plugin_button).setVisibility(View.GONE);
        }

        // NFC configuration
        nfcManager = new NfcReader(this);
        nfcManager.setListener(this);
        nfcManager.setFilter(nfcFilter);
        nfcManager.init();

        reloadProfiles();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Tag intents reaching the running activity are handed to NfcReader, which reports back
        // through the NfcReaderListener callbacks.
        nfcManager.handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        // Paused before super.onPause, mirroring onResume, which resumes it after super.onResume.
        nfcManager.pause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        nfcManager.resume();
    }

    @Override
    public void onDialogDismissed()
    {
        resetState();
    }

    /**
     * Orders items by title with String.compareTo, which is case-sensitive by character code, so
     * "Zeta" sorts before "alpha".
     */
    static int compareItems(ListItem first, ListItem second) {
        return first.getTitle().compareTo(second.getTitle());
    }
}
