package app.libs.nfc.core;

import android.net.Uri;
import android.nfc.NdefRecord;

import com.zendeno.apps.nfctools.se.R;
import com.zendeno.libs.core.WDCore;
import com.zendeno.nfctools.RecordSocialActivity;
import com.zendeno.nfctools.RecordVideoActivity;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * One NDEF record and the record type the app gives it (the requestType-like codes that
 * TagProfileBuilder switches on): 2 text, 3 URI, 4 application (raw), 5 mailto, 6 contact, 7 tel,
 * 8 sms with body, 10 MIME (type/subtype), 12 geo point, 13 geo address (geo:0,0?q=), 14 external
 * type or Bluetooth, 15 Wi-Fi, 29 bitcoin, 38 geo with a name, 39 navigation, 40 street view,
 * 41 geo with label, 42 search, 43 social network, 44 video, 45 file (the addresses their editors write).
 */
public class NfcRecord {
    private final NdefRecord record;

    public NfcRecord(NdefRecord record) {
        this.record = record;
    }

    public NdefRecord getNdefRecord() {
        return record;
    }

    public Uri getUri() {
        return record.toUri();
    }

    public String getMimeType() {
        return record.toMimeType();
    }

    /** The address of a Bluetooth OOB record (its bytes 2-7, least significant first), else the payload as UTF-8 text. */
    public String getValue() {
        byte[] payload = record.getPayload();
        if ("application/vnd.bluetooth.ep.oob".equals(record.toMimeType()) && payload.length >= 8) {
            StringBuilder address = new StringBuilder();
            for (int i = 7; i >= 2; i--) {
                address.append(String.format("%02X", payload[i])).append(i > 2 ? ":" : "");
            }
            return address.toString();
        }
        return new String(payload, Charset.forName("UTF-8"));
    }

    /** The text of an NFC Forum text record (status byte, language code, then the text). */
    public String getText() {
        byte[] payload = record.getPayload();
        int languageLength = payload[0] & 0x3F;
        String encoding = (payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16";
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, Charset.forName(encoding));
    }

    public int getRecordType() {
        short tnf = record.getTnf();
        if (tnf == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) return 2;
        if (tnf == NdefRecord.TNF_EXTERNAL_TYPE) return Arrays.equals(record.getType(), "android.com:pkg".getBytes()) ? 4 : 14;
        if (tnf == NdefRecord.TNF_MIME_MEDIA) {
            String mime = record.toMimeType();
            if ("text/vcard".equals(mime) || "text/x-vcard".equals(mime)) return 6;
            if ("application/vnd.wfa.wsc".equals(mime)) return 15;
            if ("application/vnd.bluetooth.ep.oob".equals(mime)) return 14;
            return 10;
        }
        Uri uri = record.toUri();
        if (uri == null || uri.getScheme() == null) return 4;
        String url = uri.toString();
        if (url.startsWith("file://")) return 45;
        if (findSearch(url) != null) return 42;
        if (findSite(url, RecordSocialActivity.NETWORKS) != null) return 43;
        if (findSite(url, RecordVideoActivity.SITES) != null) return 44;
        switch (uri.getScheme()) {
            case "mailto": return 5;
            case "tel": return 7;
            case "sms":
            case "smsto": return 8;
            case "bitcoin": return 29;
            case "geo": return uri.toString().contains("(") ? 41 : uri.toString().startsWith("geo:0,0?q=") ? 13 : uri.toString().contains("?q=") ? 38 : 12;
            case "google.navigation": return 39;
            case "google.streetview": return 40;
            default: return 3;
        }
    }

    /** The search engine address (record_search_urls_arrays) that starts the URL, else null. */
    public static String findSearch(String url) {
        for (String search : WDCore.getInstance().getResources().getStringArray(R.array.record_search_urls_arrays)) {
            if (url.startsWith(search)) return search;
        }
        return null;
    }

    /** The site ({id, title, hint, address}, as the social and video editors list them) whose address starts the URL, else null. */
    public static int[] findSite(String url, int[][] sites) {
        for (int[] site : sites) {
            if (url.startsWith(WDCore.getInstance().getString(site[3]))) return site;
        }
        return null;
    }

    /** The readable content: the text of a text record, the URI of a URI record, else the payload. */
    @Override
    public String toString() {
        int type = getRecordType();
        if (type == 2) return getText();
        if (type != 4 && type != 6 && type != 10 && type != 14 && type != 15) return getUri().toString();
        return getValue();
    }
}
