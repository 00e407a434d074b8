/*
 * Plain mutable holder for a byte array, an offset and an index.
 */
package app.nfc.io;

public class ReadBuffer
{
    public byte[] data = null;

    public int offset = 0;

    public int index = -1;

    public ReadBuffer()
    {
    }
}
