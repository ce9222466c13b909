/*
 * Encrypts with the JDK's DES cipher and Base64. It then checks that DesDecryptor gives the text
 * back under the same key, throws BadPaddingException under another key and returns null for null
 * input.
 */
package com.ixtenia.ncenglish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.ixtenia.ncenglish.HostedTest;

import org.junit.Test;

public class DesDecryptorTest extends HostedTest {

    private static String encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
        // Encoding the text as UTF-8 lets the Chinese characters survive the round trip.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("utf-8")), Base64.DEFAULT);
    }

    @Test
    public void decryptsBase64TextMadeWithTheSameKey() throws Exception {
        String stored = encrypt("k3y-8chr", "abandon 放弃");
        assertEquals("abandon 放弃", new DesDecryptor("k3y-8chr").decryptBase64(stored));
    }

    @Test(expected = javax.crypto.BadPaddingException.class)
    public void refusesTextMadeWithAnotherKey() throws Exception {
        new DesDecryptor("otherkey").decryptBase64(encrypt("k3y-8chr", "abandon"));
    }

    @Test
    public void noTextGivesNull() throws Exception {
        assertNull(new DesDecryptor("k3y-8chr").decryptBase64(null));
    }
}
