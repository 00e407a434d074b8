package app.wifi.scan;

import com.zendeno.libs.commons.DataUtils;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Reads tag/length/value records from a byte array; each getter scans the whole array again, and
 * the first record with the wanted tag decides the result.
 */
public class WifiScanParser {

    // Security type values
    public final static byte[] SECURITY_OPEN = {0x0, 0x01};
    public final static byte[] SECURITY_WPA_PERSONAL = {0x0, 0x02};
    public final static byte[] SECURITY_SHARED = {0x0, 0x04};
    public final static byte[] SECURITY_WPA_ENTERPRISE = {0x0, 0x08};
    public final static byte[] SECURITY_WPA2_ENTERPRISE = {0x0, 0x10};
    public final static byte[] SECURITY_WPA2_PERSONAL = {0x0, 0x20};
    /**
     * 0x22 is WPA_PERSONAL (0x02) and WPA2_PERSONAL (0x20) together; values are matched exactly,
     * so any other combination gives UNKNOWN.
     */
    public final static byte[] SECURITY_WPA_WPA2_PERSONAL = {0x0, 0x22};

    // Cipher type values
    public final static byte[] CIPHER_NONE = {0x0, 0x01};
    public final static byte[] CIPHER_WEP = {0x0, 0x02};
    public final static byte[] CIPHER_TKIP = {0x0, 0x04};
    public final static byte[] CIPHER_AES = {0x0, 0x08};
    /**
     * 0x0C is TKIP (0x04) plus AES (0x08).
     */
    public final static byte[] CIPHER_AES_TKIP = {0x0, 0x0C};

    // TAG IDs
    public final static byte[] TAG_SKIP = {0x10, 0x0E};
    public final static byte[] TAG_SSID = {0x10, 0x45};
    public final static byte[] TAG_SECURITY = {0x10, 0x03};
    public final static byte[] TAG_CIPHER = {0x10, 0x0F};
    public final static byte[] TAG_PASSWORD = {0x10, 0x27};

    private byte[] data;

    /**
     * data must not be null, since findValue reads its length on every call.
     */
    public WifiScanParser(byte[] data) {
        this.data = data;
    }

    // Scan the data for the given 2-byte TAG followed by a 2-byte length and return its value
    public byte[] findValue(byte[] tag) {
        byte[] value = null;
        int cursor = 0x00;
        // Caps the iterations, so a large input or a record stuck out of bounds ends the scan with
        // null.
        int maxloops = 5000;
        int loops = 0;

        while (cursor < data.length && loops < maxloops) {
            // Every tag ID starts with 0x10, so only such a byte can start a header; other bytes
            // are stepped over one at a time.
            if (this.data[cursor] == (byte)0x10) {
                if ((cursor + 3) < data.length) {
                    int tagLenght = DataUtils.twoBytesToInt(new byte[] {this.data[cursor + 2], this.data[cursor + 3]});
                    // A matching tag with length 0 takes the else branch and is skipped like any
                    // other record.
                    if ((Arrays.equals(new byte[] {this.data[cursor], this.data[cursor + 1]}, tag)) && (tagLenght != 0)) {
                        // Accepts only lengths of at least 2 whose last byte lies inside data;
                        // e.g. at cursor 0 with length 4, bytes 4..7 are returned once data has 8
                        // or more bytes.
                        if (((cursor + 4) < (tagLenght + cursor + 3)) && ((tagLenght + cursor + 3) < data.length)) {
                            // Get value
                            return DataUtils.subBytes(this.data, (cursor + 4), ((tagLenght + cursor + 3) - (cursor + 4) + 1));
                        }

                        // Value out of bounds: the cursor stays on this TAG
                        loops++;

                        // The cursor is unchanged, so this repeats until maxloops runs out and
                        // null is returned.
                        continue;
                    } else {
                        // Not GOOD TAG ! Pass to the next TAG
                        if (Arrays.equals(new byte[] {this.data[cursor], this.data[cursor + 1]}, TAG_SKIP) == false) {
                            // Move cursor TAG_LENGTH_VALUE bytes to skip the current TAG
                            cursor += tagLenght;
                        }

                        // Move cursor 4 bytes to skip TAG_ID and TAG_LENGTH
                        cursor += 4;

                        // For TAG_SKIP only the 4 header bytes are passed, so its value is scanned
                        // for nested records; e.g. 10 0E 00 20 moves the cursor 4, while 10 45 00
                        // 04 moves it 8.
                        loops++;

                        continue;
                    }
                }
            }

            // Move cursor to the next byte
            cursor++;

            loops++;
        }

        return value;
    }

    /**
     * Returns "" when the tag is missing or unusable, and "UNKNOWN" for any other value, including
     * ones not 2 bytes long.
     */
    public String getSecurityType() {
        byte[] result = this.findValue(WifiScanParser.TAG_SECURITY);

        if (result != null && result.length > 0) {
            if (Arrays.equals(result, SECURITY_OPEN)) {
                return "OPEN";
            } else if (Arrays.equals(result, SECURITY_WPA_PERSONAL)) {
                return "WPA PERSONAL";
            } else if (Arrays.equals(result, SECURITY_SHARED)) {
                return "SHARED";
            } else if (Arrays.equals(result, SECURITY_WPA_ENTERPRISE)) {
                return "WPA ENTERPRISE";
            } else if (Arrays.equals(result, SECURITY_WPA2_ENTERPRISE)) {
                return "WPA2 ENTERPRISE";
            } else if (Arrays.equals(result, SECURITY_WPA2_PERSONAL)) {
                return "WPA2 PERSONAL";
            } else if (Arrays.equals(result, SECURITY_WPA_WPA2_PERSONAL)) {
                return "WPA/WP2 PERSONAL";
            } else {
                return "UNKNOWN";
            }
        } else {
            return "";
        }
    }

    public String getCipherType() {
        byte[] result = this.findValue(WifiScanParser.TAG_CIPHER);

        if (result != null && result.length > 0) {
            if (Arrays.equals(result, CIPHER_NONE)) {
                return "NONE";
            } else if (Arrays.equals(result, CIPHER_WEP)) {
                return "WEP";
            } else if (Arrays.equals(result, CIPHER_TKIP)) {
                return "TKIP";
            } else if (Arrays.equals(result, CIPHER_AES)) {
                return "AES";
            } else if (Arrays.equals(result, CIPHER_AES_TKIP)) {
                return "AES/TKIP";
            } else {
                return "UNKNOWN";
            }
        } else {
            return "";
        }
    }

    // Get password
    public String getPassword() {
        byte[] result = this.findValue(WifiScanParser.TAG_PASSWORD);

        if (result != null && result.length > 0) {
            // Malformed UTF-8 sequences become replacement characters rather than raising an
            // error.
            return new String(result, Charset.forName("UTF-8"));
        } else {
            return "";
        }
    }

    public String getSsid() {
        byte[] result = this.findValue(WifiScanParser.TAG_SSID);

        if (result != null && result.length > 0) {
            return new String(result, Charset.forName("UTF-8"));
        } else {
            return "";
        }
    }
}
