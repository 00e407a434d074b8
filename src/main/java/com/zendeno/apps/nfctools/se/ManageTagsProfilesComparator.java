/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * ManageTagsProfilesActivity.compareItems, so any non-ListItem element throws ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class ManageTagsProfilesComparator implements Comparator
{
    public static final ManageTagsProfilesComparator INSTANCE = new ManageTagsProfilesComparator();
    
    private ManageTagsProfilesComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return ManageTagsProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
