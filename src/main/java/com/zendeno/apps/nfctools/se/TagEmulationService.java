package com.zendeno.apps.nfctools.se;

import android.nfc.NdefMessage;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.zendeno.libs.core.ProfileStore;

import java.util.Arrays;

/**
 * Answers a card reader as an NFC Forum Type 4 tag holding the record list's NDEF message, while
 * the emulate option has ProfileStore enabled.
 */
public class TagEmulationService extends HostApduService {
    private static final byte[] SELECT_APPLICATION = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07,
            (byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};
    private static final byte[] SELECT_CC_FILE = {0x00, (byte) 0xA4, 0x00, 0x0C, 0x02, (byte) 0xE1, 0x03};
    private static final byte[] SELECT_NDEF_FILE = {0x00, (byte) 0xA4, 0x00, 0x0C, 0x02, (byte) 0xE1, 0x04};
    // Capability container: version 2.0, MLe 0x3B, MLc 0x34, NDEF file E104 of at most 0x7FFF bytes,
    // read free, write denied
    private static final byte[] CC_FILE = {0x00, 0x0F, 0x20, 0x00, 0x3B, 0x00, 0x34,
            0x04, 0x06, (byte) 0xE1, 0x04, 0x7F, (byte) 0xFF, 0x00, (byte) 0xFF};
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] NOT_FOUND = {0x6A, (byte) 0x82};

    private boolean appSelected;
    private byte[] selectedFile;

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        if (!ProfileStore.getInstance().isEnabled()) {
            return NOT_FOUND;
        }
        if (startsWith(apdu, SELECT_APPLICATION)) {
            appSelected = true;
            selectedFile = null;
            return OK;
        }
        if (appSelected && startsWith(apdu, SELECT_CC_FILE)) {
            selectedFile = CC_FILE;
            return OK;
        }
        if (appSelected && startsWith(apdu, SELECT_NDEF_FILE)) {
            NdefMessage message = ProfileStore.getInstance().buildNdefMessage();
            if (message == null) {
                return NOT_FOUND;
            }
            // NDEF file: 2-byte length, then the message
            byte[] ndef = message.toByteArray();
            selectedFile = new byte[ndef.length + 2];
            selectedFile[0] = (byte) (ndef.length >> 8);
            selectedFile[1] = (byte) ndef.length;
            System.arraycopy(ndef, 0, selectedFile, 2, ndef.length);
            return OK;
        }
        // READ BINARY: offset in P1-P2, length in Le
        if (selectedFile != null && apdu.length >= 5 && apdu[0] == 0x00 && apdu[1] == (byte) 0xB0) {
            int offset = ((apdu[2] & 0xFF) << 8) | (apdu[3] & 0xFF);
            int length = apdu[4] & 0xFF;
            if (offset > selectedFile.length) {
                return new byte[]{0x6B, 0x00};
            }
            byte[] data = Arrays.copyOfRange(selectedFile, offset, Math.min(offset + length, selectedFile.length));
            byte[] response = Arrays.copyOf(data, data.length + 2);
            System.arraycopy(OK, 0, response, data.length, 2);
            return response;
        }
        return NOT_FOUND;
    }

    @Override
    public void onDeactivated(int reason) {
        appSelected = false;
        selectedFile = null;
    }

    private static boolean startsWith(byte[] apdu, byte[] command) {
        return apdu != null && apdu.length >= command.length
                && Arrays.equals(Arrays.copyOf(apdu, command.length), command);
    }
}
