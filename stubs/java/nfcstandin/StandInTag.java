package nfcstandin;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Arrays;

/**
 * Stand-in for an NFC tag (device stand-in, not app code): an NTAG213-type tag held in memory
 * (45 pages of 4 bytes), or an NTAG215 (135 pages) or NTAG216 (231 pages), that answers the
 * platform's tag service calls. NDEF read/write, format and make read-only work on the NDEF TLV
 * in that memory; raw NfcA/MifareUltralight exchanges READ (0x30), WRITE (0xA2), GET_VERSION
 * (0x60) and PWD_AUTH (0x1B) are computed from it.
 * Usage: {@code StandInTag t = new StandInTag(message); Intent i = t.intent();} then give the
 * Intent to the activity (ActivityController.newIntent or ShadowStandInNfcAdapter.present).
 */
public class StandInTag implements INfcTag {
    public final byte[] memory;
    private final int pages;
    private final byte[] uid = {0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
    private boolean authenticated;

    /** A formatted NTAG213 holding the message (null: an empty NDEF TLV). */
    public StandInTag(NdefMessage message) {
        this(message, 45);
    }

    /** A formatted tag of 45, 135 or 231 pages: the NDEF area is pages 4 to pages - 6, the configuration the last 4. */
    public StandInTag(NdefMessage message, int pages) {
        this.pages = pages;
        memory = new byte[pages * 4];
        System.arraycopy(uid, 0, memory, 0, 3);
        System.arraycopy(uid, 3, memory, 4, 4);
        System.arraycopy(new byte[]{(byte) 0xE1, 0x10, (byte) ((pages - 9) / 2), 0x00}, 0, memory, 12, 4);
        memory[(pages - 4) * 4 + 3] = (byte) 0xFF;                 // AUTH0: no page protected
        Arrays.fill(memory, (pages - 2) * 4, (pages - 1) * 4, (byte) 0xFF); // PWD
        writeNdef(message);
    }

    /** The platform Tag over this memory: NfcA, MifareUltralight, Ndef. */
    public Tag tag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[]{0x44, 0x00});
        Bundle ultralight = new Bundle();
        ultralight.putBoolean("isulc", false);
        Bundle ndef = new Bundle();
        ndef.putParcelable("ndefmsg", readNdef());
        ndef.putInt("ndefmaxlength", (pages - 9) * 4 - (pages > 45 ? 4 : 2));
        ndef.putInt("ndefcardstate", isWritable() ? 2 : 1);
        ndef.putInt("ndeftype", 2);
        return new Tag(uid, new int[]{1, 9, 6}, new Bundle[]{nfcA, ultralight, ndef}, 1, 0L, this);
    }

    public android.content.Intent intent() {
        android.content.Intent intent = new android.content.Intent(android.nfc.NfcAdapter.ACTION_TAG_DISCOVERED);
        intent.putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag());
        intent.putExtra(android.nfc.NfcAdapter.EXTRA_ID, uid);
        return intent;
    }

    private boolean isWritable() {
        return memory[15] == 0x00;
    }

    /** The NDEF TLV (0x03, length in 1 byte or 0xFF and 2 bytes, message, 0xFE) at page 4. */
    private NdefMessage readNdef() {
        int start = memory[17] == (byte) 0xFF ? 20 : 18;
        int length = start == 20 ? (memory[18] & 0xFF) << 8 | memory[19] & 0xFF : memory[17] & 0xFF;
        if (memory[16] != 0x03 || length == 0) return null;
        try {
            return new NdefMessage(Arrays.copyOfRange(memory, start, start + length));
        } catch (Exception e) {
            return null;
        }
    }

    private void writeNdef(NdefMessage message) {
        byte[] bytes = message != null ? message.toByteArray() : new byte[0];
        int start = bytes.length < 255 ? 18 : 20;
        Arrays.fill(memory, 16, (pages - 5) * 4, (byte) 0);
        memory[16] = 0x03;
        memory[17] = (byte) (start == 18 ? bytes.length : 0xFF);
        memory[18] = (byte) (bytes.length >> 8); // the 2-byte length, or the message's start
        memory[19] = (byte) bytes.length;
        System.arraycopy(bytes, 0, memory, start, bytes.length);
        memory[start + bytes.length] = (byte) 0xFE;
    }

    private byte[] exchange(byte[] data) {
        switch (data[0]) {
            case 0x30: {
                if ((data[1] & 0xFF) >= pages) return null; // NAK past the last page
                byte[] out = new byte[16];
                for (int i = 0; i < 16; i++) out[i] = memory[((data[1] & 0xFF) * 4 + i) % memory.length];
                return out;
            }
            case (byte) 0xA2: {
                int page = data[1] & 0xFF;
                if (page < 2 || page >= pages || (page >= (memory[(pages - 4) * 4 + 3] & 0xFF) && !authenticated)) return null;
                System.arraycopy(data, 2, memory, page * 4, 4);
                return new byte[]{0x0A};
            }
            case 0x60:
                return new byte[]{0x00, 0x04, 0x04, 0x02, 0x01, 0x00, (byte) (pages == 45 ? 0x0F : pages == 135 ? 0x11 : 0x13), 0x03};
            case 0x1B:
                authenticated = Arrays.equals(Arrays.copyOfRange(data, 1, 5), Arrays.copyOfRange(memory, (pages - 2) * 4, (pages - 1) * 4));
                return authenticated ? Arrays.copyOfRange(memory, (pages - 1) * 4, (pages - 1) * 4 + 2) : null;
            default:
                return null;
        }
    }

    @Override public TransceiveResult transceive(int handle, byte[] data, boolean raw) {
        byte[] out = data != null && data.length > 0 ? exchange(data) : null;
        return out != null ? new TransceiveResult(TransceiveResult.RESULT_SUCCESS, out) : new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
    }

    @Override public NdefMessage ndefRead(int handle) { return readNdef(); }

    @Override public int ndefWrite(int handle, NdefMessage message) {
        if (!isWritable()) return -1;
        writeNdef(message);
        return 0;
    }

    @Override public int ndefMakeReadOnly(int handle) {
        memory[15] = 0x0F;
        memory[10] = (byte) 0xFF;
        memory[11] = (byte) 0xFF;
        return 0;
    }

    @Override public int formatNdef(int handle, byte[] key) {
        if (!isWritable()) return -1;
        writeNdef(null);
        return 0;
    }

    @Override public boolean ndefIsWritable(int handle) { return isWritable(); }
    @Override public boolean isNdef(int handle) { return memory[12] == (byte) 0xE1; }
    @Override public boolean canMakeReadOnly(int ndefType) { return true; }
    @Override public int connect(int handle, int technology) { authenticated = false; return 0; }
    @Override public int reconnect(int handle) { return 0; }
    @Override public int[] getTechList(int handle) { return new int[]{1, 9, 6}; }
    @Override public boolean isPresent(int handle) { return true; }
    @Override public Tag rediscover(int handle) { return tag(); }
    @Override public int setTimeout(int technology, int timeout) { return 0; }
    @Override public int getTimeout(int technology) { return 0; }
    @Override public void resetTimeouts() {}
    @Override public int getMaxTransceiveLength(int technology) { return 253; }
    @Override public boolean getExtendedLengthApdusSupported() { return false; }
    @Override public boolean isTagUpToDate(long cookie) { return true; }
    @Override public IBinder asBinder() { return null; }
}
