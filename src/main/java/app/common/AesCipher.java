/*
 * Encrypts request payloads with AES in CBC mode and signs them with HMAC-SHA256. The key, IV and
 * salt given to the constructor are fixed for the object's life. Callers encrypt a payload and
 * then sign its Base64 text together with a time stamp.
 */
package app.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption of request payloads and their HMAC-SHA256 signature. The key and the IV are
 * the UTF-8 bytes of the given strings (16, 24 or 32 bytes for the key, 16 for the IV); the salt
 * keys the signature.
 */
public class AesCipher {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private final byte[] salt;

    public AesCipher(String key, String iv, String salt) {
        // The key bytes are taken as given; a length other than 16, 24 or 32 makes cipher.init
        // throw, which encrypt rethrows as IllegalStateException.
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        // CBC needs exactly 16 IV bytes; any other length also fails in cipher.init.
        this.iv = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
        this.salt = salt.getBytes(StandardCharsets.UTF_8);
    }

    /** Base64 of the AES/CBC/PKCS5 encryption of the text. */
    public String encrypt(String plainText) {
        try {
            // A new Cipher is made on each call, so one AesCipher can be used from several
            // threads.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line, with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every checked crypto failure becomes an unchecked exception, so callers do not have
            // to catch it.
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex HMAC-SHA256, keyed with the salt, of timeStamp followed by cipherText. */
    public String sign(String timeStamp, String cipherText) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(salt, "HmacSHA256"));
            // The two strings are joined with no separator, so the receiving side must join them
            // the same way to verify the signature.
            byte[] digest = mac.doFinal((timeStamp + cipherText).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each signed byte prints as two hex digits, for example -1 as "ff" and 10 as
                // "0a", so the 32-byte digest always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
