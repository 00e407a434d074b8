/*
 * Reads a tag's memory into one byte array through repeated raw reads over NfcIoHelper: page by
 * page over NfcA, or block by block over NfcV with requests addressed by the tag ID. readData
 * picks the route from the helper's support flags. Each read method connects its technology first
 * and stops at the first failed or unusable reply, returning what it has collected so far, or null
 * when nothing was read.
 */
package app.nfc.io;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.core.WDCore;

import java.util.Arrays;

public class TagDataReader
{
    /**
     * Shared helper; each connect made through it closes any other technology the helper has open.
     */
    private NfcIoHelper reader;

    public TagDataReader(NfcIoHelper readerParameter)
    {
        reader = readerParameter;
    }

    /**
     * Reads pages from index 0 upward and keeps only the first 4 bytes of each reply, so each
     * command adds one page. For example, three replies followed by a null give 12 bytes from
     * pages 0 to 2. The loop runs until readBytesNfcA returns null, a reply is shorter than 4
     * bytes, or an exception occurs.
     */
    private byte[] readType2Memory()
    {
        byte[] returnValue = null;

        if(reader.connectNfcA())
        {
            int readIndex = 0;

            byte[] byteArrayToWrite;

            // Set to 0 only when a read returns null; the other exits use break.
            int maxTries = 1;

            while(maxTries != 0)
            {
                try
                {
                    // command 0x30 with the current page index
                    byteArrayToWrite =
                            new byte[]
                                    {
                                            (byte) 0x30,
                                            (byte) readIndex
                                    };

                    byte[] readBytes = reader.readBytesNfcA(byteArrayToWrite);

                    if(readBytes == null)
                    {
                        maxTries = 0;
                    }
                    else
                    {
                        if(readBytes.length >= 4)
                        {
                            byte[] rangeReadBytes =
                                    Arrays.copyOfRange
                                            (
                                                    readBytes,
                                                    0,
                                                    4
                                            );

                            if(returnValue == null)
                            {
                                returnValue = rangeReadBytes;
                            }
                            else
                            {
                                returnValue = DataUtils.concatBytes(returnValue, rangeReadBytes);
                            }

                            readIndex++;
                        }
                        else
                        {
                            break;
                        }
                    }
                }
                catch (Exception e)
                {
                    WDCore.logException(e);
                    break;
                }
            }
        }

        return returnValue;
    }

    /**
     * Reads blocks from index 0 up to 1000 with a 12-byte request, appending each reply after its
     * 2-byte status. It stops at the first null reply or nonzero status, or once the block at
     * index 1000 has been appended.
     */
    private byte[] readNfcVData()
    {
        byte[] returnValue = null;

        if(reader.connectNfcV())
        {
            int readIndex = 0;

            byte[] byteArrayToWrite;

            // Each request needs at least 8 ID bytes; with a shorter ID the copy below throws out
            // of this method.
            byte[] uidBytes = reader.getTagId();

            int maxTries = 1;

            while(maxTries != 0)
            {
                // Bytes 0 and 1 are fixed, bytes 2 to 9 take the tag ID, byte 10 holds the low 8
                // bits of readIndex, and byte 11 is zero.
                byteArrayToWrite =
                        new byte[]
                                {
                                        (byte) 0x60,
                                        (byte) 0x23,
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) (readIndex & 0xFF),
                                        (byte) 0x00
                                };

                byte[] readBytes = null;

                // With a null ID nothing is sent, readBytes stays null, and the loop ends below.
                if(uidBytes != null)
                {
                    // the tag UID fills bytes 2..9 of the request
                    System.arraycopy(uidBytes, 0, byteArrayToWrite, 2, 8);

                    readBytes = reader.readBytesNfcV(byteArrayToWrite);
                }

                if(readBytes != null)
                {
                    // The first two reply bytes must be all zero ("0000" in hex) for the reply to
                    // count, and the rest of the reply is appended.
                    byte[] errCode = DataUtils.subBytes(readBytes, 0, 2);

                    byte[] rangeReadBytes =
                            DataUtils.subBytes
                                    (
                                            readBytes,
                                            2,
                                            readBytes.length - 2
                                    );

                    if("0000".equals(DataUtils.bytesToHex(errCode)))
                    {
                        if(returnValue == null)
                        {
                            // Starts from an empty array so that the concatenation always joins
                            // two arrays.
                            returnValue = new byte[0];
                        }

                        returnValue = DataUtils.concatBytes(returnValue, rangeReadBytes);

                        if(1000 > readIndex)
                        {
                            readIndex++;
                        }
                        else
                        {
                            break;
                        }
                    }
                    else
                    {
                        break;
                    }
                }
                else
                {
                    break;
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns null without a helper or tag. NfcA is read first, but when the tag also supports
     * NfcV the NfcV result replaces it, even when that result is null.
     */
    public byte[] readData()
    {
        byte[] returnValue = null;

        if(reader != null && reader.hasTag())
        {
            //check NFCA
            if(reader.isNfcASupported())
            {
                returnValue = readType2Memory();
            }

            if(reader.isNfcVSupported())
            {
                returnValue = readNfcVData();
            }

            reader.isNfcFSupported();
        }

        return returnValue;
    }
}
