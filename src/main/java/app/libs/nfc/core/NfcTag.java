package app.libs.nfc.core;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.HashUtils;

import java.util.ArrayList;

/**
 * A detected tag: the platform Tag, its technologies and NDEF type, and the records of the last
 * NDEF message read from it.
 */
public class NfcTag {
    private final Tag tag;
    private NdefMessage ndefMessage;
    private final ArrayList<NfcRecord> records = new ArrayList<NfcRecord>();

    public NfcTag(Tag tag) {
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }

    public String[] getTechList() {
        return tag != null ? tag.getTechList() : new String[0];
    }

    /** The NDEF type (e.g. org.nfcforum.ndef.type2), or null when the tag has no Ndef. */
    public String getType() {
        Ndef ndef = tag != null ? Ndef.get(tag) : null;
        return ndef != null ? ndef.getType() : null;
    }

    public NdefMessage getNdefMessage() {
        return ndefMessage;
    }

    public void setNdefMessage(NdefMessage message) {
        ndefMessage = message;
        records.clear();
        if (message != null) {
            for (NdefRecord record : message.getRecords()) {
                records.add(new NfcRecord(record));
            }
        }
    }

    public ArrayList<NfcRecord> getRecords() {
        return records;
    }

    /** MD5 of the tag's serial number in hex; identifies the tag, e.g. for a reuse association. */
    public String getHashRecord() {
        if (tag == null || tag.getId() == null) return null;
        return HashUtils.md5Hex(DataUtils.bytesToHex(tag.getId()));
    }
}
