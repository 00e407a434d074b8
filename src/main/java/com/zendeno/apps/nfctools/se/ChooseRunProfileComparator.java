/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * RunTasksProfilesActivity.compareItems, so any non-ListItem element throws ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class ChooseRunProfileComparator implements Comparator
{
    public static final ChooseRunProfileComparator INSTANCE = new ChooseRunProfileComparator();
    
    private ChooseRunProfileComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return RunTasksProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
