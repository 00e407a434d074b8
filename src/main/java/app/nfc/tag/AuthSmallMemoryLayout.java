/*
 * Maps a sector number to an integer access code from a configuration dump of a small tag, and
 * builds a key map whose values are empty byte arrays. checkAccess first picks a base code from
 * the sector's range using lock bits in bytes 10, 11 and 68, then may replace it using the start
 * page in byte 67 and bit 7 of byte 68.
 */
package app.nfc.tag;

import com.zendeno.libs.commons.DataUtils;

import java.util.HashMap;

public class AuthSmallMemoryLayout {

    /**
     * Each call builds a new map with new arrays, so a caller's changes to one result never reach
     * another.
     */
    public static HashMap<String, byte[]> getMemoryMap() {
        HashMap<String, byte[]> nTagMemoryMap = new HashMap<>();
        nTagMemoryMap.put("kWriteCMD", new byte[]{});
        nTagMemoryMap.put("kInitialMemoryValues", new byte[]{});
        nTagMemoryMap.put("kFirstUserMemorySector", new byte[]{});
        nTagMemoryMap.put("kLastUserMemorySector", new byte[]{});
        nTagMemoryMap.put("kBytesPerPage", new byte[]{});
        nTagMemoryMap.put("kAuthSector", new byte[]{});
        nTagMemoryMap.put("kPasswordSector", new byte[]{});
        nTagMemoryMap.put("kAuthCMD", new byte[]{});
        nTagMemoryMap.put("kDefaultPassword", new byte[]{});
        nTagMemoryMap.put("kAuthSet", new byte[]{});
        nTagMemoryMap.put("kAuthUnset", new byte[]{});
        nTagMemoryMap.put("kDefaultAuth", new byte[]{});

        return nTagMemoryMap;
    }

    /**
     * Byte 67 is read for every sector, so data needs at least 68 bytes; sectors 16 and 17 and the
     * password step also read byte 68. Negative sectors take the first branch.
     */
    public static int checkAccess(byte[] data, int sector) {
        int val;
        int access;

        // Sector 0 and 1: read only
        if (sector < 2) {
            access = 1;
        }
        // Sector 2: access from the low 3 bits of byte 10
        else if (sector < 3) {
            val = data[10] & (0b111);
            if (val == 0) {
                // No access
                access = 3;
            }
            else if (val == 7) {
                // Read only
                access = 1;
            } else {
                // Read and write
                access = 2;
            }
        }
        // Sector 3 to 15: read only bitcheck
        else if (sector < 16) {
            boolean isReadOnly = DataUtils.getBit(new byte[]{data[10], data[11]}, sector);
            if (isReadOnly) {
                access = 1;
            } else {
                // No access
                access = 3;
            }
        }
        // Sector 16 and 17: read only bit check (bit 6 of byte 68)
        else if (sector < 18) {
            // The shift sign-extends the byte, but masking with 1 keeps only bit 6.
            boolean isReadOnly = ((data[68] >> 6) & 1) == 1;
            if (isReadOnly) {
                access = 1;
            } else {
                access = 3;
            }
        }
        // Sector 18 and 19
        else if (sector < 20) {
            access = 4;
        }
        // Other sectors
        else {
            access = 0;
        }

        // Password protection, from the page in byte 67 on (0xFF: none)
        if (sector >= (data[67] & 0xFF) && sector > 2 && sector < 18) {
            // Only sectors 3 to 17 at or after the start page get here, so 0xFF never matches.
            // Example: byte 67 = 4 and sector 10 with its bit clear gives 3, which becomes 6 when
            // bit 7 is set and 5 otherwise; a read-only sector becomes 7 or stays 1.
            boolean isWriteAuthEnabled = ((data[68] >> 7) & 1) == 1;
            if (isWriteAuthEnabled) {
                if (access == 1) {
                    access = 7;
                } else {
                    access = 6;
                }
            }
            else if (access != 1) {
                access = 5;
            }
        }

        return access;
    }
}
