package app.nfc.tag;

import app.nfc.io.NfcIoHelper;

/**
 * Reads the data area size of a type 2 tag from its capability container (page 3, byte 2 times 8).
 */
public class CapacityReader {

    public static int readCapacity(NfcIoHelper ndefHelper) {
        if (ndefHelper == null || !ndefHelper.connectNfcA()) return -1;
        byte[] cc = ndefHelper.readBytesNfcA(new byte[] { 0x30, 0x03 });
        if (cc == null || cc.length < 4) return -1;
        return (cc[2] & 0xFF) * 8;
    }
}
