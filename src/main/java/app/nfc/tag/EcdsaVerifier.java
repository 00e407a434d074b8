/*
 * Verifies an ECDSA signature over a byte array against a prime-field curve and a hex-encoded
 * public key, both held in the code. verifySignature hands the key string to verifyWithKeyHex.
 * That method builds the curve parameters, turns the key into an ECPublicKeySpec and passes it to
 * verifyWithKeySpec. verifyWithKeySpec re-encodes the raw 32-byte r||s signature as DER before
 * calling the Signature API. Only verifySignature maps outcomes to ints; the other methods return
 * booleans or throw.
 */
package app.nfc.tag;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

public class EcdsaVerifier {

    /**
     * Returns 1 for an accepted signature and 0 for a rejected one. It returns -1 when any
     * exception escapes the check, such as NoSuchAlgorithmException when neither key factory
     * lookup succeeds.
     */
    public static int verifySignature(byte[] data, byte[] signature) {
        boolean result = false;
        try {
            String publicKey = "";
            result = EcdsaVerifier.verifyWithKeyHex(publicKey, signature, data);
        }
        catch (Exception e)
        {
            return -1;
        }

        if (result) return 1;
        else return 0;
    }

    /**
     * Builds a curve of the form y^2 = x^3 + ax + b over the prime p, with base point (r, s),
     * order n and cofactor 1. Each value is parsed as hexadecimal, and a new spec is built on
     * every call.
     */
    public static ECParameterSpec createCurveSpec()
    {
        BigInteger p = new BigInteger("", 16);
        ECFieldFp field = new ECFieldFp(p);
        BigInteger a = new BigInteger("", 16);
        BigInteger b = new BigInteger("", 16);
        EllipticCurve curve = new EllipticCurve(field, a, b);

        BigInteger r = new BigInteger("", 16);
        BigInteger s = new BigInteger("", 16);
        ECPoint g = new ECPoint(r, s);
        BigInteger n = new BigInteger("", 16);
        int h = 1;

        ECParameterSpec parameterSpec = new ECParameterSpec(curve, g, n, h);
        return parameterSpec;
    }

    public static ECPublicKeySpec createPublicKeySpec(String publicKey, ECParameterSpec parameterSpec)
    {
        // Accepts only 66 hex characters led by 04, the uncompressed-point prefix. x is taken from
        // characters 2 to 33 and y from 34 to 65, which is 32 hex digits or 16 bytes each. Any
        // other shape returns null.
        if(publicKey==null || publicKey.length()!=66) return null;
        if(!publicKey.startsWith("04")) return null;
        String xStr = publicKey.substring(2, 2+32);
        String yStr = publicKey.substring(2+32, 2+32+32);
        BigInteger x = new BigInteger(xStr, 16);
        BigInteger y = new BigInteger(yStr, 16);
        ECPoint publicPoint = new ECPoint(x, y);
        ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(publicPoint, parameterSpec);
        return publicKeySpec;
    }

    public static boolean verifyWithKeyHex(String publicKey, byte[] signature, byte[] data) throws NoSuchAlgorithmException
    {
        ECParameterSpec parameterSpec = createCurveSpec();
        ECPublicKeySpec publicKeySpec = createPublicKeySpec(publicKey, parameterSpec);
        return verifyWithKeySpec(publicKeySpec, signature, data);
    }

    public static boolean verifyWithKeySpec(ECPublicKeySpec keySpec, byte[] signature, byte[] data) throws NoSuchAlgorithmException
    {
        // get a key factory object and generate a public key from the key spec
        KeyFactory kf = null;
        try
        {
            // The second getInstance runs only if the first algorithm is missing. If it also
            // fails, NoSuchAlgorithmException leaves this method and verifySignature turns it into
            // -1.
            kf = KeyFactory.getInstance("");
        }
        catch(NoSuchAlgorithmException nsae)
        {
            kf = KeyFactory.getInstance("");
        }
        if(kf==null)
            return false;
        // Every failure from here on is reported as false, including a bad key spec or a signature
        // too short to split. A caller cannot tell these apart from a rejected signature.
        try
        {
            PublicKey pk = kf.generatePublic(keySpec);
            boolean result = false;
            Signature verifySignature = Signature.getInstance("");
            verifySignature.initVerify(pk);
            verifySignature.update(data);
            byte[] signatureBytes = signature;
            // verify receives the DER form built below, not the raw 32 bytes.
            byte[] encodedSignature = encodeDerSignature(signatureBytes);
            result = verifySignature.verify(encodedSignature);
            return result;
        }
        catch (Exception e)
        {
        }
        return false;
    }

    // converts a raw r||s signature (16 bytes each) into a DER encoded sequence
    public static byte[] encodeDerSignature(byte[] signature) {

        // r and s are each one 16-byte half. A half whose top bit is set gets one extra length
        // byte for a leading zero, which keeps the DER INTEGER positive.
        byte[] r = Arrays.copyOfRange(signature, 0, 16);
        byte[] s = Arrays.copyOfRange(signature, 16, 32);

        int rLength = r.length;
        int sLength = r.length;
        if((r[0] & 0x80) != 0) rLength++;
        if((s[0] & 0x80) != 0) sLength++;

        // The six header bytes are the SEQUENCE tag and length, then a tag and length for each
        // INTEGER. Example: r[0]=0x85 and s[0]=0x12 give rLength 17, sLength 16, totalLength 39,
        // idx 21 and der[1]=37. r lands at 5..20 with der[4]=0 as its pad, der[21..22] hold 02 10,
        // and s fills 23..38.
        int totalLength = rLength+sLength+6;
        byte[] der = new byte[totalLength];
        der[0] = (byte)0x30;
        int idx = rLength+4;
        der[1] = (byte)(idx+sLength);
        der[2] = (byte)0x02;
        der[3] = (byte)(rLength);
        der[idx+0] = (byte)0x02;
        der[idx+1] = (byte)(sLength);
        // These zeros are the leading pad bytes. When no pad is needed, the arraycopy calls below
        // overwrite them, because each half is copied right-aligned so that it ends just before
        // the next field.
        der[4] = (byte)0x00;
        int sIdx = idx + 2;
        der[sIdx] = (byte)0x00;
        System.arraycopy(r, 0, der, idx-r.length, r.length);
        System.arraycopy(s, 0, der, sIdx+sLength-s.length, s.length);
        return der;
    }
}
