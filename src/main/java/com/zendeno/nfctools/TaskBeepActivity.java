package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

/**
 * Edits a beep task: a tone of the chosen frequency (Hz) and duration (ms), which the test button
 * plays.
 */
public class TaskBeepActivity extends BaseActivity
{
	private static final int requestType = TaskType.TASK_SOUND_BEEP.value;
	private static final int maxFreq = 10000;
	private static final int maxDuration = 5000;
	private SeekBar freqSeekBar, durationSeekBar;
	private TextView freqText, durationText;
	private boolean itemUpdate = false;
	private String itemHash = null;
	private AudioTrack testTrack = null;

	private HashMap<String, String> buildFields()
	{
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(freqSeekBar.getProgress()));
		fields.put("field2", String.valueOf(durationSeekBar.getProgress()));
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
				ViewValueBinder.setSeekBarValue(freqSeekBar, itemFields.get("field1"), maxFreq);
				ViewValueBinder.setSeekBarValue(durationSeekBar, itemFields.get("field2"), maxDuration);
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
		setContentView(R.layout.task_beep);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);

		freqText = (TextView) findViewById(IdResources.textViewFreq);
		durationText = (TextView) findViewById(IdResources.textViewDuration);
		freqSeekBar = (SeekBar) findViewById(IdResources.seekBarFreq);
		durationSeekBar = (SeekBar) findViewById(IdResources.seekBarDuration);
		freqSeekBar.setMax(maxFreq);
		durationSeekBar.setMax(maxDuration);
		SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				updateLabels();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
		};
		freqSeekBar.setOnSeekBarChangeListener(listener);
		durationSeekBar.setOnSeekBarChangeListener(listener);
		freqSeekBar.setProgress(1000);
		durationSeekBar.setProgress(500);
		updateLabels();

		loadExtras();
	}

	@Override
	public void onDestroy()
	{
		if (testTrack != null)
		{
			testTrack.release();
			testTrack = null;
		}
		super.onDestroy();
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

	private void updateLabels()
	{
		freqText.setText(freqSeekBar.getProgress() + " " + getString(StringResources.task_beep_hz));
		durationText.setText(durationSeekBar.getProgress() + " ms");
	}

	/**
	 * Plays the tone as set, a sine wave written to a static AudioTrack.
	 */
	public void onTestButtonClick(View v)
	{
		int freq = freqSeekBar.getProgress();
		int sampleRate = 44100;
		int samples = sampleRate * durationSeekBar.getProgress() / 1000;
		if (freq <= 0 || samples <= 0)
		{
			ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
			return;
		}
		short[] buffer = new short[samples];
		for (int i = 0; i < samples; i++)
		{
			buffer[i] = (short) (Math.sin(2 * Math.PI * i * freq / sampleRate) * Short.MAX_VALUE);
		}
		try
		{
			if (testTrack != null)
			{
				testTrack.release();
				testTrack = null;
			}
			AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, samples * 2, AudioTrack.MODE_STATIC);
			testTrack = track;
			track.write(buffer, 0, samples);
			track.play();
		}
		catch (Exception e)
		{
			ToastUtils.showToastOnUiThread(this, getString(StringResources.error));
		}
	}

	public void onValidateButtonClick(View v)
	{
		// The task is "frequency|duration", for example "1000|500"; a zero value is refused.
		int freq = freqSeekBar.getProgress();
		int duration = durationSeekBar.getProgress();
		if (freq <= 0 || duration <= 0)
		{
			ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
			return;
		}
		returnTask(freq + "|" + duration, freqText.getText() + " - " + durationText.getText());
	}

	private void returnTask(String task, String description)
	{
		Intent intent = new Intent();
		intent.putExtra("requestMode", 2);
		intent.putExtra("requestType", requestType);
		intent.putExtra("itemTask", task);
		intent.putExtra("itemDescription", description);
		intent.putExtra("itemHash", itemHash);
		intent.putExtra("itemUpdate", itemUpdate);
		intent.putExtra("itemFields", buildFields());
		setResult(Activity.RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
