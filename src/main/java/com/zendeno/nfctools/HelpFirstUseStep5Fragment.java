/*
 * Shows one help page. onCreateView inflates help_first_use_layout_5 with no parent, and the
 * create factory ignores its Context argument and returns a new instance.
 */
package com.zendeno.nfctools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HelpFirstUseStep5Fragment extends Fragment {

	public static Fragment create(Context context) {
		return new HelpFirstUseStep5Fragment();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				R.layout.help_first_use_layout_5,
				null
		);
	}
}
