/*
 * Maps a sector number of a tag memory dump to an access code from 0 to 7, and supplies a new map
 * of named byte-array parameters on each call. getAccessState first picks a base code from the
 * lock or configuration bytes that cover the sector's range. A read-protection boundary in byte
 * 911 and flags in byte 912 may then replace that code.
 */
package app.nfc.tag;

import com.zendeno.libs.commons.DataUtils;

import java.util.HashMap;

public class Topaz1024Access {

	public static HashMap<String, byte[]> getParameterMap() {
		HashMap<String, byte[]> parameterMap = new HashMap<String, byte[]>();


		parameterMap.put("kWriteCMD", new byte[]{});
		parameterMap.put("kInitialMemoryValues", new byte[]{});
		parameterMap.put("kOTPOldVersion", new byte[]{});
		parameterMap.put("kInitialMemoryValuesOldVersion", new byte[]{});
		parameterMap.put("kFirstUserMemorySector", new byte[]{});
		parameterMap.put("kLastUserMemorySector", new byte[]{});
		parameterMap.put("kBytesPerPage", new byte[]{});
		parameterMap.put("kAuthSector", new byte[]{});
		parameterMap.put("kPasswordSector", new byte[]{});
		parameterMap.put("kAuthCMD", new byte[]{});
		parameterMap.put("kDefaultPassword", new byte[]{});
		parameterMap.put("kAuthSet", new byte[]{});
		parameterMap.put("kAuthUnset", new byte[]{});
		parameterMap.put("kDefaultAuth", new byte[]{});

		return parameterMap;
	}

	/**
	 * Returns the access state of a sector, read from the lock and
	 * configuration bytes of the memory dump.
	 * 
	 * @param memoryDump
	 *            tag memory dump
	 * @param sector
	 *            int sector
	 * @return int access state code (0 to 7)
	 */
	public static int getAccessState(byte memoryDump[], int sector) {

		int memoryAccess = 0;


		if (sector < 2) {
			memoryAccess = 1;
		} else if (sector < 3) {
			// Sector 2 reads the low three bits of byte 10: all set gives 1, none set gives 3, and
			// any mix gives 2.
			int byteDLB = memoryDump[10] & 7;
			switch (byteDLB) {
				case 7:
					memoryAccess = 1;
					break;
				case 0:
					memoryAccess = 3;
					break;
				default:
					memoryAccess = 2;
					break;
			}
		} else if (sector < 16) {
			// Sectors 3 to 15 test the bit whose index equals the sector number in bytes 10 and
			// 11.
			byte dataTabStaticLockBytes[] = {memoryDump[10], memoryDump[11]};
			if (DataUtils.getBit(dataTabStaticLockBytes, sector)) {
				memoryAccess = 1;
			} else {
				memoryAccess = 3;
			}
		} else if (sector < 226) {
			// one lock bit per group of 16 sectors
			int dynamicSector = (sector - 16) / 16;
			// Example: sector 50 gives (50 - 16) / 16 = 2, so bit 2 of bytes 904 and 905 decides.
			byte dataTabDLBits[] = {memoryDump[904], memoryDump[905]};
			if (DataUtils.getBit(dataTabDLBits, dynamicSector)) {
				memoryAccess = 1;
			} else {
				memoryAccess = 3;
			}
		} else if (sector < 227) {
			int configByte = memoryDump[906] & 0x7f;
			switch (configByte) {
				case 127:
					memoryAccess = 1;
					break;
				case 0:
					memoryAccess = 3;
					break;
				default:
					memoryAccess = 2;
					break;
			}
		} else if (sector < 229) {
			// Sectors 227 and 228 follow bit 6 of byte 912. Sectors 229 and 230 are fixed at 4,
			// and any higher sector is 0.
			if (((memoryDump[912] >> 6) & 0x01) == 1) {
				memoryAccess = 1;
			} else {
				memoryAccess = 3;
			}
		} else if (sector < 231) {
			memoryAccess = 4;
		} else {
			memoryAccess = 0;
		}

		// Read Protection
		if ((sector >= (memoryDump[911] & 0xFF)) && (sector > 2) && (sector < 229)) {
			// Byte 911 is masked to 0..255, so 0x80 acts as 128. For sectors 3 to 228 at or above
			// it, a set bit 7 of byte 912 turns 1 into 7 and every other code into 6; for example,
			// sector 200 with base 3 gives 6.
			if (((memoryDump[912] >> 7) & 0x01) == 1) {
				if (memoryAccess == 1) {
					memoryAccess = 7;
				} else {
					memoryAccess = 6;
				}
			} else {

				if (memoryAccess != 1) {
					memoryAccess = 5;
				}

			}
		}

		return memoryAccess;
	}

}
