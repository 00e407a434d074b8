package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.libs.nfc.core.NfcReader;
import app.libs.nfc.core.NfcReaderListener;
import app.libs.nfc.core.NfcTag;
import app.nfc.io.NfcIoHelper;
import app.nfc.io.TagDataReader;
import app.nfc.tag.AuthLargeMemoryLayout;
import app.nfc.tag.AuthMediumMemoryLayout;
import app.nfc.tag.AuthSmallMemoryLayout;
import app.nfc.tag.BasicMemoryLayout;
import app.nfc.tag.LegacyMemoryLayout;
import app.nfc.tag.NtagHelper;
import app.nfc.tag.NtagPageReader;
import app.nfc.tag.Topaz1024Access;
import app.nfc.tag.Topaz512Access;
import app.nfc.tag.Topaz512Validator;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;

/**
 * Reads the whole memory of the next tag (TagDataReader, or NtagPageReader for MIFARE Classic) and
 * lists it one page or block a row, in hex, ASCII, UTF-8 or as the access state of each page.
 */
public class ReadMemoryActivity extends AppCompatActivity implements NfcReaderListener, InfoDialogFragment.DialogListener {
    // Access state codes of the memory layout classes, 0 to 7
    private static final int[] accessStrings = new int[]{StringResources.memory_access_unknown, StringResources.memory_access_read_only,
            StringResources.memory_access_partially_writable, StringResources.memory_access_readable_writable, StringResources.memory_access_write_only,
            StringResources.memory_access_write_password_protected, StringResources.memory_access_read_write_password_protected,
            StringResources.memory_access_read_only_password_protected};
    public NfcReader nfcReader;
    private InfoDialogFragment dialogFragment;
    private ListView listView;
    private ArrayList<String> rows = new ArrayList<String>();
    private byte[] memory;
    private int bytesPerRow;
    private boolean type1;
    // Storage size byte of GET_VERSION (6), 0 when the tag has none
    private int storageSize;
    private int shownView = IdResources.menu_show_hex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_memory);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));

        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        listView = (ListView) findViewById(IdResources.mylistview_memory);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));

        nfcReader = new NfcReader(this);
        nfcReader.setListener(this);
        nfcReader.init();
        // The memory is read raw in ReadMemoryTask, not as NDEF
        nfcReader.writeMode = true;

        showDialog(InfoDialogFragment.createWaitOptions(ResourceIds.anim_approach, getString(StringResources.read_memory), getString(StringResources.approach_nfc_tag), true));
    }

    private void showDialog(java.util.HashMap<String, String> options) {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = InfoDialogFragment.newInstance(R.layout.dialog_info, options);
        dialogFragment.setDialogListener(this);
        dialogFragment.show(getFragmentManager(), "tagDialog");
    }

    @Override
    public void onDialogDismissed() {
    }

    // Cancel while waiting for a tag leaves the screen
    @Override
    public void onDialogCancelClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcReader.resume();
    }

    @Override
    protected void onPause() {
        nfcReader.pause();
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        nfcReader.handleIntent(intent);
    }

    @Override
    public void onAdapterError(int adapterStatus) {
        ToastUtils.showToastOnUiThread(this, getString(adapterStatus == -3 ? StringResources.err_adapter_disable : StringResources.err_adapter_unknow));
    }

    @Override
    public void onTagDiscovered(NfcTag tag) {
        new ReadMemoryTask().execute(new NfcIoHelper(tag.getTag()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.memory_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == IdResources.menu_export) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, android.text.TextUtils.join("\n", rows));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(StringResources.memory_export)));
            return true;
        } else if (id == IdResources.menu_show_hex || id == IdResources.menu_show_ascii || id == IdResources.menu_show_utf8 || id == IdResources.menu_show_access) {
            shownView = id;
            showMemory();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Access state of a page, from the layout of the tag's model
    private int checkAccess(int sector) {
        if (type1) return Topaz512Validator.getSegmentState(memory, sector);
        switch (storageSize) {
            case 0x0B: return AuthSmallMemoryLayout.checkAccess(memory, sector);
            case 0x0E: return AuthMediumMemoryLayout.checkAccess(memory, sector);
            case 0x0F: return AuthLargeMemoryLayout.checkAccess(memory, sector);
            case 0x11: return Topaz512Access.getAccessState(memory, sector);
            case 0x13: return Topaz1024Access.getAccessState(memory, sector);
            default: return memory.length > 64 ? LegacyMemoryLayout.checkAccess(memory, sector) : BasicMemoryLayout.checkAccess(memory, sector);
        }
    }

    // MIFARE Classic: access bits C1 C2 C3 of the block's group in its sector trailer (bytes 7 and 8)
    private String classicAccess(int block) {
        int first = block < 128 ? block / 4 * 4 : block - (block - 128) % 16;
        int group = block < 128 ? block - first : (block - first) / 5;
        int trailer = (block < 128 ? first + 3 : first + 15) * 16;
        String bits = "" + (memory[trailer + 7] >> (4 + group) & 1) + (memory[trailer + 8] >> group & 1) + (memory[trailer + 8] >> (4 + group) & 1);
        return getString(getResources().getIdentifier("memory_access_mifare_classic_" + (group == 3 ? "2" : "1") + bits, "string", getPackageName()));
    }

    private void showMemory() {
        if (memory == null) return;
        ArrayList<String> shown = new ArrayList<String>();
        try {
            for (int i = 0; i * bytesPerRow < memory.length; i++) {
                String hex = DataUtils.bytesToHex(DataUtils.subBytes(memory, i * bytesPerRow, Math.min(bytesPerRow, memory.length - i * bytesPerRow)));
                String value;
                if (shownView == IdResources.menu_show_ascii) {
                    value = DataUtils.decodeAscii(hex).replaceAll("\\p{Cntrl}", ".");
                } else if (shownView == IdResources.menu_show_utf8) {
                    value = DataUtils.decodeUtf8(hex).replaceAll("\\p{Cntrl}", ".");
                } else if (shownView == IdResources.menu_show_access) {
                    value = bytesPerRow == 16 ? classicAccess(i) : getString(accessStrings[checkAccess(i)]);
                } else {
                    value = DataUtils.insertSeparatorEvery(hex, " ", 2, false);
                }
                shown.add(getString(StringResources.memory_sector_title, i) + "  " + value);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // The dump ends before the lock or configuration bytes of the tag's layout
            new AlertDialog.Builder(this).setTitle(StringResources.error_read_memory_missing_address_title)
                    .setMessage(StringResources.error_read_memory_missing_address_message)
                    .setPositiveButton(StringResources.error_read_memory_missing_address_ok, null).show();
            return;
        }
        rows.clear();
        rows.addAll(shown);
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Reads the memory off the UI thread; the page size is 16 bytes for MIFARE Classic blocks, 4
     * otherwise. GET_VERSION is sent after the dump, as a tag without it stops answering.
     */
    private class ReadMemoryTask extends AsyncTask<NfcIoHelper, Void, byte[]> {
        private int readBytesPerRow;
        private boolean readType1;
        private int readStorageSize;

        @Override
        protected byte[] doInBackground(NfcIoHelper... io) {
            boolean classic = io[0].isMifareClassicSupported();
            byte[] dump = classic ? NtagPageReader.readAllPages(io[0]) : new TagDataReader(io[0]).readData();
            byte[] version = NtagHelper.readConfigPage(io[0]);
            readBytesPerRow = classic ? 16 : 4;
            readType1 = io[0].isNdefType1();
            readStorageSize = version != null && version.length > 6 ? version[6] & 0xFF : 0;
            return dump;
        }

        @Override
        protected void onPostExecute(byte[] dump) {
            if (dump == null) {
                showDialog(InfoDialogFragment.createInfoOptions(ResourceIds.error, getString(StringResources.read_memory), getString(StringResources.read_memory_error), getString(StringResources.valid_button)));
                return;
            }
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            memory = dump;
            bytesPerRow = readBytesPerRow;
            type1 = readType1;
            storageSize = readStorageSize;
            showMemory();
        }
    }
}
