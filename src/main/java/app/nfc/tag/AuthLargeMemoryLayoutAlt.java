package app.nfc.tag;

import com.zendeno.libs.commons.DataUtils;

import java.util.HashMap;

public class AuthLargeMemoryLayoutAlt {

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
        // Sector 16 to 39: read only bit check, one bit per pair of sectors
        else if (sector < 40) {
            int bitNumber = (sector - 16) / 2;
            boolean isReadOnly = DataUtils.getBit(new byte[]{data[160], data[161]}, bitNumber);
            if (isReadOnly) {
                access = 1;
            } else {
                access = 3;
            }
        }
        // Sector 40: access from the low 6 bits of byte 162
        else if (sector < 41) {
            val = data[162] & 0x3f;
            if (val == 0) {
                // No access
                access = 3;
            }
            else if (val == 63) {
                // Read only
                access = 1;
            } else {
                // Read and write
                access = 2;
            }
        }
        // Sector 41 and 42: read only bit check (bit 6 of byte 168)
        else if (sector < 43) {
            boolean isReadOnly = ((data[168] >> 6) & 1) == 1;
            if (isReadOnly) {
                access = 1;
            } else {
                access = 3;
            }
        }
        // Sector 43 and 44
        else if (sector < 45) {
            access = 4;
        }
        // Other sectors
        else {
            access = 0;
        }

        // Password protection, from the page in byte 167 on (0xFF: none)
        if (sector >= (data[167] & 0xFF) && sector > 2 && sector < 43) {
            boolean isWriteAuthEnabled = ((data[168] >> 7) & 1) == 1;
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
