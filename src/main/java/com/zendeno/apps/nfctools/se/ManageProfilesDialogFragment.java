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
 *    Class for the Profile Manager dialog
 */
public class ManageProfilesDialogFragment extends DialogFragment
{
	/**
	 * Callbacks from the profile manager; rename, export and delete all receive the profile last
	 * given to newInstance.
	 */
	public interface ManageProfilesDialogListener
	{		
		/**
		 * Called when the rename button is clicked.
		 * @param profile the hash map describing the current selected profile.
		 */
		void onRenameProfile(HashMap<String, String> profile);
		
		/**
		 * Called when the export button is clicked.
		 * @param profile the hash map describing the selected profile.
		 */
		void onExportProfile(HashMap<String, String> profile);

		/**
		 * Called when the delete button is clicked.
		 * @param profile the hash map describing the selected profile.
		 */
		void onDeleteProfile(HashMap<String, String> profile);
		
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
	private static HashMap<String, String> profile;
	public ManageProfilesDialogListener listener;
	private Button renameButton;
	private Button exportButton;
	private Button deleteButton;
	private Button cancelButton;
	
	/**
	 * Use instead of the constructor; a layout id of 0 selects dialog_manage_profiles when the
	 * view is created.
	 */
	public static ManageProfilesDialogFragment newInstance(int layoutResId, HashMap<String, String> profile)
	{
		ManageProfilesDialogFragment fragment = new ManageProfilesDialogFragment();
		ManageProfilesDialogFragment.layoutId = layoutResId;
		ManageProfilesDialogFragment.profile = profile;
		return fragment;
	}
	
	/**
	 * Rename the profile.
	 */
	public void onRenameClick(View view) {
		// None of the button handlers check for null, so setListener must be called before the
		// dialog is shown.
		this.listener.onRenameProfile(profile);
	}
	
	/**
	 * Set a listener.
	 *
	 * @param listener the listener
	 */
	public void setListener(ManageProfilesDialogListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Export the profile.
	 */
	public void onExportClick(View view) {
		this.listener.onExportProfile(profile);
	}
	
	/**
	 * Deletes the profile.
	 */
	public void onDeleteClick(View view) {
		// Only forwards the profile; any confirmation or actual removal is the listener's job.
		listener.onDeleteProfile(profile);
	}
	
	/**
	 * Handles the cancel button.
	 */
	public void onCancelClick(View view)
	{
		this.listener.onCancelled();	
	}
	
	/**
	 * Runs when the dialog is cancelled, for example by back, not when a button is clicked; a null
	 * listener is ignored.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		ManageProfilesDialogListener dismissedListener = this.listener;
		
		if (dismissedListener != null) {
			dismissedListener.onDismissed();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		if(ManageProfilesDialogFragment.layoutId == 0)
			ManageProfilesDialogFragment.layoutId = R.layout.dialog_manage_profiles;

		View view = inflater.inflate(ManageProfilesDialogFragment.layoutId, container, false);

		// A custom layout must contain all four button ids, or setting the click listeners throws
		// a NullPointerException.
		renameButton = (Button) view.findViewById(R.id.dialog_rename_button);
		exportButton = (Button) view.findViewById(R.id.dialog_export_button);
		deleteButton = (Button) view.findViewById(R.id.dialog_delete_button);
		cancelButton = (Button) view.findViewById(R.id.dialog_cancel_button);
		
		this.renameButton.setOnClickListener(new ManageProfilesRenameClickListener(this));
		this.exportButton.setOnClickListener(new ManageProfilesExportClickListener(this));
		this.deleteButton.setOnClickListener(new ManageProfilesDeleteClickListener(this));	
		this.cancelButton.setOnClickListener(new ManageProfilesCancelClickListener(this));

		// requestFeature must run before the dialog content is set, which DialogFragment does
		// after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		return view;
	}
}
