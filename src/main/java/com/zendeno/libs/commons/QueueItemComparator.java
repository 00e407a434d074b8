/*
 * Shared stateless comparator ordering AppInfo values by ItemSortHelper.compareByLabel. Any other
 * argument type throws ClassCastException.
 */
package com.zendeno.libs.commons;

import java.util.Comparator;

public final class QueueItemComparator implements Comparator {
    public static final QueueItemComparator INSTANCE = new QueueItemComparator();

    private QueueItemComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ItemSortHelper.compareByLabel((AppInfo) obj, (AppInfo) obj2);
    }
}
