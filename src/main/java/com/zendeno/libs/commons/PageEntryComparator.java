/*
 * Shared stateless comparator that casts both arguments to ListItem and leaves the ordering to
 * TaskRegistry.compareItems.
 */
package com.zendeno.libs.commons;

import app.commands.ListItem;

import java.util.Comparator;

public
final class PageEntryComparator implements Comparator {
    public static final PageEntryComparator INSTANCE = new PageEntryComparator();

    private PageEntryComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Any other argument type fails with ClassCastException.
        return TaskRegistry.compareItems((ListItem) obj, (ListItem) obj2);
    }
}
