/*
 * Decrypts Base64 text with DES under a key fixed at construction, using the provider's default
 * DES mode and padding, and reads the plaintext as UTF-8. Unlike the CryptoUtils helpers, failures
 * reach the caller as exceptions.
 */
package com.ixtenia.ncenglish.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesDecryptor {
    private byte[] key;

    public DesDecryptor(String key) {
        // Key bytes use the platform default charset; fewer than 8 bytes makes each decrypt throw
        // InvalidKeyException, and bytes after the eighth are ignored.
        this.key = key.getBytes();
    }

    private byte[] decryptBytes(byte[] raw) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // The key spec, factory and cipher are rebuilt on each call, so no cipher state is kept
        // between calls.
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(raw);
    }

    public String decryptBase64(String data) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (data == null)
            return null;
        // Base64.decode throws IllegalArgumentException on malformed text, and doFinal throws
        // BadPaddingException for a wrong key.
        byte[] buf = decryptBytes(Base64.decode(data, Base64.DEFAULT));
        return new String(buf, "utf-8");
    }
}
