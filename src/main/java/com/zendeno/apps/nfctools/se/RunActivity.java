/*
 * Launches a tasks profile chosen by name. The "PROFILE_NAME" extra is resolved to a profile file
 * by TaskProfileManager, and the file's tasks are read from JSON and sent to the tasks app; if
 * that app is not installed, the user is sent to its store page instead. The activity shows no
 * layout and finishes in onStart on every path. It shows a load-error toast when the name is
 * missing or unknown, or when the file cannot be read or parsed.
 */
package com.zendeno.apps.nfctools.se;

import android.app.Activity;
import android.content.Intent;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.JsonUtils;
import com.zendeno.libs.commons.StoreLauncher;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that launches a tasks profile found by its name.
 */
public class RunActivity extends Activity
{
    /**
     * Reads the profile under "/profiles/tasks/" and turns each "tasks.profile.data" entry into a
     * map of its "requestType", "itemTask" and "itemTaskExtra" config values. The list is either
     * built completely or, on any parse exception, dropped with a toast, so two entries become a
     * two-map list or nothing is sent.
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
                ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
                return;
            }

            // Tasks go out only through the LAUNCH_PROFILE action of the tasks app, with the list
            // as the "TasksProfile" extra.
            if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se"))
            {
                Intent intent = new Intent();
                intent.putExtra("TasksProfile", tasksList);
                intent.setAction("com.zendeno.apps.nfctasks.se.LAUNCH_PROFILE");
                startActivity(intent);
            }
            else
            {
                ToastUtils.showToastOnUiThread(this, this.getString(R.string.warning_tasker));
                StoreLauncher.openAppPage("com.zendeno.apps.nfctasks.se", 1);
            }
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        String profileName = getIntent().getStringExtra("PROFILE_NAME");

        if (profileName != null)
        {
            String profileFileName = TaskProfileManager.findProfileFileByName(profileName);

            if (profileFileName != null)
            {
                launchTaskProfile(profileFileName);
            }
            else
            {
                ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
            }
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
        }

        finish();
    }
}
