package app.nfc.tag;

import app.nfc.io.NfcIoHelper;
import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.core.WDCore;

import java.util.Arrays;
import java.util.HashMap;

public class LegacyMemoryLayout {

    // Get memory map array
    public static HashMap<String, byte[]> getMemoryMap() {
        HashMap<String, byte[]> nTagMemoryMap = new HashMap<>();
        nTagMemoryMap.put("kWriteCMD", new byte[]{});
        nTagMemoryMap.put("kInitialMemoryValues", new byte[]{});
        nTagMemoryMap.put("kFirstUserMemorySector", new byte[]{});
        nTagMemoryMap.put("kLastUserMemorySector", new byte[]{});
        nTagMemoryMap.put("kBytesPerPage", new byte[]{});
        return nTagMemoryMap;
    }

    public static int checkAccess(byte[] data, int sector) {
        // Sector 0 and 1: read only
        if (sector < 2) {
            return 1;
        }
        // Sector 2: access from the low 3 bits of byte 10
        else if (sector < 3) {
            int val = data[10] & (0b111);
            if (val == 0) {
                // No access
                return 3;
            }
            else if (val == 7) {
                // Read only
                return 1;
            } else {
                // Read and write
                return 2;
            }
        }
        // Sector 3 to 15: read only bitcheck
        else if (sector < 16) {
            boolean isReadOnly = DataUtils.getBit(new byte[]{data[10], data[11]}, sector);
            if (isReadOnly) {
                return 1;
            } else {
                // No access
                return 3;
            }
        }
        // Sector 16 to 39: read only bit check, one bit per group of 4 sectors
        else if (sector < 40) {
            int bitNumber = (sector - 16) / 4;
            int sectorControlField = ((data[160] << 8) | (data[161] & 0xFF));
            if (bitNumber < 3) {
                bitNumber = 9 + bitNumber;
            } else {
                bitNumber = 10 + (bitNumber);
            }
            if ((sectorControlField & (1 << bitNumber)) != 0) {
                // Read only
                return 1;
            } else {
                // No access
                return 3;
            }
        }
        // Sector 40: both control bytes set or both cleared
        else if (sector < 41) {
            if ((data[160] == -1) && (data[161] == -1)) {
                // Read only
                return 1;
            }
            if ((data[160] == 0) && (data[161] == 0)) {
                // No access
                return 3;
            }
            // Read and write
            return 2;
        }
        // Sector 41: Read only bit check
        else if (sector < 42) {
            if ((data[161] & 1) == 1) {
                // Read only
                return 1;
            } else {
                // No access
                return 3;
            }
        }

        // Default
        return 0;
    }

    // Verify Memory values
    public static boolean verifyMemory(NfcIoHelper mNfcIoHelper) {
        if ((mNfcIoHelper == null) || (!mNfcIoHelper.isNfcASupported()) || (!mNfcIoHelper.connectNfcA())) {
            return true;
        }
        try {
            byte[] tmpMemUID = mNfcIoHelper.readBytesNfcA(new byte[]{});
            byte[] tmpMemBase = mNfcIoHelper.readBytesNfcA(new byte[]{});
            if ((tmpMemUID == null) || (tmpMemBase == null)) {
                return true;
            }
            return Arrays.equals(Arrays.copyOfRange(tmpMemUID, 0, tmpMemUID.length - 5), Arrays.copyOfRange(tmpMemBase, 4, tmpMemBase.length - 1));
        } catch (Exception e) {
            WDCore.logException(e);
            return true;
        }

    }
}
