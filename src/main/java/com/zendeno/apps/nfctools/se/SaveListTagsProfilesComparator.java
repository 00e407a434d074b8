/*
 * Singleton raw Comparator that casts both arguments to ListItem and orders them by
 * SaveListTagsProfilesActivity.compareItems, so any non-ListItem element throws
 * ClassCastException.
 */
package com.zendeno.apps.nfctools.se;

import app.commands.ListItem;

import java.util.Comparator;

public final class SaveListTagsProfilesComparator implements Comparator
{
    public static final SaveListTagsProfilesComparator INSTANCE = new SaveListTagsProfilesComparator();
    
    private SaveListTagsProfilesComparator() {
    }
    
    @Override
    public final int compare(Object object, Object object2) {
        return SaveListTagsProfilesActivity.compareItems((ListItem)object, (ListItem)object2);
    }
}
