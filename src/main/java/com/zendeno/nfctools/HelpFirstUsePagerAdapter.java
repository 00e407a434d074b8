/*
 * Gives a pager a fixed set of five help pages. getItem creates a new fragment for each position
 * from 0 to 4, each from its own page class, and passes the stored Context to each factory.
 */
package com.zendeno.nfctools;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class HelpFirstUsePagerAdapter extends FragmentPagerAdapter {

	private Context context;

	public HelpFirstUsePagerAdapter(Context context, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = context;
	}

	// Number of help pages
	@Override
	public int getCount() {
		// This count must equal the last position handled in getItem plus one, which is 4 + 1 = 5.
		// Otherwise pages go missing or fall back to a blank fragment.
		return 5;
	}

	// Page fragment for the given position
	@Override
	public Fragment getItem(int position) {
		// A position outside 0 to 4 fails every check below, so it returns this blank Fragment
		// instead of throwing an error.
		Fragment fragment = new Fragment();

		if (position == 0) {
			fragment = HelpFirstUseOneFragment.newInstance(context);
		}
		if (position == 1) {
			fragment = HelpFirstUseTwoFragment.newInstance(context);
		}
		if (position == 2) {
			fragment = HelpFirstUseStep3Fragment.create(context);
		}
		if (position == 3) {
			fragment = HelpFirstUseStep4Fragment.create(context);
		}
		if (position == 4) {
			fragment = HelpFirstUseStep5Fragment.create(context);
		}

		return fragment;
	}
}
