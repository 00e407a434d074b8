/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * ReuseTasksProfilesActivity.compareItems, so any non-ListItem element throws ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class ReuseTasksProfilesComparator implements Comparator
{
    public static final ReuseTasksProfilesComparator INSTANCE = new ReuseTasksProfilesComparator();
    
    private ReuseTasksProfilesComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return ReuseTasksProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
