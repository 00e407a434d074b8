package app.libs.nfc.core;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import app.wifi.scan.WifiScanParser;

import com.zendeno.libs.commons.DataUtils;

/**
 * The Wi-Fi credential (application/vnd.wfa.wsc) of an NDEF message: SSID, password, and the
 * authentication and encryption type values (WifiScanParser SECURITY_* and CIPHER_*).
 */
public class WifiRecord {
    private final String ssid;
    private final String password;
    private final short authType;
    private final short encryptionType;

    private WifiRecord(String ssid, String password, short authType, short encryptionType) {
        this.ssid = ssid;
        this.password = password;
        this.authType = authType;
        this.encryptionType = encryptionType;
    }

    /** Returns null when the message holds no Wi-Fi record. */
    public static WifiRecord parse(NdefMessage message) {
        for (NdefRecord record : message.getRecords()) {
            if ("application/vnd.wfa.wsc".equals(record.toMimeType())) {
                WifiScanParser parser = new WifiScanParser(record.getPayload());
                return new WifiRecord(parser.getSsid(), parser.getPassword(),
                        toShort(parser.findValue(WifiScanParser.TAG_SECURITY)), toShort(parser.findValue(WifiScanParser.TAG_CIPHER)));
            }
        }
        return null;
    }

    private static short toShort(byte[] value) {
        return value == null || value.length < 2 ? 0 : (short) DataUtils.twoBytesToInt(value);
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public short getAuthType() {
        return authType;
    }

    public short getEncryptionType() {
        return encryptionType;
    }
}
