package com.zendeno.libs.commons;

import java.util.Comparator;

/**
 * Stateless shared instance ordering AppInfo through ItemSortHelper.compareBySubtitle; other argument
 * types throw ClassCastException.
 */
public final class SecondaryItemComparator implements Comparator {
    public static final SecondaryItemComparator INSTANCE = new SecondaryItemComparator();

    private SecondaryItemComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ItemSortHelper.compareBySubtitle((AppInfo) obj, (AppInfo) obj2);
    }
}
