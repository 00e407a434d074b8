/*
 * Static helpers for converting between numeric text, hex, binary and byte arrays, for splitting
 * and joining strings, and for a few numeric conversions. No state is kept besides the HEX_DIGITS
 * lookup table. The only internal calls are decodeAscii and decodeUtf8 handing off to hexToString.
 * Failures differ by method: formatZeroPadded and hexToString log through WDCore and return null
 * or an empty string, getBit returns false, and the others let parse and index exceptions reach
 * the caller.
 */
package com.zendeno.libs.commons;

import com.zendeno.libs.core.WDCore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DataUtils {

    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static float celsiusToFahrenheit(float celsius) {
        // celsius to Fahrenheit op
        return (float) (celsius * 1.8) + 32.0F;
    }

    /**
     * Get byte as integer (unsigned byte as int)
     */
    public static int toUnsignedInt(byte value) {
        // Masking stops sign extension, so (byte) 0xF0, which is -16, gives 240.
        return value & 0xff;
    }

    /**
     * Search array for value
     * @return index of the first match, or -1 if not found
     */
    public static int indexOf(byte[] array, byte value) {
        for(int i=0; i < array.length; i++) {
            if(array[i] == value)
                return i;
        }
        return -1;
    }

    /**
     * Read text from input stream
     * @return text read until the end of the stream or the first read error
     */
    public static String readText(InputStream inputStream) {
        // InputStreamReader here uses the platform default charset, and every line, the last
        // included, gets '\n' appended, so "a\r\nb" comes back as "a\nb\n".
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder btext = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                btext.append(line);
                btext.append('\n');
            }
        } catch (IOException e) {
            WDCore.logException(e);
        } finally {
            try {
                // The stream is closed whether or not reading failed, so after a read error the
                // caller still gets the text collected so far, and the stream can't be reused.
                inputStream.close();
            } catch (IOException e) {
                WDCore.logException(e);
            }
        }
        return btext.toString();
    }

    public static String binaryToHex(String content) {
        // The text is parsed as base 2 and printed as lowercase hex, so "11111010" gives "fa";
        // non-binary text throws NumberFormatException to the caller.
        int val = Integer.parseInt(content, 2);
        return Integer.toHexString(val);
    }

    public static String formatZeroPadded(String content, int length) {
        String result = null;

        try {
            int val = Integer.parseInt(content);
            // This builds a pattern like "%05d", so "42" with length 5 gives "00042"; non-numeric
            // input is logged and null is returned.
            result = String.format("%0" + String.valueOf(length) + "d", val);
        } catch (Exception e) {
            WDCore.logException(e);
        }

        return result;
    }

    public static String hexToString(String content, String charsetName) {
        String result = "";

        try {
            // There are two hex digits per byte, so a 6-character input fills a 3-byte buffer; an
            // odd length makes the last substring call throw, and the catch returns the empty
            // string.
            ByteBuffer buffer = ByteBuffer.allocate(content.length() / 2);
            for (int i = 0; i < content.length(); i+=2) {
                String output = content.substring(i, i+2);
                byte b = (byte) Integer.parseInt(output, 16);
                buffer.put(b);
            }
            ((Buffer) buffer).rewind();

            // The buffer has been rewound to position 0 so decode reads every byte written; an
            // unknown charset name throws, is logged and leaves the result empty.
            Charset cs = Charset.forName(charsetName);
            CharBuffer cb = cs.decode(buffer);
            result = cb.toString();
        } catch (Exception e) {
            WDCore.logException(e);
        }

        return result;
    }

    public static String joinChunks(String content, String separator, int max) {
        StringBuilder sb = new StringBuilder(content.length() + separator.length() * (content.length() / max) +1);

        String sep = "";

        // Divide string in sequence of n chars
        int index = 0;
        while (index < content.length()) {
            // sep is empty on the first pass, so there is no leading separator: "abcdefg" with "-"
            // and 3 gives "abc-def-g", and Math.min keeps the shorter last chunk in range.
            sb.append(sep).append(content.substring(index, Math.min(index + max, content.length())));
            index += max;
            sep = separator;
        }

        return sb.toString();
    }


    public static String decodeAscii(String data) {
        return hexToString(data, "US-ASCII");
    }

    public static String decodeUtf8(String data) {
        return hexToString(data, "UTF-8");
    }


    public static String binaryToDecimal(String data) {
        return String.valueOf(Integer.parseInt(data, 2));
    }

    public static String hexToBinaryPadded(String data, int length) {
        // "A" with length 8 becomes "1010", then zeros are prepended to give "00001010"; results
        // longer than length are never cut.
        int i = Integer.parseInt(data, 16);
        String hexaString = Integer.toBinaryString(i);
        StringBuilder sb = new StringBuilder(hexaString);

        while (sb.length() < length) {
            sb.insert(0, "0");
        }

        return sb.toString();
    }

    public static String insertSeparatorEvery(String data, String separator, int length, boolean end) {
        // Insert separator every n chars in data
        int i = 0;
        StringBuilder sb = new StringBuilder(data);
        // This runs once per full chunk, and the + i shifts each position past the i one-character
        // separators already inserted: "abcdef" with ":" and 2 inserts at 2, 5 and 8, giving
        // "ab:cd:ef:".
        while (i < data.length() / length) {
            sb.insert((i+1) * length + i, separator);
            ++i;
        }

        // Only when end is false and the last chunk was full is the final character, the trailing
        // separator, dropped, so "ab:cd:ef:" becomes "ab:cd:ef"; "abcde" gives "ab:cd:e" with
        // nothing removed.
        if (!end && i > 0 && data.length() % length == 0) {
            // Remove last separator
            return sb.substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking keeps negative bytes in 0..255 before they are split into nibbles, so {0x0A,
            // (byte) 0xFF} gives the uppercase "0AFF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static boolean getBit(byte[] bytes, int bit) {
        try {
            // Bits count from the least significant bit of bytes[0] upward: bit 10 reads bit 2 of
            // bytes[1]. An index past the array is caught and reported as false.
            int index = bit / 8;
            int offset = bit - index*8;
            return ((bytes[index] >> offset) & 1) == 1;
        } catch (Exception e) {
            // not in array
            return false;
        }
    }

    public static byte[] subBytes(byte[] array, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(array, offset, result, 0, length);
        return result;
    }


    public static byte[] hexToBytes(String hex)  {
        if(hex == null) {
            return null;
        }

        // Null input or fewer than two characters gives null; an odd trailing digit is ignored
        // because length rounds down, so "ABC" gives the single byte 0xAB.
        if(hex.length() < 2) {
            return null;
        }

        int length = hex.length() / 2;
        byte[] out = new byte[length];

        for (int i = 0; i < length; i++) {
            int index = i * 2;
            int value = Integer.parseInt(hex.substring(index, index + 2), 16);
            out[i] = (byte) value;
        }

        return out;
    }


    public static String hexToBinary(String data) {
        int i = Integer.parseInt(data, 16);
        return Integer.toBinaryString(i);
    }


    public static Map<String, String> parseQuery(String url) {
        Map<String, String> queryMap = new HashMap<>();
        String[] queryArr = url.split("&");

        for (String aQueryArr : queryArr) {
            // The limit of -1 keeps an empty value, so "a=" maps a to "". Text after a second "="
            // is dropped, and a repeated key keeps its last value.
            String[] query = aQueryArr.split("=", -1);
            queryMap.put(query[0], query[1]);
        }

        return queryMap;
    }

    public static <T> T[] concatArrays(T[] a, T[] b) {
        int aLen = a.length;
        int bLen = b.length;

        // Arrays.copyOf keeps the runtime component type of a, and b fills the tail.
        T[] c = Arrays.copyOf(a, aLen + bLen);
        System.arraycopy(b, 0, c, aLen, bLen);

        return c;
    }

    /**
     * Round a float to one decimal point
     * @param f value to round
     * @return rounded float
     */
    public static float roundToOneDecimal(float f) {
        // For example, 2.46f becomes 24.6, rounds to 25 and returns 2.5.
        return Math.round(10.0f * f) / 10.0f;
    }


    public static int twoBytesToInt(byte bytes[]) {
        if (bytes != null && bytes.length == 2) {
            // The array is read big-endian, so {0x01, 0x02} gives 258, and masking makes {(byte)
            // 0xFF, (byte) 0xFF} give 65535 rather than a negative number; null or any other
            // length gives 0.
            int value = (bytes[0] & 0xFF) << 8;
            value |= (bytes[1] & 0xFF);
            return value;
        } else {
            return 0;
        }
    }
}
