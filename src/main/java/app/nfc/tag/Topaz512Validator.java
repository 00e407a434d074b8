/*
 * Checks a tag over NfcA and reads segment lock states from a memory dump. verifyTopaz512Tag
 * connects and appends the tag UID to three commands. It sends them in a fixed order and succeeds
 * only if every send reports true. getSegmentState turns bytes 112 to 127 of a dump into a code of
 * 0, 1, 2 or 3 for one segment. getSegmentParameterMap returns a new map of named byte arrays on
 * each call.
 */
package app.nfc.tag;

import app.nfc.io.NfcIoHelper;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.core.WDCore;

import java.util.HashMap;

public class Topaz512Validator {


	public static HashMap<String, byte[]> getSegmentParameterMap() {
		HashMap<String, byte[]> segParameterMap = new HashMap<String, byte[]>();

		segParameterMap.put("kWriteCMD", new byte[]{});
		segParameterMap.put("kReadSegCMD", new byte[]{});
		segParameterMap.put("kInitialMemoryValues", new byte[]{});
		segParameterMap.put("kFirstUserMemorySector", new byte[]{});
		segParameterMap.put("kLastUserMemorySector", new byte[]{});
		segParameterMap.put("kFormatSkipAds", new byte[]{});
		segParameterMap.put("kBytesPerPage", new byte[]{});
		segParameterMap.put("", new byte[]{});
		segParameterMap.put("kTotalBlocksPerSeg", new byte[]{});
		return segParameterMap;
	}


	public static boolean verifyTopaz512Tag(NfcIoHelper nfcIo) {
		if (nfcIo == null) {
			WDCore.logError("Topaz512", "Error : can't get NFCIOHelper");
			return false;
		}
		// A null helper or a failed connection is logged and reported as false before any command
		// is built or sent.
		if (!nfcIo.connectNfcA()) {
			WDCore.logError("Topaz512", "Error : can't connect NfcA");
			return false;
		}
		byte[] cmd = new byte[] {};
		byte[] cmdCheckData0xF0 = new byte[] {};
		byte[] cmdCheckData_F0 = new byte[] {};

		try {
			byte[] uid = nfcIo.getTagId();
			// A missing UID is turned into an exception, so the catch block logs it and returns
			// false.
			if (uid == null) {
				throw new Exception();
			}
			// append the tag UID to each command
			cmd = DataUtils.concatBytes(cmd, uid);
			cmdCheckData0xF0 = DataUtils.concatBytes(cmdCheckData0xF0, uid);
			cmdCheckData_F0 = DataUtils.concatBytes(cmdCheckData_F0, uid);

			boolean res = false;

			// Send command

			res = nfcIo.sendBytesNfcA(cmd);
			// Sending stops at the first send that returns false, and the later commands are never
			// sent.
			if (!res) {
				return false;
			}
			res = nfcIo.sendBytesNfcA(cmdCheckData0xF0);
			if (!res) {
				return false;
			}
			res = nfcIo.sendBytesNfcA(cmdCheckData_F0);
			if (!res) {
				return false;
			}

			return true;

		} catch (Exception e) {
			WDCore.logException(e);
			return false;
		}
	}


	public static int getSegmentState(byte[] memoryDump, int currentSeg) {
		// Segment 0 and any negative segment skip every lookup and give 1.
		if (currentSeg >= 1) {
			// Segments 1 to 13 read byte 112 as the low half and byte 113 as the high half of one
			// word. Segment 9 tests bit 9, which is bit 1 of byte 113: set gives 1, clear gives 3.
			if (currentSeg < 14) {
				// find bit is 0 or 1
				if ((((((memoryDump[112 + 1] & 0xFF) << 8) | (memoryDump[112] & 0xFF))
						>> currentSeg) & 1) == 1) {
					return 1;

				} else {
					return 3;
				}

			} else if (currentSeg < 15) {
				// Segment 14 gives 3 for the pair 0x01 then 0xE0, 1 when both bytes are 0xFF, and
				// 2 for any other pair.
				if ((memoryDump[112] == (byte) (Integer.parseInt("01", 16))) && (memoryDump[113] == (byte) (Integer.parseInt("e0", 16)))) {
					return 3;
				} else if ((memoryDump[112] == (byte) (Integer.parseInt("FF", 16))) && (memoryDump[113] == (byte) (Integer.parseInt("FF", 16)))) {
					return 1;
				} else {
					return 2;
				}

			} else if (currentSeg < 16) {
				// Segment 15 checks bytes 122 to 127: all zero gives 3, all 0xFF (read as -1 in a
				// signed byte) gives 1, and any mix gives 2.
				if ((memoryDump[122] == (byte) (Integer.parseInt("00", 16))) && (memoryDump[123] == (byte) (Integer.parseInt("00", 16))) && (memoryDump[124] == (byte) (Integer.parseInt("00", 16))) && (memoryDump[125] == (byte) (Integer.parseInt("00", 16))) && (memoryDump[126] == (byte) (Integer.parseInt("00", 16))) && (memoryDump[127] == (byte) (Integer.parseInt("00", 16)))) {
					return 3;
				} else if ((memoryDump[122] == -1) && (memoryDump[123] == -1) && (memoryDump[124] == -1) && (memoryDump[125] == -1) && (memoryDump[126] == -1) && (memoryDump[127] == -1)) {
					return 1;
				} else {
					return 2;
				}
			} else if (currentSeg < 33) {
				// find bit is 0 or 1
				if ((((((memoryDump[122 + 1] & 0xFF) << 8) | (memoryDump[122] & 0xFF))
						>> (currentSeg - 16)) & 1) == 1) {
					// Segments 16 to 32 use bytes 122 and 123 with bit index segment - 16, so
					// segment 20 tests bit 4 of byte 122.
					return 1;

				} else {
					return 3;

				}
			} else if (currentSeg < 49) {
				// find bit is 0 or 1
				if ((((((memoryDump[124 + 1] & 0xFF) << 8) | (memoryDump[124] & 0xFF))
						>> (currentSeg - 33)) & 1) == 1) {
					// Segments 33 to 48 use bytes 124 and 125; segment 40 tests bit 7 of byte 124.
					return 1;

				} else {
					return 3;
				}
			} else if (currentSeg < 65) {
				// find bit is 0 or 1
				if ((((((memoryDump[126 + 1] & 0xFF) << 8) | (memoryDump[126] & 0xFF))
						>> (currentSeg - 49)) & 1) == 1) {
					// Segments 49 to 64 use bytes 126 and 127; segment 60 tests bit 11, which is
					// bit 3 of byte 127.
					return 1;
				} else {
					return 3;
				}
			} else {
				// Segment 65 or higher gives 0 without reading the dump.
				return 0;
			}
		} else {
			// Segment 0
			return 1;
		}
	}

}
