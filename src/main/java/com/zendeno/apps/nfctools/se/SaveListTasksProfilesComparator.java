/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * SaveListTasksProfilesActivity.compareItems, so any non-ListItem element throws
 * ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class SaveListTasksProfilesComparator implements Comparator
{
    public static final SaveListTasksProfilesComparator INSTANCE = new SaveListTasksProfilesComparator();
    
    private SaveListTasksProfilesComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return SaveListTasksProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
