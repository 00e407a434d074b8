/*
 * Gives tag-level operations on a Type 2 tag reached through the NfcA helper. These cover checking
 * a signature over the tag id, inferring an authentication type from a read page, and sending a
 * fixed command sequence chosen by that type. They also read the configuration page or a raw dump.
 * Every method first checks the helper for null, and several also require NfcA support, Type 2 and
 * a successful connectNfcA before sending anything. getTagType combines a byte from readConfigPage
 * with a capacity bucket into a type string.
 */
package app.nfc.tag;

import app.nfc.io.NfcIoHelper;
import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.core.WDCore;

import java.util.HashMap;

public class NtagHelper {


    /**
     * The tag id is the signed data, and the result is the verifier's 1, 0 or -1. -1 is also
     * returned for a null helper, or when reading the id or decoding the hex throws.
     */
    public static int verifyTagSignature(NfcIoHelper ndefHelper, String signatureHex) {
        if (ndefHelper == null) return -1;

        try {
            byte[] tagId = ndefHelper.getTagId();
            byte[] signatureBytes = DataUtils.hexToBytes(signatureHex);
            return EcdsaVerifier.verifySignature(tagId, signatureBytes);
        } catch (Exception e) {
            WDCore.logException(e);
        }
        return -1;
    }

	public static int detectAuthType(NfcIoHelper ndefHelper, HashMap<String, byte[]> args) {
        byte[] tabReturn = null;
		if (ndefHelper == null) return -1;

		if (ndefHelper.isNfcASupported() && ndefHelper.isNdefType2() && ndefHelper.connectNfcA()) {

		}
		else
			return -1;

        // args must hold kAuthSector and kDefaultAuth. The first kAuthSector byte picks the page
        // read with command 0x30. Nothing here catches, so a missing key or a failed read throws
        // out of this method.
        tabReturn = ndefHelper.readBytesNfcA(new byte[] { 0x30, args.get("kAuthSector")[0]});
        if(tabReturn==null) return -1;
        // Byte 3 of the response is compared with the first kDefaultAuth byte: equal gives 3,
        // otherwise 2. A response shorter than 4 bytes throws instead of returning -1.
        if(args.get("kDefaultAuth")[0]==tabReturn[3]) return 3;
        return 2;
	}
	
	
	public static boolean configureTag(NfcIoHelper ndefHelper, int authType) {
		if (ndefHelper == null) {
		    WDCore.logError("NFCTagNTAG", "Error : can't get NFCIOHelper");
		    return false;
        }
		if (ndefHelper.connectNfcA()) {
			try {
				// With authType -1 the type is inferred from the summary read. The first prefix
				// test gives 4 if the 0x60 read answers and 1 if it does not. The second test runs
				// afterwards, so a match there sets 3 whatever the first test chose.
				if (authType == -1) {
					String summary = DataUtils.bytesToHex(ndefHelper.readBytesNfcA(new byte[] {}));
                    if(summary!=null && !summary.isEmpty()) {
                        if (summary.startsWith("")) {
                            if(ndefHelper.readBytesNfcA(new byte[] { 0x60 })!=null)
                                authType = 4;
                            else
                                authType = 1;
                        }
                        if (summary.startsWith("")) {
                            authType = 3;
                        }
                    }
				}
                // Types 1, 31 and 4 share one three-command sequence, and 3 has its own. Every
                // other value gets two commands, including -1 when no prefix matched. The first
                // failed send stops the sequence with false, and the commands before it stay sent.
                if(authType==1 || authType==31 || authType==4)
                {
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                }
                else if(authType==3)
                {
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                }
                else {
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                    if (!ndefHelper.sendBytesNfcA(new byte[] {}))
                        return false;
                }
			}
			catch (Exception e) {
                // A read or send that throws is logged and reported as false, the same as a failed
                // send.
                WDCore.logException(e);
				return false;
			}
            return true;
		}
        else
            WDCore.logError("NFCTagNTAG", "Error : can't connect NfcA");
        return false;
	}

	public static byte[] readConfigPage(NfcIoHelper ndefHelper) {
		if (ndefHelper == null) return null;
		if (ndefHelper.isNfcASupported()&& ndefHelper.isNdefType2() && ndefHelper.connectNfcA()) {
			// Returns the reply to the single-byte 0x60 command. It returns null when the helper
			// is null, the tag is not NfcA Type 2 or the connection fails.
			return ndefHelper.readBytesNfcA(new byte[] { 0x60 });
		}
		return null;
	}

	public static String getTagType(NfcIoHelper ndefHelper) {
		if (ndefHelper == null) return "";
		if (ndefHelper.isNdefSupported() && ndefHelper.isNdefType2()) {
			String ret = "NTAG2";
            byte bAdd = 0;
            try {
                // Byte 4 of the config reply is appended as a signed decimal number. A null, short
                // or failing read leaves it at 0, so the string then starts with NTAG20.
                byte[] extraData = NtagHelper.readConfigPage(ndefHelper);
                if(extraData != null)
                    bAdd = extraData[4];
            }
			catch (Exception e)
			{}
            ret = ret + bAdd;
            // A capacity of -1 gives null, unlike the empty string returned for a tag that is not
            // Type 2. The appended digit is 0 up to 64, 1 for 65-96, 2 for 97-128, 3 for 129-256,
            // 5 for 257-512 and 6 above that. For example, byte 4 of 0x04 and a capacity of 144
            // give NTAG243.
            int iCapacity = CapacityReader.readCapacity(ndefHelper);
            if(iCapacity==-1)
                return null;
            if(iCapacity<=64) ret = ret + "0";
            if(iCapacity>64 && iCapacity<=96) ret = ret + "1";
            if(iCapacity>96 && iCapacity<=128) ret = ret + "2";
            if(iCapacity>128 && iCapacity<=256) ret = ret + "3";
            if(iCapacity>256 && iCapacity<=512) ret = ret + "5";
            if(iCapacity>512) ret = ret + "6";
            return ret;
        }
		return "";
	}
	
	public static byte[] readTagData(NfcIoHelper ndefHelper) {
		if (ndefHelper == null) return null;
		byte[] baRet = null;
		if (ndefHelper.isNfcASupported() && ndefHelper.isNdefType2() && ndefHelper.connectNfcA()) {
			try {
                // Null is returned when the preconditions fail or the read throws, and a thrown
                // exception is logged.
                baRet = ndefHelper.readBytesNfcA(new byte[] {});
			}
			catch (Exception e) {
                WDCore.logException(e);
			}
		}
		return baRet;
	}
}
