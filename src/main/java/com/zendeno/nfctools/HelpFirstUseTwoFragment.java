/*
 * Supplies a fragment that shows help_first_use_layout_2. newInstance returns a new instance on
 * each call, and onCreateView inflates that layout as the fragment's entire view.
 */
package com.zendeno.nfctools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HelpFirstUseTwoFragment extends Fragment {
	public static Fragment newInstance(final Context context) {
		return new HelpFirstUseTwoFragment();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.help_first_use_layout_2, null);
	}
}
