package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Edits a sound level task: the volume, in percent, of one audio stream. The seven streams
 * (TaskSoundLevel1Activity .. TaskSoundLevel7Activity) differ only in the task type they set.
 */
public class TaskSoundLevelActivity extends BaseActivity
{
	private static final int maxLevel = 100;

	protected int requestType;
	// Set by TaskBrightnessActivity, which shares this screen
	int layoutId = R.layout.task_sound_level, seekBarId = IdResources.seekBarSoundLevel;
	private SeekBar levelSeekBar;
	private TextView levelText;
	private boolean itemUpdate = false;
	private String itemHash = null;

	protected TaskSoundLevelActivity(int requestType)
	{
		this.requestType = requestType;
	}

	private HashMap<String, String> buildFields()
	{
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(levelSeekBar.getProgress()));
		return fields;
	}

	private void loadExtras()
	{
		Intent intent = getIntent();
		itemUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");

		if (itemUpdate && itemHash != null)
		{
			@SuppressWarnings("unchecked")
			HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
			if (itemFields != null)
			{
				ViewValueBinder.setSeekBarValue(levelSeekBar, itemFields.get("field1"), maxLevel);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	public void onCancelButtonClick(View v)
	{
		setResult(Activity.RESULT_CANCELED, null);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);

		levelText = (TextView) findViewById(IdResources.textViewLevel);
		levelSeekBar = (SeekBar) findViewById(seekBarId);
		levelSeekBar.setMax(maxLevel);
		// The listener is set before loadExtras so that a restored level shows in the label.
		levelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				levelText.setText(progress + " %");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
		});
		levelText.setText(levelSeekBar.getProgress() + " %");
		loadExtras();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setTaskType(requestType);
	}

	public void onValidateButtonClick(View v)
	{
		// The task is the level in percent, for example "40", and the description "40 %".
		int level = levelSeekBar.getProgress();
		Intent intent = new Intent();
		intent.putExtra("requestMode", 2);
		intent.putExtra("requestType", requestType);
		intent.putExtra("itemTask", String.valueOf(level));
		intent.putExtra("itemDescription", level + " %");
		intent.putExtra("itemHash", itemHash);
		intent.putExtra("itemUpdate", itemUpdate);
		intent.putExtra("itemFields", buildFields());
		setResult(Activity.RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
