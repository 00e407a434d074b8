/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * LoadTagsProfilesActivity.compareItems, so any non-ListItem element throws ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class LoadTagsProfilesComparator implements Comparator
{
    public static final LoadTagsProfilesComparator INSTANCE = new LoadTagsProfilesComparator();
    
    private LoadTagsProfilesComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return LoadTagsProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
