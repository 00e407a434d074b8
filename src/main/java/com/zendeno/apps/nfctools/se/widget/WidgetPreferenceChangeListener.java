/*
 * Forwards each preference change to the fragment's onProfileSelected and returns its answer, so a
 * false result keeps the list preference from storing the picked value itself.
 */
package com.zendeno.apps.nfctools.se.widget;

import android.preference.Preference;

public final class WidgetPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    private final WidgetPreferencesFragment fragment;

    public WidgetPreferenceChangeListener(WidgetPreferencesFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        return fragment.onProfileSelected(preference, newValue);
    }
}
