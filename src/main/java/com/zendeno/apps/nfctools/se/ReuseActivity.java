/*
 * Handles a launch that carries an "NFC_REUSE_ID" extra. ProfileStore maps that id to a tasks
 * profile file, whose tasks are read from JSON and handed to the tasks app by an intent; if that
 * app is not installed, the user is sent to its store page instead. The activity has no layout and
 * finishes in onStart whatever the outcome, and a missing extra or an unmapped id ends it without
 * any message.
 */
package com.zendeno.apps.nfctools.se;

import android.app.Activity;
import android.content.Intent;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.JsonUtils;
import com.zendeno.libs.commons.StoreLauncher;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity dedicated for reuse plugin.
 */
public class ReuseActivity extends Activity
{
    private ProfileStore profileStore;

    /**
     * Builds one map per entry of the "tasks.profile.data" array, copying "requestType",
     * "itemTask" and "itemTaskExtra" from each entry's "tasks.profile.config" object; a key absent
     * from that config is stored as null. Any exception while parsing drops the whole list with a
     * load-error toast, so a profile with three entries is sent as three maps or not at all.
     */
    private void launchTaskProfile(String fileName)
    {
        String fileContent = FileStorage.readTextFile("/profiles/tasks/" + fileName);

        if (fileContent != null)
        {
            ArrayList<HashMap<String, Object>> tasksList = new ArrayList<HashMap<String, Object>>();

            try
            {
                JSONArray profilesDataArray = new JSONObject(fileContent).getJSONArray("tasks.profile.data");

                for (int i = 0; i < profilesDataArray.length(); i++)
                {
                    HashMap<String, String> taskConfigMap = JsonUtils.jsonToMap((JSONObject) profilesDataArray.getJSONObject(i).get("tasks.profile.config"));

                    HashMap<String, Object> task = new HashMap<String, Object>();

                    task.put("requestType", taskConfigMap.get("requestType"));
                    task.put("itemTask", taskConfigMap.get("itemTask"));
                    task.put("itemTaskExtra", taskConfigMap.get("itemTaskExtra"));

                    tasksList.add(task);
                }
            }
            catch (Exception e)
            {
                ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
                return;
            }

            if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se"))
            {
                Intent intent = new Intent();
                intent.putExtra("TasksProfile", tasksList);
                intent.setAction("com.zendeno.apps.nfctasks.se.LAUNCH_PROFILE");
                startActivity(intent);
            }
            else
            {
                ToastUtils.showToastOnUiThread(this, getString(R.string.warning_tasker));
                StoreLauncher.openAppPage("com.zendeno.apps.nfctasks.se", 1);
            }
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        profileStore = ProfileStore.getInstance();
        profileStore.onConfigChanged(true);

        String reuseId = getIntent().getStringExtra("NFC_REUSE_ID");

        if (reuseId != null)
        {
            String fileName = profileStore.getReuseId(this, reuseId);

            if (fileName != null)
            {
                launchTaskProfile(fileName);
            }
        }
        // Runs on every path, including when nothing was launched, so the activity never stays on
        // screen.
        finish();
    }
}
