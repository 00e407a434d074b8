/*
 * Wraps one Android NFC Tag and offers connect, raw transceive, MIFARE Classic and query calls
 * over its technologies, and most failures come back as a logged exception plus a null, false, 0
 * or -1 result instead of a throw. setTag reads the tag's tech list once into the support flags.
 * The get methods then create each technology object lazily and cache it. The connect methods
 * close every technology before connecting one, because Android lets only one technology of a tag
 * be connected at a time. Transceive and MIFARE calls first check that their technology is
 * connected, so the matching connect call must come first, and the NfcA, NfcF and NfcV sends can
 * reconnect once after a lost tag.
 */
package app.nfc.io;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.core.WDCore;

import java.util.Arrays;

/**
 * One instance holds at most one tag; replacing it through setTag closes the old tag's technology
 * objects and drops them.
 */
public class NfcIoHelper
{
    /**
     * Current tag; it stays null until a non-null tag is passed, and while it is null every method
     * that needs it returns its empty result.
     */
    private Tag tag = null;

    /**
     * Technology objects are each created lazily by their get method and cached until setTag
     * receives a different tag; connect methods reuse the cached object rather than creating a new
     * one.
     */
    private NfcA nfcA = null;

    private NfcB nfcB = null;

    private NfcF nfcF = null;

    private NfcV nfcV = null;

    private IsoDep isoDep = null;

    private MifareUltralight mifareUltralight = null;

    private MifareClassic mifareClassic = null;

    private Ndef ndef = null;

    private NdefFormatable ndefFormatable = null;

    /**
     * Support flags are recomputed by setTag from the tag's tech list; connect, transceive and
     * most query calls check their flag first, so a false flag makes that technology's calls
     * return their empty result.
     */
    private boolean supportsNfcA = false;

    private boolean supportsNfcB = false;

    private boolean supportsNfcF = false;

    private boolean supportsNfcV = false;

    private boolean supportsIsoDep = false;

    private boolean supportsMifareUltralight = false;

    private boolean supportsMifareClassic = false;

    private boolean supportsNdef = false;

    private boolean supportsNdefFormatable = false;

    /**
     * A null tag leaves the helper empty: tag stays null and every support flag stays false.
     */
    public NfcIoHelper(Tag tagParameter)
    {
        setTag(tagParameter);
    }

