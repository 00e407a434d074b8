/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * LoadTasksProfilesActivity.compareItems, so any non-ListItem element throws ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class LoadTasksProfilesComparator implements Comparator
{
    public static final LoadTasksProfilesComparator INSTANCE = new LoadTasksProfilesComparator();
    
    private LoadTasksProfilesComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return LoadTasksProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
