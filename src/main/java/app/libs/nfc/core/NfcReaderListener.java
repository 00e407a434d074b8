package app.libs.nfc.core;

import app.nfc.io.ReadBuffer;

/**
 * Callbacks of NfcReader. Every method has an empty default, so a screen implements only the
 * events it uses. Error codes are the NfcReader ERR_* values.
 */
public interface NfcReaderListener {
    default void onNfcReady() {}

    default void onNfcStopped() {}

    default void onAdapterError(int errorCode) {}

    default void onTagDiscovered(NfcTag tag) {}

    default void onTagLost() {}

    default void onReadStart() {}

    default void onTagRead(NfcTag tag) {}

    default void onRecordsRead(ReadBuffer readBuffer) {}

    default void onReadError(int errorCode) {}

    default void onWriteStart() {}

    default void onTagWritten(NfcTag tag) {}

    default void onWriteError(int errorCode) {}

    default void onEraseError(int errorCode) {}

    default void onTagFormatted(NfcTag tag) {}

    default void onFormatError(int errorCode) {}

    default void onTagLocked(NfcTag tag) {}

    default void onLockError(int errorCode) {}
}
