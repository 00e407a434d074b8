/*
 * Walks a MIFARE Classic tag sector by sector through the helper, either overwriting user blocks
 * with zeros or reading every block into one array. Both methods connect first. For each sector
 * they authenticate, convert the sector to its first block number and step through that sector's
 * blocks. Sectors that fail authentication are skipped without notice.
 */
package app.nfc.tag;

import app.nfc.io.NfcIoHelper;
import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.core.WDCore;

import java.util.HashMap;

public class NtagPageReader {

    /**
     * Writes a zero-filled block of kBytesPerPage bytes to every block of each authenticated
     * sector, except block numbers listed in kFormatSkipAds. It returns 1 once a block number
     * passes kLastUserMemorySector or all sectors are done. A failed write returns -1 at once, and
     * earlier blocks stay zeroed. A missing kBytesPerPage or kLastUserMemorySector throws inside
     * the try and gives -1.
     */
    public static int validateUserPages(NfcIoHelper ndefHelper, HashMap<String, byte[]> args) {
        if((ndefHelper == null) || (args==null)) return -1;
        if((!ndefHelper.isMifareClassicSupported())||(!ndefHelper.connectMifareClassic()))
            return -1;
        try {
            byte[] bytesPerPage = args.get("kBytesPerPage");
            // Both limits are read as the unsigned value of the first byte, so 0xFF means 255, not
            // -1.
            int kBytesPerPage = DataUtils.toUnsignedInt(bytesPerPage[0]);
            byte[] lastSector = args.get("kLastUserMemorySector");
            int kLastUserMemorySector = DataUtils.toUnsignedInt(lastSector[0]);
            byte[] lstAds = args.get("kFormatSkipAds");
            byte[] defValue = new byte[kBytesPerPage];
            for(int i=0; i<defValue.length; i++) defValue[i] = (byte)0;
            int sectorCount = ndefHelper.getMifareSectorCount();
            int nbBlocks, currentBlock;
            for (int sectorIndex = 0; sectorIndex < sectorCount; sectorIndex++) {
                if (ndefHelper.authenticateSector(sectorIndex)) {
                    nbBlocks = ndefHelper.getBlockCountInSector(sectorIndex);
                    currentBlock = ndefHelper.sectorToBlock(sectorIndex);
                    for (int i = 0; i < nbBlocks; i++) {
                        // Block numbers count across the whole tag. With a limit of 10, the walk
                        // writes blocks up to 10 and stops on 11, even in the middle of a sector.
                        if(currentBlock > kLastUserMemorySector)
                            return 1;
                        // The skip list is matched against the block number cast to a byte, so
                        // block 200 is looked up as -56. A null list skips nothing.
                        if((lstAds==null) || (DataUtils.indexOf(lstAds, (byte)currentBlock)==-1))
                        {
                            if(!ndefHelper.writeMifareBlock(currentBlock, defValue))
                                return -1;
                        }
                        currentBlock++;
                    }
                }
            }
            return 1;
        } catch (Exception e) {
            WDCore.logException(e);
        }
        return -1;
    }

    /**
     * Concatenates the blocks in sector order. Blocks of unauthenticated sectors are left out, so
     * later data moves to lower offsets. Returns null if no block was read. After a logged
     * exception, it returns whatever was gathered before it.
     */
    public static byte[] readAllPages(NfcIoHelper ndefHelper)
    {
        if((ndefHelper == null) || (!ndefHelper.isMifareClassicSupported())||(!ndefHelper.connectMifareClassic()))
            return null;
        byte[] tagBytes = null;
        try {
            int sectorCount = ndefHelper.getMifareSectorCount();
            int nbBlocks, currentBlock;
            for (int sectorIndex = 0; sectorIndex < sectorCount; sectorIndex++) {
                if (ndefHelper.authenticateSector(sectorIndex)) {
                    nbBlocks = ndefHelper.getBlockCountInSector(sectorIndex);
                    currentBlock = ndefHelper.sectorToBlock(sectorIndex);
                    for (int i = 0; i < nbBlocks; i++) {
                        byte[] data = ndefHelper.readMifareBlock(currentBlock);
                        if(tagBytes==null)
                            tagBytes = data;
                        else
                            tagBytes = DataUtils.concatBytes(tagBytes, data);
                        currentBlock++;
                    }
                }
            }
        } catch (Exception e) {
            WDCore.logException(e);
        }
        return tagBytes;
    }
}
