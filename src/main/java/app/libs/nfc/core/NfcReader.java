package app.libs.nfc.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import com.zendeno.libs.core.WDCore;

/**
 * The app's NFC reader: created by an Activity, it checks the adapter, enables foreground
 * dispatch while the Activity is resumed, takes the tag from the Intent given to handleIntent and
 * reads (unless writeMode is set), writes, erases, formats and locks NDEF tags, reporting each
 * outcome or ERR_* code to its listener.
 */
public class NfcReader {
    public static final int ERR_NO_ADAPTER = -1;
    public static final int ERR_NOT_NDEF = -2;
    public static final int ERR_ADAPTER_DISABLED = -3;
    public static final int ERR_READ_ONLY = -4;
    public static final int ERR_TOO_LARGE = -5;
    public static final int ERR_IO = -6;

    private final Activity activity;
    private NfcReaderListener listener = new NfcReaderListener() {};
    private String filter;
    private NfcAdapter adapter;
    private PendingIntent pendingIntent;
    public boolean writeMode = false;

    public NfcReader(Activity activity) {
        this.activity = activity;
    }

    public void setListener(NfcReaderListener listener) {
        this.listener = listener;
    }

    /** A MIME type that tags must carry to be dispatched; null takes every tag. */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void init() {
        adapter = NfcAdapter.getDefaultAdapter(activity);
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        listener.onNfcReady();
    }

    /** Reports ERR_NO_ADAPTER or ERR_ADAPTER_DISABLED to the listener; true when the adapter is on. */
    public boolean checkAdapter() {
        if (adapter == null) {
            listener.onAdapterError(ERR_NO_ADAPTER);
            return false;
        }
        if (!adapter.isEnabled()) {
            listener.onAdapterError(ERR_ADAPTER_DISABLED);
            return false;
        }
        return true;
    }

    public void resume() {
        if (!checkAdapter()) return;
        IntentFilter[] filters = null;
        if (filter != null) {
            IntentFilter ndefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            try {
                ndefFilter.addDataType(filter);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                WDCore.logException(e);
            }
            filters = new IntentFilter[]{ndefFilter};
        }
        adapter.enableForegroundDispatch(activity, pendingIntent, filters, null);
    }

    public void pause() {
        if (adapter != null && adapter.isEnabled()) {
            adapter.disableForegroundDispatch(activity);
        }
        listener.onNfcStopped();
    }

    public void handleIntent(Intent intent) {
        Tag platformTag = intent != null ? (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) : null;
        if (platformTag == null) return;
        NfcTag tag = new NfcTag(platformTag);
        listener.onTagDiscovered(tag);
        if (!writeMode) {
            readTag(tag);
        }
    }

    public void readTag(NfcTag tag) {
        listener.onReadStart();
        Ndef ndef = Ndef.get(tag.getTag());
        if (ndef == null) {
            listener.onReadError(ERR_NOT_NDEF);
            return;
        }
        try {
            ndef.connect();
            tag.setNdefMessage(ndef.getNdefMessage());
        } catch (Exception e) {
            WDCore.logException(e);
            listener.onReadError(ERR_IO);
            return;
        } finally {
            close(ndef);
        }
        listener.onTagRead(tag);
    }

    public void writeTag(NfcTag tag, NdefMessage message) {
        listener.onWriteStart();
        int result = write(tag, message);
        if (result == 1) listener.onTagWritten(tag);
        else listener.onWriteError(result);
    }

    /** Writes a message holding one empty record. */
    public void eraseTag(NfcTag tag) {
        int result = write(tag, new NdefMessage(new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)));
        if (result == 1) listener.onTagWritten(tag);
        else listener.onEraseError(result);
    }

    public void formatTag(NfcTag tag) {
        NdefFormatable formatable = NdefFormatable.get(tag.getTag());
        if (formatable == null) {
            listener.onFormatError(ERR_NOT_NDEF);
            return;
        }
        try {
            formatable.connect();
            formatable.format(new NdefMessage(new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)));
        } catch (Exception e) {
            WDCore.logException(e);
            listener.onFormatError(ERR_IO);
            return;
        } finally {
            close(formatable);
        }
        listener.onTagFormatted(tag);
    }

    public void lockTag(NfcTag tag) {
        Ndef ndef = Ndef.get(tag.getTag());
        if (ndef == null) {
            listener.onLockError(ERR_NOT_NDEF);
            return;
        }
        boolean locked;
        try {
            ndef.connect();
            locked = ndef.canMakeReadOnly() && ndef.makeReadOnly();
        } catch (Exception e) {
            WDCore.logException(e);
            locked = false;
        } finally {
            close(ndef);
        }
        if (locked) listener.onTagLocked(tag);
        else listener.onLockError(ERR_IO);
    }

    /** 1 on success, else an ERR_* code. A blank formatable tag is formatted with the message. */
    private int write(NfcTag tag, NdefMessage message) {
        Ndef ndef = Ndef.get(tag.getTag());
        if (ndef == null) {
            NdefFormatable formatable = NdefFormatable.get(tag.getTag());
            if (formatable == null) return ERR_NOT_NDEF;
            try {
                formatable.connect();
                formatable.format(message);
                tag.setNdefMessage(message);
                return 1;
            } catch (Exception e) {
                WDCore.logException(e);
                return ERR_IO;
            } finally {
                close(formatable);
            }
        }
        try {
            ndef.connect();
            if (!ndef.isWritable()) return ERR_READ_ONLY;
            if (message.getByteArrayLength() > ndef.getMaxSize()) return ERR_TOO_LARGE;
            ndef.writeNdefMessage(message);
            tag.setNdefMessage(message);
            return 1;
        } catch (Exception e) {
            WDCore.logException(e);
            return ERR_IO;
        } finally {
            close(ndef);
        }
    }

    private static void close(android.nfc.tech.TagTechnology technology) {
        try {
            technology.close();
        } catch (Exception e) {
            WDCore.logException(e);
        }
    }
}
