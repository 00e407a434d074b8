package com.zendeno.apps.nfctools.se;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import java.util.HashMap;

/**
 * A profile chooser dialog
 */
public class LoadTasksProfilesDialogFragment extends DialogFragment
{
	/**
	 * Callbacks from the tasks profile chooser; onNewProfile receives the profile last given to
	 * newInstance.
	 */
	public interface LoadTasksProfilesDialogListener
	{
		/**
		 * Called when the cancel button is clicked.
		 **/
		void onCancelled();
		
		/**
		 * Called when the new button is clicked.
		 * @param profile the hash map describing the selected profile.
		 */
		void onNewProfile(HashMap<String, String> profile);
		
		/**
		 * Called when the dialog is cancelled.
		 */
		void onDismissed();
	}
	
	public LoadTasksProfilesDialogListener listener;
	/**
	 * Static, so every instance shares the layout and profile from the most recent newInstance
	 * call.
	 */
	private static int layoutId;

	/**
	 * The profile passed to the listener.
	 */
	private static HashMap<String, String> profile;
	private Button newButton;
	private Button cancelButton;
	
	/**
	 * Use instead of the constructor; a layout id of 0 selects dialog_load_tasks_profiles when the
	 * view is created.
	 */
	public static LoadTasksProfilesDialogFragment newInstance(int layoutResId, HashMap<String, String> profile) {
		LoadTasksProfilesDialogFragment fragment = new LoadTasksProfilesDialogFragment();
		LoadTasksProfilesDialogFragment.profile = profile;
		LoadTasksProfilesDialogFragment.layoutId = layoutResId;
		return fragment;	
	}

	/**
	 * Set a listener.
	 *
	 * @param listener the listener
	 */
	public void setListener(LoadTasksProfilesDialogListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Handles the new button.
	 */
	public void onNewClick(View view)
	{
		// There is no null check here, so setListener must be called before the dialog is shown.
		this.listener.onNewProfile(profile);
	}
	
	/**
	 * Handles the cancel button.
	 */
	public void onCancelClick(View view)
	{
		listener.onCancelled();
	}
	
	/**
	 * Runs when the dialog is cancelled, for example by back, not on button clicks; a null
	 * listener is ignored.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		LoadTasksProfilesDialogListener dismissedListener = this.listener;
		
		if (dismissedListener != null) {
			dismissedListener.onDismissed();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		if(LoadTasksProfilesDialogFragment.layoutId == 0)
			LoadTasksProfilesDialogFragment.layoutId = R.layout.dialog_load_tasks_profiles;

		View view = inflater.inflate(LoadTasksProfilesDialogFragment.layoutId, container, false);

		// A custom layout must contain both button ids, or setting the click listeners throws a
		// NullPointerException.
		newButton = (Button) view.findViewById(R.id.dialog_new_button);
		cancelButton = (Button) view.findViewById(R.id.dialog_cancel_button);
        newButton.setOnClickListener(new LoadTasksProfilesNewClickListener(this));
		cancelButton.setOnClickListener(new LoadTasksProfilesCancelClickListener(this));
		
		// requestFeature must run before the dialog content is set, which DialogFragment does
		// after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		return view;
	}
}
