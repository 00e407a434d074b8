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
 * {@link DialogFragment} to associate or disassociate a tasks profile
 */
public class AssociateTasksProfilesDialogFragment extends DialogFragment
{
	/**
	 * Callbacks for associating a tasks profile; both actions receive the profile last given to
	 * newInstance.
	 */
	public interface AssociateTasksProfilesDialogListener
	{
		/**
		 * Called when the associate button is clicked.
		 * @param profile the hash map describing the current selected profile.
		 */
		void onAssociateProfile(HashMap<String, String> profile);
		
		/**
		 * Called when the disassociate button is clicked.
		 * @param profile the hash map describing the current selected profile.
		 */
		void onDisassociateProfile(HashMap<String, String> profile);

		/**
		 * Called when the cancel button is clicked.
		 **/
		void onCancelled();
		
		/**
		 * Called when the dialog is cancelled.
		 */
		void onDismissed();
	}
	
	/**
	 * Static, so every instance shares the layout and profile from the most recent newInstance
	 * call.
	 */
	private static int layoutId;

	/**
	 * The profile passed to the listener.
	 */
	private static HashMap<String, String> profile;
	public AssociateTasksProfilesDialogListener listener;
	private Button associateButton;
	private Button disassociateButton;
	private Button cancelButton;

	/**
	 * Use instead of the constructor; a layout id of 0 selects dialog_load_tasks_profiles when the
	 * view is created.
	 */
	public static AssociateTasksProfilesDialogFragment newInstance(int layoutResId, HashMap<String, String> profile) {
		AssociateTasksProfilesDialogFragment fragment = new AssociateTasksProfilesDialogFragment();
		AssociateTasksProfilesDialogFragment.profile = profile;
		AssociateTasksProfilesDialogFragment.layoutId = layoutResId;
		return fragment;
	}

	/**
	 * Associate the profile
	 */
	public void onAssociateClick(View view) {
		// None of the button handlers check for null, so setListener must be called before the
		// dialog is shown.
		listener.onAssociateProfile(profile);
	}
	
	/**
	 * Set a listener.
	 *
	 * @param listener the listener
	 */
	public void setListener(AssociateTasksProfilesDialogListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Disassociate the profile.
	 */
	public void onDisassociateClick(View view) {
		listener.onDisassociateProfile(profile);
	}
	
	/**
	 * Handles the cancel button.
	 */
	public void onCancelClick(View view) {
		listener.onCancelled();
	}
	
	/**
	 * Runs when the dialog is cancelled, for example by back, not when a button is clicked; a null
	 * listener is ignored.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		AssociateTasksProfilesDialogListener dismissedListener = this.listener;
		
		if (dismissedListener != null) {
			dismissedListener.onDismissed();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(AssociateTasksProfilesDialogFragment.layoutId == 0)
			AssociateTasksProfilesDialogFragment.layoutId = R.layout.dialog_load_tasks_profiles;

		View view = inflater.inflate(AssociateTasksProfilesDialogFragment.layoutId, container, false);

		// The layout in use must contain the associate, disassociate and cancel ids, or setting
		// listeners throws a NullPointerException.
		associateButton = (Button) view.findViewById(R.id.dialog_associate_button);
		disassociateButton = (Button) view.findViewById(R.id.dialog_disassociate_button);
		cancelButton = (Button) view.findViewById(R.id.dialog_cancel_button);

        associateButton.setOnClickListener(new AssociateTasksProfilesAssociateClickListener(this));
        disassociateButton.setOnClickListener(new AssociateTasksProfilesDisassociateClickListener(this));
		cancelButton.setOnClickListener(new AssociateTasksProfilesCancelClickListener(this));
		
		// requestFeature must run before the dialog content is set, which DialogFragment does
		// after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		return view;
	}
}
