/*
 * Gives an integer access code for a sector from bytes 10 and 11 of a configuration dump, and a
 * fresh map of five keys to empty byte arrays.
 */
package app.nfc.tag;

import com.zendeno.libs.commons.DataUtils;

import java.util.HashMap;

public class BasicMemoryLayout {

    public static HashMap<String, byte[]> getMemoryMap() {
        HashMap<String, byte[]> nTagMemoryMap = new HashMap<>();
        nTagMemoryMap.put("kWriteCMD", new byte[]{});
        nTagMemoryMap.put("kInitialMemoryValues", new byte[]{});
        nTagMemoryMap.put("kFirstUserMemorySector", new byte[]{});
        nTagMemoryMap.put("kLastUserMemorySector", new byte[]{});
        nTagMemoryMap.put("kBytesPerPage", new byte[]{});
        return nTagMemoryMap;
    }

    /**
     * Sectors 0 and 1, and any negative sector, read no data and return 1; sector 2 needs byte 10,
     * sectors 3 to 15 need bytes 10 and 11, and 16 or more returns 0.
     */
    public static int checkAccess(byte[] data, int sector) {
        // Sector 0 and 1: read only
        if (sector < 2) {
            return 1;
        }
        // Sector 2: access from the low 3 bits of byte 10
        else if (sector < 3) {
            // Example: byte 10 = 0x0D masks to 5, giving read and write.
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

        // Default
        return 0;
    }

}
