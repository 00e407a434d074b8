package nfc.record.list.model;

import android.nfc.NdefRecord;

import com.zendeno.nfctools.RecordEmergencyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One entry of the Write tab's records list: the editor's result (requestType, itemRecord,
 * itemRecordExtra, itemDescription, itemHash, itemFields) and the NDEF records it is written as.
 */
public class RecordItem {

    // Wi-Fi credential codes, in the order of the editor's spinners (TagProfileBuilder reads them back)
    private static final short[] WIFI_AUTH = {1, 2, 4, 8, 16, 32, 34};
    private static final short[] WIFI_ENCRYPTION = {1, 2, 4, 8, 12};

    private int type;
    private String value;
    private String extra;
    private String description;
    private String hash;
    private HashMap<String, String> fields = new HashMap<>();

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
    public HashMap<String, String> getFields() { return fields; }
    public void setFields(HashMap<String, String> fields) { this.fields = fields != null ? fields : new HashMap<String, String>(); }

    public RecordItem copy() {
        RecordItem item = new RecordItem();
        item.type = type;
        item.value = value;
        item.extra = extra;
        item.description = description;
        item.fields = new HashMap<>(fields);
        return item;
    }

    /** Each kind of record as the NDEF record(s) that the tag holds. */
    public ArrayList<NdefRecord> toNdefRecords() {
        ArrayList<NdefRecord> records = new ArrayList<>();
        switch (type) {
            case 1: // Text
                records.add(NdefRecord.createTextRecord("en", value));
                break;
            case 43: // Emergency: one text record per "|" entry
                for (RecordItem entry : RecordEmergencyActivity.parseRecords(value)) {
                    records.add(NdefRecord.createTextRecord("en", entry.getValue()));
                }
                break;
            case 3: // Application
                records.add(NdefRecord.createApplicationRecord(value));
                break;
            case 5: // Contact
                records.add(NdefRecord.createMime("text/vcard", value.getBytes(StandardCharsets.UTF_8)));
                break;
            case 8: // Custom MIME type
                records.add(NdefRecord.createMime(extra, value.getBytes(StandardCharsets.UTF_8)));
                break;
            case 11: // Bluetooth: OOB length, then the address least significant byte first
                byte[] oob = new byte[8];
                oob[0] = 8;
                String[] parts = value.split(":");
                for (int i = 0; i < 6; i++) {
                    oob[2 + i] = (byte) Integer.parseInt(parts[5 - i], 16);
                }
                records.add(NdefRecord.createMime("application/vnd.bluetooth.ep.oob", oob));
                break;
            case 13: // Wi-Fi: value is [auth, encryption, ssid, password]
                records.add(NdefRecord.createMime("application/vnd.wfa.wsc", wifiCredential()));
                break;
            default: // Every other kind is a URI
                records.add(NdefRecord.createUri(value));
                break;
        }
        return records;
    }

    private byte[] wifiCredential() {
        try {
            JSONArray data = new JSONArray(value);
            byte[] ssid = data.getString(2).getBytes(StandardCharsets.UTF_8);
            byte[] key = data.getString(3).getBytes(StandardCharsets.UTF_8);
            byte[] credential = concat(
                    tlv(0x1026, new byte[]{1}),
                    tlv(0x1045, ssid),
                    tlv(0x1003, shortBytes(WIFI_AUTH[Integer.parseInt(data.getString(0))])),
                    tlv(0x100F, shortBytes(WIFI_ENCRYPTION[Integer.parseInt(data.getString(1))])),
                    tlv(0x1027, key),
                    tlv(0x1020, new byte[]{-1, -1, -1, -1, -1, -1}));
            return tlv(0x100E, credential);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] shortBytes(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private static byte[] tlv(int tag, byte[] data) {
        return concat(shortBytes(tag), shortBytes(data.length), data);
    }

    private static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] a : arrays) length += a.length;
        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] a : arrays) {
            System.arraycopy(a, 0, result, pos, a.length);
            pos += a.length;
        }
        return result;
    }

    /** The profile entry ("tag.profile.fields" and "tag.profile.config") that TagProfiles stores. */
    public JSONObject toJson() throws JSONException {
        JSONObject config = new JSONObject();
        config.put("requestType", String.valueOf(type));
        config.put("itemRecord", value);
        if (extra != null) config.put("itemRecordExtra", extra);
        config.put("itemDescription", description);
        config.put("itemUpdate", String.valueOf(false));
        JSONObject json = new JSONObject();
        json.put("tag.profile.fields", new JSONObject(fields));
        json.put("tag.profile.config", config);
        return json;
    }

    /** Reads a profile entry back; null for an entry with no record (a kind that was not understood). */
    public static RecordItem fromJson(JSONObject json) throws JSONException {
        if (json.isNull("tag.profile.config")) return null;
        JSONObject config = json.getJSONObject("tag.profile.config");
        RecordItem item = new RecordItem();
        item.type = Integer.parseInt(config.getString("requestType"));
        item.value = config.getString("itemRecord");
        item.extra = config.optString("itemRecordExtra", null);
        item.description = config.optString("itemDescription", item.value);
        JSONObject fields = json.optJSONObject("tag.profile.fields");
        if (fields != null) {
            Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                item.fields.put(key, fields.getString(key));
            }
        }
        return item;
    }
}
