package com.zendeno.libs.core;

import static org.junit.Assert.*;

import android.nfc.NdefRecord;

import nfc.record.list.model.RecordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsListTest {

    private static RecordItem record(int type, String value) {
        RecordItem item = new RecordItem();
        item.setType(type);
        item.setValue(value);
        item.setDescription(value);
        return item;
    }

    @Test
    public void addUpdateMoveDeleteAndSize() throws Exception {
        ProfileStore store = new ProfileStore();
        assertTrue(store.isTagsEmpty());
        assertEquals(0, store.getActiveSize());
        store.putRecord(record(1, "hello"), false);
        store.putRecord(record(6, "tel:123"), false);
        String hash = store.getTags().get(0).getHash();
        assertNotNull(hash);
        // text record: 3 header + 1 type + 1 status + 2 lang + 5; URI record: 3 header + 1 type + 1 prefix ("tel:") + 3
        assertEquals(12 + 8, store.getActiveSize());

        RecordItem edited = record(1, "bye");
        edited.setHash(hash);
        store.putRecord(edited, true);
        assertEquals(2, store.getTags().size());
        assertEquals("bye", store.getTags().get(0).getValue());

        store.moveRecord(0, 1);
        assertEquals(hash, store.getTags().get(1).getHash());
        store.moveRecord(1, 1);
        assertEquals(hash, store.getTags().get(1).getHash());
        store.duplicateRecord(1);
        assertEquals(3, store.getTags().size());
        assertNotEquals(hash, store.getTags().get(2).getHash());
        store.removeRecord(0);
        assertEquals(NdefRecord.TNF_WELL_KNOWN, store.buildNdefMessage().getRecords()[0].getTnf());
        assertEquals(2, store.getTags().size());
    }

    @Test
    public void profileLoadsWithAndWithoutAppend() throws Exception {
        ProfileStore store = new ProfileStore();
        store.putRecord(record(4, "mailto:a@b.c"), false);
        String profile = store.toTagProfileJson("p").toString();
        store.loadTags(profile, true);
        assertEquals(2, store.getTags().size());
        store.loadTags(profile, false);
        assertEquals(1, store.getTags().size());
        assertEquals("mailto:a@b.c", store.getTags().get(0).getValue());
        store.clearTags();
        assertNull(store.toTagProfileJson("p"));
    }
}
