/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * ManageTasksProfilesActivity.compareItems, so any non-ListItem element throws ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class ManageTasksProfilesComparator implements Comparator
{
    public static final ManageTasksProfilesComparator INSTANCE = new ManageTasksProfilesComparator();
    
    private ManageTasksProfilesComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return ManageTasksProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
