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
public class LoadProfilesDialogFragment extends DialogFragment
{
	/**
	 * Callbacks from the profile chooser; append and new both receive the profile last given to
	 * newInstance.
	 */
	public interface LoadProfilesDialogListener
	{
		/**
		 * Called when the cancel button is clicked.
		 **/
		void onCancelled();
		/**
		 * Called when the append button is clicked.
		 * @param profile the hash map describing the selected profile.
		 */
		void onAppendProfile(HashMap<String, String> profile);
		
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
	
	public LoadProfilesDialogListener listener;
	/**
	 * Static, so every instance shares the layout and profile from the most recent newInstance
	 * call.
	 */
	private static int layoutId;

	/**
	 * The profile passed to the listener.
	 */
	private static HashMap<String, String> profile;
	private Button appendButton;
	private Button newButton;
	private Button cancelButton;
	
	/**
	 * Use instead of the constructor; a layout id of 0 selects dialog_load_profiles when the view
	 * is created.
	 */
	public static LoadProfilesDialogFragment newInstance(int layoutResId, HashMap<String, String> profile) {
		LoadProfilesDialogFragment fragment = new LoadProfilesDialogFragment();
		LoadProfilesDialogFragment.profile = profile;
		LoadProfilesDialogFragment.layoutId = layoutResId;
		return fragment;	
	}
	
	/**
	 * Append the profile
	 */
	public void onAppendClick(View view) {
		// A null listener, as after the system recreates the dialog, is ignored.
		if (listener != null) {
			listener.onAppendProfile(profile);
		}
	}
	
	/**
	 * Set a listener.
	 *
	 * @param listener the listener
	 */
	public void setListener(LoadProfilesDialogListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Handles the new button.
	 */
	public void onNewClick(View view)
	{
		if (this.listener != null) {
			this.listener.onNewProfile(profile);
		}
	}
	
	/**
	 * Handles the cancel button.
	 */
	public void onCancelClick(View view)
	{
		if (listener != null) {
			listener.onCancelled();
		}
	}
	
	/**
	 * Runs when the dialog is cancelled, for example by back, not when a button is clicked; a null
	 * listener is ignored.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		LoadProfilesDialogListener dismissedListener = this.listener;
		
		if (dismissedListener != null) {
			dismissedListener.onDismissed();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		if(LoadProfilesDialogFragment.layoutId == 0)
			LoadProfilesDialogFragment.layoutId = R.layout.dialog_load_profiles;

		View view = inflater.inflate(LoadProfilesDialogFragment.layoutId, container, false);

		// A custom layout must contain all three button ids, or setting the click listeners throws
		// a NullPointerException.
		appendButton = (Button) view.findViewById(R.id.dialog_append_button);
		newButton = (Button) view.findViewById(R.id.dialog_new_button);
		cancelButton = (Button) view.findViewById(R.id.dialog_cancel_button);

		appendButton.setOnClickListener(new LoadProfilesAppendClickListener(this));
        newButton.setOnClickListener(new LoadProfilesNewClickListener(this));
		cancelButton.setOnClickListener(new LoadProfilesCancelClickListener(this));
		
		// requestFeature must run before the dialog content is set, which DialogFragment does
		// after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		return view;
	}
}
