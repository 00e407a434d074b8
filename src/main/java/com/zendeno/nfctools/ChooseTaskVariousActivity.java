/*
 * Shows a list of miscellaneous task types and hands the picked task back to the activity that
 * opened this screen. onCreate builds the list from TaskRegistry entries. For many items, the
 * right icon depends on whether ProfileStore verifies a license, and makeItem builds the
 * print-image entry when ServiceStatus reports it unavailable. onItemClick handles row and icon
 * taps: a few types need no settings and are returned at once as a result Intent, while others
 * open a configuration screen whose OK result onActivityResult passes straight back. Leaving the
 * screen slides right and opening a sub-screen slides left.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;
import com.zendeno.libs.commons.HashUtils;
import com.zendeno.libs.commons.ServiceStatus;
import com.zendeno.libs.commons.TaskRegistry;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseTaskVariousActivity extends AppCompatActivity implements ItemListener {

	private ItemAdapter myItemAdapter;
	/**
	 * Filled once in onCreate and given to the adapter; each entry's type id is what onItemClick
	 * resolves back to a TaskType.
	 */
	private ArrayList<ListItem> items;
	private ListView myListView;
	/**
	 * Assigned from ProfileStore.getInstance() in both onCreate and onItemClick, so both read the
	 * same shared store.
	 */
	private ProfileStore settingsManager;

	/**
	 * The type id argument stores the task type value so onItemClick can resolve the tap; a
	 * rightImageId of 0 leaves the right image unset.
	 */
	private ListItem makeItem(int typeId, int imageId, int textTitle, int textSubtitle, int rightImageId)
	{
		ListItem item = new ListItem();
		item.setTypeId(typeId);
		item.setImageResId(imageId);
		if(rightImageId != 0)
			item.setRightImageResId(rightImageId);
		item.setTitle(getString(textTitle));
		item.setSubtitle(getString(textSubtitle));
		return item;
	}

	@Override
	public void onIconClick(ListItem item)
	{
		// Icon taps take the same path as row taps, so a license-gated icon still opens the same
		// screen or returns the same result.
		onItemClick(item);
	}

	@Override
	public void onItemClick(ListItem item) {
		HashMap<String, String> fields = new HashMap<>();
		// At most one of these ends up set per tap: request means return to the caller now, intent
		// means open another screen first, and neither means the tap is ignored.
		Intent intent = null;
		Intent request = null;
		// Stays 0 only when request is null, so getString is never called with 0 below.
		int description = 0;
		// The list item's type id carries the TaskType value, so a type id that maps to no type
		// makes the tap do nothing.
		TaskType type = TaskType.fromValue(item.getTypeId());
		if (type == null) {
			return;
		}
		settingsManager = ProfileStore.getInstance();

		switch (type) {
			case TASK_DEV_EXIT:
				// Tapping exit, for example, returns requestMode 2, the exit type value, itemTask
				// "1" and fields {field1: "1"} without opening any editor.
				fields.put("field1", "1");
				request = new Intent();
				request.putExtra("requestMode", 2);
				request.putExtra("requestType", TaskType.TASK_DEV_EXIT.value);
				request.putExtra("itemTask", "1");
				description = StringResources.task_exit_description;
				break;
			// Handles every type not named by a case; its place among the cases does not affect
			// matching, and its break keeps it from running into TASK_MISC_GO_HOME.
			default: {
					// A type with no registered activity class leaves intent null, so the tap does
					// nothing.
					Class<?> activityClass = TaskRegistry.getActivityClass(type);
					if (activityClass != null) {
						intent = new Intent(this, activityClass);
					}
				}
				break;

			case TASK_MISC_GO_HOME:
				fields.put("field1", "1");
				request = new Intent();
				request.putExtra("requestMode", 2);
				request.putExtra("requestType", TaskType.TASK_MISC_GO_HOME.value);
				request.putExtra("itemTask", "1");
				description = StringResources.task_go_home_description;
				break;

			case TASK_MISC_OK_GOOGLE:
				// Checked at tap time; without a license the tap opens ProEditionActivity instead
				// of returning the task.
				if (settingsManager.verifyLicense()) {
					fields.put("field1", "1");
					request = new Intent();
					request.putExtra("requestMode", 2);
					request.putExtra("requestType", TaskType.TASK_MISC_OK_GOOGLE.value);
					request.putExtra("itemTask", "1");
					description = StringResources.task_ok_google_description;
				} else {
					intent = new Intent(this, ProEditionActivity.class);
				}
				break;
		}
		if(request != null)
		{
			request.putExtra("itemDescription", getString(description));
			// Each tap gets a fresh random UUID, so picking the same task twice yields two
			// distinct hashes.
			request.putExtra("itemHash", HashUtils.randomUuid());
			request.putExtra("itemUpdate", false);
			request.putExtra("itemFields", fields);

			// The result must be set before finish so the caller receives it, and
			// overridePendingTransition must follow finish to animate this exit.
			setResult(RESULT_OK, request);
			finish();
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}
		else if(intent != null) {
			// Request code 1 is not checked in onActivityResult, which keys only on the result
			// code.
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or non-OK result leaves this list open so the user can choose another task.
		if (resultCode == RESULT_OK)
		{
			setResult(RESULT_OK, data);
			finish();
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super, which finishes the activity, so the slide-right exit replaces the
		// default animation.
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_task);
		// Orientation comes from the stored profile, so this screen follows the app-wide setting
		// rather than the device's rotation.
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		// Setup Toolbar
		Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		
		// With the toolbar as the action bar, tapping its navigation arrow arrives in
		// onOptionsItemSelected as android.R.id.home.
		setSupportActionBar(myToolbar);

		settingsManager = ProfileStore.getInstance();
		// Read once here, so the next/pro icons reflect the license state when the screen was
		// created; onItemClick checks again for OK Google.
		boolean licenseVerified = settingsManager.verifyLicense();

		items = new ArrayList<>();

		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_MAIL));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_TWITTER));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_GEO));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_ADDRESS));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_DESTINATION));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_GEO_SEARCH));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_STREETVIEW));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_RUN_TASKER));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_EVENT));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_SLEEP_TIMER));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_DEV_EXIT, 0));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_EXPAND_NOTIFICATIONS));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_SPEAK_TTS));

		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_EDITVAR));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_DELVAR));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_MISC_FUNC_VAR));
		items.add(TaskRegistry.createTaskItem(TaskType.TASK_TOGGLE_FLASHLIGHT));

		if (ServiceStatus.isAvailable()) {
			items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_SCREEN_PRINT_IMAGE, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		} else {
			// Without the service the item is built by hand with an error subtitle, but its type id
			// still holds the print-image type so a tap resolves the same way.
			items.add(makeItem(TaskType.TASK_SCREEN_PRINT_IMAGE.value, ResourceIds.task_print_image, StringResources.task_print_image, StringResources.task_print_image_error,
					(licenseVerified) ? ResourceIds.lock_warning_icon : ResourceIds.item_pro));
		}
		// These licensed items all use item_next when verified and item_pro otherwise; the tap
		// still goes to the type's registered activity either way.
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_SEND_INTENT, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));

		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_INPUT_FIELD, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));

		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_MULTIPLE_INPUT_TO_VAR, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));

		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_VIBRATE, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_MORSE_CODE, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_TIMESTAMPING, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_TIMESTAMPING_TO_FILE, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_INSERT_EVENT, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_SPEAK_TIME, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_COPYINTO_CLIPBOARD, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_DIALOG, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));

		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_NOTIFICATION_ALERT, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));

		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_WEAR_NOTIFICATION, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));

		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_ROLL_DICE, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));
		items.add(TaskRegistry.createTaskItemWithIcon(TaskType.TASK_MISC_RUN_PROFILE, (licenseVerified) ? ResourceIds.item_next : ResourceIds.item_pro));

		// Lookup the ListView in the layout
		myListView = (ListView) findViewById(IdResources.mylistview_choose_task);

		// Create new object adapter
		myItemAdapter = new ItemAdapter(getApplicationContext(), items);
		// Registers this activity so the adapter's item and icon taps reach onItemClick and
		// onIconClick.
		myItemAdapter.setItemListener(this);

		// Assign adapter to ListView
		myListView.setAdapter(myItemAdapter);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar arrow through onBackPressed so it finishes with the same
                // slide-right animation as the hardware back key.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