    /**
     * Returns true only when the technology is supported, its object exists and close() did not
     * throw; failures are logged, not thrown, and the other close methods follow the same rule.
     */
    private boolean closeIsoDep()
    {
        boolean returnValue = false;

        if(supportsIsoDep && isoDep != null)
        {
            try
            {
                isoDep.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    private boolean closeMifareClassic()
    {
        boolean returnValue = false;

        if(supportsMifareClassic && mifareClassic != null)
        {
            try
            {
                mifareClassic.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    private boolean closeMifareUltralight()
    {
        boolean returnValue = false;

        if(supportsMifareUltralight && mifareUltralight != null)
        {
            try
            {
                mifareUltralight.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    private boolean closeNdef()
    {
        boolean returnValue = false;

        if(supportsNdef && ndef != null)
        {
            try
            {
                ndef.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    private boolean closeNdefFormatable()
    {
        boolean returnValue = false;

        if(supportsNdefFormatable && ndefFormatable != null)
        {
            try
            {
                ndefFormatable.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Its true result is what lets readBytesNfcA and sendBytesNfcA go on to reconnect after a lost
     * tag.
     */
    private boolean closeNfcA()
    {
        boolean returnValue = false;

        if(supportsNfcA && nfcA != null)
        {
            try
            {
                nfcA.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    private boolean closeNfcB()
    {
        boolean returnValue = false;

        if(supportsNfcB && nfcB != null)
        {
            try
            {
                nfcB.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    private boolean closeNfcF()
    {
        boolean returnValue = false;

        if(supportsNfcF && nfcF != null)
        {
            try
            {
                nfcF.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    private boolean closeNfcV()
    {
        boolean returnValue = false;

        if(supportsNfcV && nfcV != null)
        {
            try
            {
                nfcV.close();
                returnValue = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Closes every technology object that exists and ignores the results; each connect method
     * calls this first because only one technology of a tag can be connected at a time. The
     * objects are closed but kept, so later get calls return the same instances.
     */
    private void closeAll()
    {
        closeNfcA();
        closeNfcB();
        closeNfcF();
        closeNfcV();
        closeIsoDep();
        closeMifareUltralight();
        closeMifareClassic();
        closeNdef();
        closeNdefFormatable();
    }

    /**
     * Returns the tag's ID bytes, or null when no tag is set; readNfcVData copies the first 8 of
     * them into each request.
     */
    public byte[] getTagId()
    {
        byte[] returnValue = null;

        if(tag != null)
        {
            returnValue = tag.getId();
        }

        return returnValue;
    }

    /**
     * Raw tech list of the tag, or null without a tag; setTag derives the support flags from this
     * same list.
     */
    public String[] getTechList()
    {
        String[] returnValue = null;

        if(tag != null)
        {
            returnValue = tag.getTechList();
        }

        return returnValue;
    }

    public boolean isIsoDepSupported()
    {
        return supportsIsoDep;
    }

    public boolean isMifareClassicSupported()
    {
        return supportsMifareClassic;
    }

    /**
     * Reports the live connection state and never creates the object itself, so it is false until
     * connectMifareClassic has run; every MIFARE sector and block call below uses it as its guard.
     */
    public boolean isMifareClassicConnected()
    {
        boolean returnValue = false;

        if(mifareClassic != null && mifareClassic.isConnected())
        {
            returnValue = true;
        }

        return returnValue;
    }

    public boolean isMifareUltralightSupported()
    {
        return supportsMifareUltralight;
    }

    /**
     * Compares the Ndef type string with the NFC Forum Type 1 identifier; getNdefType returns
     * "none" when Ndef is unavailable, so this check and the ones for types 2 to 4 are then false.
     */
    public boolean isNdefType1()
    {
        return "org.nfcforum.ndef.type1".equals(getNdefType());
    }

    public boolean isNdefType2()
    {
        return "org.nfcforum.ndef.type2".equals(getNdefType());
    }

    public boolean isNdefType3()
    {
        return "org.nfcforum.ndef.type3".equals(getNdefType());
    }

    public boolean isNdefType4()
    {
        return "org.nfcforum.ndef.type4".equals(getNdefType());
    }

    public boolean isNdefSupported()
    {
        return supportsNdef;
    }

    /**
     * Creates the Ndef object through getNdef and then reads the cached field; the result is false
     * when there is no tag, no Ndef support or the call throws.
     */
    public boolean canMakeReadOnly()
    {
        boolean returnValue = false;

        if(tag != null && getNdef() != null)
        {

            try
            {
                returnValue = ndef.canMakeReadOnly();
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    public boolean isNdefFormatableSupported()
    {
        return supportsNdefFormatable;
    }

    /**
     * Matches the Ndef type string Android reports for MIFARE Classic tags that carry NDEF data.
     */
    public boolean isMifareClassicNdef()
    {
        return "com.nxp.ndef.mifareclassic".equals(getNdefType());
    }

    /**
     * Uses the same pattern as canMakeReadOnly: false comes back when there is no tag or Ndef
     * object, or when the call throws, so false alone does not mean the tag is locked.
     */
    public boolean isWritable()
    {
        boolean returnValue = false;

        if(tag != null && getNdef() != null)
        {
            try
            {
                returnValue = ndef.isWritable();
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    public boolean isNfcASupported()
    {
        return supportsNfcA;
    }

    /**
     * True only when the cached NfcA object exists and is connected; readBytesNfcA and
     * sendBytesNfcA refuse to send otherwise.
     */
    public boolean isNfcAConnected()
    {
        boolean returnValue = false;

        if(nfcA != null && nfcA.isConnected())
        {
            returnValue = true;
        }

        return returnValue;
    }

    public boolean isNfcBSupported()
    {
        return supportsNfcB;
    }

    public boolean isNfcFSupported()
    {
        return supportsNfcF;
    }

    public boolean isNfcFConnected()
    {
        boolean returnValue = false;

        if(nfcF != null && nfcF.isConnected())
        {
            returnValue = true;
        }

        return returnValue;
    }

    public boolean isNfcVSupported()
    {
        return supportsNfcV;
    }

    public boolean isNfcVConnected()
    {
        boolean returnValue = false;

        if(nfcV != null && nfcV.isConnected())
        {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * TagDataReader.readData uses this as its entry check.
     */
    public boolean hasTag()
    {
        boolean returnValue = false;

        if(tag != null)
        {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * Null is ignored, so the previous tag and flags stay. Passing the same Tag object keeps the
     * open connection and cached objects and only recomputes the flags; a different object closes
     * everything first and drops the cached objects, so the get methods build new ones for the new
     * tag.
     */
    public void setTag(Tag tag)
    {
        if(tag != null)
        {
            if(tag != this.tag)
            {
                // Closing must come before the fields are nulled; otherwise the old tag's open
                // connection would lose its only reference here and could no longer be closed by
                // this helper.
                closeAll();

                nfcA = null;
                nfcB = null;
                nfcF = null;
                nfcV = null;
                isoDep = null;
                mifareUltralight = null;
                mifareClassic = null;
                ndef = null;
                ndefFormatable = null;
            }

            this.tag = tag;

            // A flag is true only when the list holds the exact class name, for example
            // "android.nfc.tech.NfcA" for NfcA.
            String[] techList = this.tag.getTechList();

            supportsNfcA = Arrays.asList(techList).contains(NfcA.class.getName());
            supportsNfcB = Arrays.asList(techList).contains(NfcB.class.getName());
            supportsNfcF = Arrays.asList(techList).contains(NfcF.class.getName());
            supportsNfcV = Arrays.asList(techList).contains(NfcV.class.getName());
            supportsIsoDep = Arrays.asList(techList).contains(IsoDep.class.getName());
            supportsMifareClassic = Arrays.asList(techList).contains(MifareClassic.class.getName());
            supportsMifareUltralight = Arrays.asList(techList).contains(MifareUltralight.class.getName());
            supportsNdef = Arrays.asList(techList).contains(Ndef.class.getName());
            supportsNdefFormatable = Arrays.asList(techList).contains(NdefFormatable.class.getName());
        }
    }

    /**
     * Uses a 50 ms transceive timeout; see connectMifareClassic(int).
     */
    public boolean connectMifareClassic()
    {
        return connectMifareClassic(50);
    }

    /**
     * Tries three MifareClassic key constants as Key A in order (factory default, NFC Forum,
     * MIFARE Application Directory), then the factory default as Key B, and stops at the first
     * success. When MIFARE Classic is unsupported or not connected it returns false without
     * trying, and a sector locked with any other key stays unauthenticated.
     */
    public boolean authenticateSector(int sectorIndex)
    {
        boolean returnBool = false;

        if(supportsMifareClassic && isMifareClassicConnected())
        {
            try
            {
                returnBool =
                        authenticateSectorKeyA(
                                sectorIndex,
                                MifareClassic.KEY_DEFAULT);

                if (!returnBool)
                {
                    returnBool =
                            authenticateSectorKeyA(
                                    sectorIndex,
                                    MifareClassic.KEY_NFC_FORUM);
                }

                if (!returnBool)
                {
                    returnBool =
                            authenticateSectorKeyA(
                                    sectorIndex,
                                    MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY);
                }

                if (!returnBool)
                {
                    returnBool =
                            authenticateSectorKeyB(
                                    sectorIndex,
                                    MifareClassic.KEY_DEFAULT);
                }
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnBool;
    }

    /**
     * Authenticates one sector for the readMifareBlock or writeMifareBlock calls that follow in
     * it; an out-of-range index or an I/O error is logged and gives false.
     */
    public boolean authenticateSectorKeyA(int sectorIndex, byte[] bytesKey)
    {
        boolean returnValue = false;

        if(supportsMifareClassic && isMifareClassicConnected())
        {
            try
            {
                returnValue = mifareClassic.authenticateSectorWithKeyA(sectorIndex, bytesKey);
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Retries once after a lost tag; see the two-argument form.
     */
    public byte[] readBytesNfcA(byte[] byteArrayToWrite)
    {
        return readBytesNfcA(byteArrayToWrite, true);
    }

    /**
     * Sends a raw NfcA frame and returns the tag's reply. The result is null when NfcA is
     * unsupported or not connected, when the input is null, or when the exchange fails. Only a
     * TagLostException with retry set triggers one close, reconnect and resend cycle; any other
     * exception returns null at once.
     */
    public byte[] readBytesNfcA(byte[] byteArrayToWrite, boolean retry)
    {
        byte[] returnValue = null;

        if(supportsNfcA && isNfcAConnected() && byteArrayToWrite != null)
        {
            try
            {
                WDCore.logDebug("NFCIOHelper", "ReadBytesNfcA: transceive " + DataUtils.bytesToHex(byteArrayToWrite));
                returnValue = nfcA.transceive(byteArrayToWrite);
            }
            catch (TagLostException tagLost)
            {
                // TagLostException is an IOException, so it has to be caught ahead of the general
                // Exception handler below for this branch to be reached.
                WDCore.logException(tagLost);

                if(retry == true)
                {
                    WDCore.logDebug("NFCIOHelper", "ReadBytesNfcA: tagLostException, try to reconnect");

                    // The && short-circuits: if closeNfcA returns false, for example because close
                    // threw, no reconnect is tried. Otherwise connectNfcA finds the object closed,
                    // so it runs closeAll, connect and the 50 ms timeout.
                    boolean reconnected = closeNfcA() && connectNfcA();

                    if(reconnected == true)
                    {
                        try
                        {
                            WDCore.logDebug("NFCIOHelper", "ReadBytesNfcA: transceive (2nd try) " + DataUtils.bytesToHex(byteArrayToWrite));
                            returnValue = nfcA.transceive(byteArrayToWrite);
                        }
                        catch (Exception e)
                        {
                            WDCore.logError("NFCIOHelper", "ReadBytesNfcA: connection ok, but no luck...");
                            WDCore.logException(e);
                            // This clears any partial value, so the caller sees the same null as
                            // for a first failure.
                            returnValue = null;
                        }
                    }
                    else
                    {
                        WDCore.logError("NFCIOHelper", "ReadBytesNfcA: cannot reconnect NfcA");
                    }
                }
            }
            catch (Exception e)
            {
                WDCore.logError("NFCIOHelper", "ReadBytesNfcA: IOException");
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Default 50 ms timeout, also used by the reconnects in readBytesNfcA and sendBytesNfcA.
     */
    public boolean connectNfcA()
    {
        return connectNfcA(50);
    }

    /**
     * When MIFARE Classic is already connected it returns true at once and leaves the existing
     * timeout unchanged. Otherwise it closes every technology, connects and sets the timeout in
     * milliseconds. It returns false without a tag, without support, or when connect throws; in
     * that last case the object stays cached but unconnected.
     */
    public boolean connectMifareClassic(int timeout)
    {
        boolean returnValue = false;

        if(supportsMifareClassic && tag != null)
        {
            if(isMifareClassicConnected() == true)
            {
                returnValue = true;
            }
            else
            {
                closeAll();

                try
                {
                    mifareClassic = getMifareClassic();

                    if(mifareClassic != null)
                    {
                        mifareClassic.connect();
                        mifareClassic.setTimeout(timeout);
                        returnValue = true;
                    }
                    else
                    {
                        WDCore.logDebug("NFCIOHelper", "connectMifareClassic: MifareClassic object is null");
                    }
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "connectMifareClassic: can't connect MifareClassic");
                    WDCore.logException(e);
                }
            }

        }

        return returnValue;
    }

    /**
     * Key B counterpart of authenticateSectorKeyA, with the same guards and the same
     * false-on-failure result.
     */
    public boolean authenticateSectorKeyB(int sectorIndex, byte[] bytesKey)
    {
        boolean returnValue = false;

        if(supportsMifareClassic && isMifareClassicConnected())
        {
            try
            {
                returnValue = mifareClassic.authenticateSectorWithKeyB(sectorIndex, bytesKey);
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    public byte[] readBytesNfcF(byte[] byteArrayToWrite)
    {
        return readBytesNfcF(byteArrayToWrite, true);
    }

    /**
     * NfcF version of readBytesNfcA with the same guards, the same single retry after a lost tag,
     * and null on every failure.
     */
    public byte[] readBytesNfcF(byte[] byteArrayToWrite, boolean retry)
    {
        byte[] returnValue = null;

        if(supportsNfcF && isNfcFConnected() && byteArrayToWrite != null)
        {
            try
            {
                WDCore.logDebug("NFCIOHelper", "ReadBytesNfcF: transceive " +
                        DataUtils.bytesToHex(byteArrayToWrite));
                returnValue = nfcF.transceive(byteArrayToWrite);
            }
            catch (TagLostException tagLost)
            {
                WDCore.logException(tagLost);

                if(retry == true)
                {
                    WDCore.logDebug("NFCIOHelper", "ReadBytesNfcF: tagLostException, try to reconnect");

                    // Reconnects through connectNfcF, which closes every technology and reconnects
                    // with the 50 ms default.
                    boolean reconnected = closeNfcF() && connectNfcF();

                    if(reconnected == true)
                    {
                        try
                        {
                            WDCore.logDebug("NFCIOHelper", "ReadBytesNfcF: transceive (2nd try) " +
                                    DataUtils.bytesToHex(byteArrayToWrite));
                            returnValue = nfcF.transceive(byteArrayToWrite);
                        }
                        catch (Exception e)
                        {
                            WDCore.logError("NFCIOHelper", "ReadBytesNfcF: connection ok, but no luck...");
                            WDCore.logException(e);
                            returnValue = null;
                        }
                    }
                    else
                    {
                        WDCore.logError("NFCIOHelper", "ReadBytesNfcF: cannot reconnect NfcF");
                    }
                }
            }
            catch (Exception e)
            {
                WDCore.logError("NFCIOHelper", "ReadBytesNfcF: IOException");
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    public boolean connectNfcF()
    {
        return connectNfcF(50);
    }

    /**
     * When NfcA is already connected this returns true and keeps the previous timeout, so a new
     * timeout only takes effect after a disconnect, for example after another technology's connect
     * has called closeAll.
     */
    public boolean connectNfcA(int timeout)
    {
        boolean returnValue = false;

        if(supportsNfcA && tag != null)
        {
            if(isNfcAConnected() == true)
            {
                returnValue = true;
            }
            else
            {
                closeAll();

                try
                {
                    nfcA = getNfcA();

                    if(nfcA != null)
                    {
                        nfcA.connect();
                        nfcA.setTimeout(timeout);
                        returnValue = true;
                    }
                    else
                    {
                        WDCore.logDebug("NFCIOHelper", "connectNfcA: NfcA object is null");
                    }
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "connectNfcA: can't connect NfcA");
                    WDCore.logException(e);
                }
            }

        }

        return returnValue;
    }

    /**
     * Writes one block of a sector that has already been authenticated, for example through
     * authenticateSector. MifareClassic.writeBlock expects exactly 16 bytes, and a wrong length,
     * missing authentication or I/O error is logged and returns false.
     */
    public boolean writeMifareBlock(int blockIndex, byte[] bytesToWrite)
    {
        boolean returnBoolean = false;

        if(supportsMifareClassic && isMifareClassicConnected())
        {

            try
            {
                WDCore.logDebug("NFCIOHelper", "writeMCBlock: index: " +
                        String.valueOf(blockIndex) + " values: " + DataUtils.bytesToHex(bytesToWrite));
                mifareClassic.writeBlock(blockIndex, bytesToWrite);
                returnBoolean = true;
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }

        }

        return returnBoolean;
    }

    public byte[] readBytesNfcV(byte[] byteArrayToWrite)
    {
        return readBytesNfcV(byteArrayToWrite, true);
    }

    /**
     * NfcV version of readBytesNfcA; readNfcVData in TagDataReader relies on its null result to
     * end its block loop.
     */
    public byte[] readBytesNfcV(byte[] byteArrayToWrite, boolean retry)
    {
        byte[] returnValue = null;

        if(supportsNfcV && isNfcVConnected() && byteArrayToWrite != null)
        {
            try
            {
                WDCore.logDebug("NFCIOHelper", "ReadBytesNfcV: transceive " +
                        DataUtils.bytesToHex(byteArrayToWrite));
                returnValue = nfcV.transceive(byteArrayToWrite);
            }
            catch (TagLostException tagLost)
            {
                WDCore.logException(tagLost);

                if(retry == true)
                {
                    WDCore.logDebug("NFCIOHelper", "ReadBytesNfcV: tagLostException, try to reconnect");

                    boolean reconnected = closeNfcV() && connectNfcV();

                    if(reconnected == true)
                    {
                        try
                        {
                            WDCore.logDebug("NFCIOHelper", "ReadBytesNfcV: transceive (2nd try) " +
                                    DataUtils.bytesToHex(byteArrayToWrite));
                            returnValue = nfcV.transceive(byteArrayToWrite);
                        }
                        catch (Exception e)
                        {
                            WDCore.logError("NFCIOHelper", "ReadBytesNfcV: connection ok, but no luck...");
                            WDCore.logException(e);
                            returnValue = null;
                        }
                    }
                    else
                    {
                        WDCore.logError("NFCIOHelper", "ReadBytesNfcV: cannot reconnect NfcV");
                    }
                }
            }
            catch (Exception e)
            {
                WDCore.logError("NFCIOHelper", "ReadBytesNfcV: IOException");
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    public boolean connectNfcV()
    {
        return connectNfcV(50);
    }

    /**
     * NfcF version of connectNfcA(int), with the same already-connected shortcut and the same
     * failure results.
     */
    public boolean connectNfcF(int timeout)
    {
        boolean returnValue = false;

        if(supportsNfcF && tag != null)
        {
            if(isNfcFConnected() == true)
            {
                returnValue = true;
            }
            else
            {
                closeAll();

                try
                {
                    nfcF = getNfcF();

                    if(nfcF != null)
                    {
                        nfcF.connect();
                        nfcF.setTimeout(timeout);
                        returnValue = true;
                    }
                    else
                    {
                        WDCore.logDebug("NFCIOHelper", "connectNfcF: NfcF object is null");
                    }
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "connectNfcF: can't connect NfcF");
                    WDCore.logException(e);
                }
            }

        }

        return returnValue;
    }

    /**
     * Sends and discards the reply, so true means only that transceive returned. Unlike
     * readBytesNfcA it always retries once after a lost tag, while other exceptions return false.
     */
    public boolean sendBytesNfcA(byte[] byteArrayToWrite)
    {
        boolean returnBoolean = false;

        if(supportsNfcA && isNfcAConnected() && byteArrayToWrite != null)
        {
            try
            {
                WDCore.logDebug("NFCIOHelper", "sendBytesNfcA: transceive " +
                        DataUtils.bytesToHex(byteArrayToWrite));
                nfcA.transceive(byteArrayToWrite);
                returnBoolean = true;
            }
            catch (TagLostException tagLost)
            {
                WDCore.logDebug("NFCIOHelper", "sendBytesNfcA: tagLostException, try to reconnect");

                WDCore.logException(tagLost);

                boolean reconnected =  closeNfcA() && connectNfcA();

                if(reconnected == true)
                {
                    try
                    {
                        WDCore.logDebug("NFCIOHelper", "sendBytesNfcA: transceive (2nd try) " +
                                DataUtils.bytesToHex(byteArrayToWrite));
                        nfcA.transceive(byteArrayToWrite);
                        returnBoolean = true;
                    }
                    catch (Exception e)
                    {
                        WDCore.logError("NFCIOHelper", "sendBytesNfcA: connection ok, but no luck...");
                        WDCore.logException(e);
                    }
                }
                else
                {
                    WDCore.logError("NFCIOHelper", "sendBytesNfcA: cannot reconnect NfcA");
                }
            }
            catch (Exception e)
            {
                WDCore.logError("NFCIOHelper", "sendBytesNfcA: IOException");
                WDCore.logException(e);
            }

        }

        return returnBoolean;
    }

    /**
     * When NfcV is already connected it returns true at once; otherwise it closes all technologies
     * first, and it returns false when there is no tag, no support, or connect throws.
     */
    public boolean connectNfcV(int timeout)
    {
        boolean returnValue = false;

        if(supportsNfcV && tag != null)
        {
            if(isNfcVConnected() == true)
            {
                returnValue = true;
            }
            else
            {
                closeAll();

                try
                {
                    nfcV = getNfcV();

                    if(nfcV != null)
                    {
                        nfcV.connect();
                        returnValue = true;
                    }
                    else
                    {
                        WDCore.logDebug("NFCIOHelper", "connectNfcV: NfcV object is null");
                    }
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "connectNfcV: can't connect NfcV");
                    WDCore.logException(e);
                }
            }
        }
        return returnValue;
    }

    /**
     * Reads the ATQA through the lazily obtained NfcA object without connecting it; the result is
     * null when there is no tag or NfcA support, or when the call throws.
     */
    public byte[] getAtqa()
    {
        byte[] returnValue = null;

        if(tag != null)
        {
            if(getNfcA() != null)
            {
                try
                {
                    returnValue = nfcA.getAtqa();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns 0 when MIFARE Classic is unsupported or not connected, or when the index is
     * rejected.
     */
    public int getBlockCountInSector(int sectorIndex)
    {
        int returnValue = 0;

        if(supportsMifareClassic && isMifareClassicConnected())
        {
            try
            {
                returnValue = mifareClassic.getBlockCountInSector(sectorIndex);
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Unlike getHistoricalBytes, this also needs NfcA support, so a tag whose IsoDep runs over
     * NfcB gives null here.
     */
    public byte[] getIsoDepHistoricalBytes()
    {
        byte[] returnValue = null;

        if(getNfcA() != null)
        {
            if(getIsoDep() != null)
            {
                try
                {
                    returnValue = isoDep.getHistoricalBytes();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Maps a sector to its first block index; for example, on a card with 4 blocks per sector,
     * sector 3 gives 12. The failure result 0 is also the real first block of sector 0, so the
     * value alone does not show a failure.
     */
    public int sectorToBlock(int sectorIndex)
    {
        int returnValue = 0;

        if(supportsMifareClassic && isMifareClassicConnected())
        {
            try
            {
                returnValue = mifareClassic.sectorToBlock(sectorIndex);
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Wraps the single DSFID byte in a one-element array so that null can mark failure.
     */
    public byte[] getDsfId()
    {
        byte[] returnValue = null;

        if(supportsNfcV)
        {
            if(getNfcV() != null)
            {
                try
                {
                    returnValue = new byte[]{ nfcV.getDsfId() };
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Reads IsoDep historical bytes from the lazily obtained object without connecting; the result
     * is null without a tag or IsoDep support, or when the call throws.
     */
    public byte[] getHistoricalBytes()
    {
        byte[] returnValue = null;

        if(tag != null)
        {
            if(getIsoDep() != null)
            {
                try
                {
                    returnValue = isoDep.getHistoricalBytes();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns the block read from the tag, or null when it is not connected, the sector is not
     * authenticated, the index is out of range or the read fails.
     */
    public byte[] readMifareBlock(int index)
    {
        byte[] returnValue = null;

        if(supportsMifareClassic && isMifareClassicConnected())
        {
            try
            {
                WDCore.logDebug("NFCIOHelper", "readMCBlock: index " + String.valueOf(index));
                returnValue = mifareClassic.readBlock(index);
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Lazy getter: it creates the IsoDep object once per tag and caches it, and the object stays
     * null without support or a tag. The other get methods work the same way, and getting an
     * object never connects it.
     */
    public IsoDep getIsoDep()
    {
        if(isoDep == null)
        {
            if(supportsIsoDep && tag != null)
            {
                try
                {
                    isoDep = IsoDep.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getIsoDep: can't get isoDep");
                    WDCore.logException(e);
                }
            }
        }

        return isoDep;
    }

    /**
     * The connection guard makes this return 0 unless MIFARE Classic is connected; a 1K card, for
     * example, reports 16 sectors.
     */
    public int getMifareSectorCount()
    {
        int returnValue = 0;

        if(supportsMifareClassic && isMifareClassicConnected())
        {
            try
            {
                returnValue = mifareClassic.getSectorCount();
            }
            catch (Exception e)
            {
                WDCore.logException(e);
            }
        }

        return returnValue;
    }

    /**
     * Unlike the sector queries, this needs no connection, only the lazily obtained object; -1
     * marks failure.
     */
    public int getMifareSize()
    {
        int returnValue = -1;

        if(tag != null)
        {
            if(getMifareClassic() != null)
            {
                try
                {
                    returnValue = mifareClassic.getSize();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns a MifareClassic TYPE constant, or -1 when there is no tag or support, or when the
     * call throws.
     */
    public int getMifareType()
    {
        int returnValue = -1;

        if(tag != null)
        {
            if(getMifareClassic() != null)
            {
                try
                {
                    returnValue = mifareClassic.getType();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns a MifareUltralight TYPE constant, or -1 when there is no tag or support, or when the
     * call throws.
     */
    public int getMifareUltralightType()
    {
        int returnValue = -1;

        if(tag != null)
        {
            if(getMifareUltralight() != null)
            {
                try
                {
                    returnValue =
                            mifareUltralight.getType();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * NfcF manufacturer bytes from the lazily obtained object, or null when NfcF is unsupported or
     * the call throws.
     */
    public byte[] getManufacturer()
    {
        byte[] returnValue = null;

        if(supportsNfcF)
        {
            if(getNfcF() != null)
            {
                try
                {
                    returnValue = nfcF.getManufacturer();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * connectMifareClassic stores this same cached object, so connecting and the size and type
     * queries share one instance per tag.
     */
    public MifareClassic getMifareClassic()
    {
        if(mifareClassic == null)
        {
            if(supportsMifareClassic && tag != null)
            {
                try
                {
                    mifareClassic = MifareClassic.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getMifareClassic: can't get mifareClassic");
                    WDCore.logException(e);
                }
            }
        }

        return mifareClassic;
    }

    /**
     * Cached like the other technology objects; getMifareUltralightType reads through it.
     */
    public MifareUltralight getMifareUltralight()
    {

        if(mifareUltralight == null)
        {
            if(supportsMifareUltralight && tag != null)
            {
                try
                {
                    mifareUltralight = MifareUltralight.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getMifareUltralight: can't get mifareUltralight");
                    WDCore.logException(e);
                }
            }
        }

        return mifareUltralight;
    }

    /**
     * Lazy Ndef object behind canMakeReadOnly, isWritable, getNdefMaxSize and getNdefType; this
     * helper never connects it.
     */
    public Ndef getNdef()
    {
        if(ndef == null)
        {
            if(supportsNdef && tag != null)
            {
                try
                {
                    ndef = Ndef.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getNdef: can't get Ndef");
                    WDCore.logException(e);
                }
            }
        }

        return ndef;
    }

    /**
     * Cached like the others, and closeAll closes it when present.
     */
    public NdefFormatable getNdefFormatable()
    {
        if(ndefFormatable == null)
        {
            if(supportsNdefFormatable && tag != null)
            {
                try
                {
                    ndefFormatable = NdefFormatable.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getNdefFormatable: can't get ndefFormatable");
                    WDCore.logException(e);
                }
            }
        }

        return ndefFormatable;
    }

    /**
     * Maximum NDEF message size from the tag's Ndef object; 0 marks missing Ndef support or a
     * failed call.
     */
    public int getNdefMaxSize()
    {
        int returnValue = 0;

        if(supportsNdef)
        {
            if(getNdef() != null)
            {
                try
                {
                    returnValue = ndef.getMaxSize();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns "none" rather than null when Ndef is unavailable, so the isNdefType checks can
     * compare without a null check.
     */
    public String getNdefType()
    {
        String returnValue = "none";

        if(supportsNdef)
        {
            if(getNdef() != null)
            {
                returnValue = ndef.getType();
            }
        }

        return returnValue;
    }

    /**
     * connectNfcA assigns this cached object to its field and connects it, so the ATQA and SAK
     * queries and the transceive calls all use one NfcA instance per tag.
     */
    public NfcA getNfcA()
    {
        if(nfcA == null)
        {
            if(supportsNfcA && tag != null)
            {
                try
                {
                    nfcA = NfcA.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getNfcA: can't get NfcA");
                    WDCore.logException(e);
                }
            }
        }

        return nfcA;
    }

    /**
     * Shared by connectNfcF, getManufacturer and getSystemCode.
     */
    public NfcF getNfcF()
    {
        if(nfcF == null)
        {
            if(supportsNfcF && tag != null)
            {
                try
                {
                    nfcF = NfcF.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getNfcF: can't get nfcF");
                    WDCore.logException(e);
                }
            }
        }

        return nfcF;
    }

    /**
     * Shared by connectNfcV and getDsfId.
     */
    public NfcV getNfcV()
    {

        if(nfcV == null)
        {
            if(supportsNfcV && tag != null)
            {
                try
                {
                    nfcV = NfcV.get(tag);
                }
                catch (Exception e)
                {
                    WDCore.logDebug("NFCIOHelper", "getNfcV: can't get nfcV");
                    WDCore.logException(e);
                }
            }
        }

        return nfcV;
    }

    /**
     * Returns the SAK as Android reports it, or -1 when there is no tag or NfcA support, or when
     * the call throws.
     */
    public short getSak()
    {
        short returnValue = -1;

        if(tag != null)
        {
            if(getNfcA() != null)
            {
                try
                {
                    returnValue = nfcA.getSak();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * NfcF system code, null on failure, as with getManufacturer.
     */
    public byte[] getSystemCode()
    {
        byte[] returnValue = null;

        if(supportsNfcF)
        {
            if(getNfcF() != null)
            {
                try
                {
                    returnValue = nfcF.getSystemCode();
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Current tag, null until a non-null tag has been set.
     */
    public Tag getTag()
    {
        return tag;
    }
}
