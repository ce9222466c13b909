/*
 * Static helpers that turn hex text into bytes, decrypt it with DES in CBC mode with PKCS5
 * padding, and scramble strings by XOR with their length. decryptDesHex and decryptDesWithKey
 * catch any Exception and return a fallback instead of throwing: an empty string for the first,
 * the unchanged input for the second.
 */
package com.ixtenia.ncenglish.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoUtils {

    /***
     * Description：decryptDesHex
     * @param roomUrl 十六进制密文字串
     * @param password 加密秘钥（取前8位）
     * @return 返回解密后原文，失败时返回空串
     * @DesZh：DES解密
     *
     */
    public static String decryptDesHex(String roomUrl, String password) {
        // Fallback result, which stays empty if any step throws, for example when password is
        // shorter than 8 characters and substring fails.
        String originalPassWord = "";
        try {
            byte[] strTemp = hexToBytes(roomUrl);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            DESKeySpec desKS;

            // The same first 8 characters serve as both key and IV, encoded with the platform
            // default charset; DESKeySpec reads only the first 8 key bytes.
            desKS = new DESKeySpec(password.substring(0, 8).getBytes());
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey sKey = skf.generateSecret(desKS);
            cipher.init(Cipher.DECRYPT_MODE, sKey, new IvParameterSpec(password.substring(0, 8).getBytes()));
            // doFinal removes PKCS5 padding and throws on a wrong key or damaged input, which ends
            // in the catch.
            byte[] decrypted = cipher.doFinal(strTemp);
            originalPassWord = new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalPassWord;
    }

    /**
     * Reads two hex digits per byte, so "0aff" gives {0x0a, (byte) 0xff = -1}. An odd-length
     * string drops its last character, and a non-hex digit throws NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        byte[] bytes = new byte[s.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            int offset = index * 2;
            int val = Integer.parseInt(s.substring(offset, offset + 2), 16);
            bytes[index] = (byte) val;
        }
        return bytes;
    }

    /**
     * Same conversion as hexToBytes but works on ASCII bytes, and rejects odd lengths with
     * IllegalArgumentException instead of dropping a digit.
     */
    private static byte[] hexBytesToBytes(byte[] s) {
        if (s.length % 2 != 0)
            throw new IllegalArgumentException();
        byte[] bytes = new byte[s.length / 2];
        for (int index = 0; index < s.length; index += 2) {
            String cur = new String(s, index, 2);
            int val = Integer.parseInt(cur, 16);
            bytes[index / 2] = (byte) val;
        }
        return bytes;
    }

    /**
     * XORs each char with the string's length: "ab" (length 2) gives 'c' and '`'. Since the length
     * does not change, applying it twice returns the input.
     */
    public static String xorChars(String c) {
        char[] ch = c.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            ch[i] = (char) (ch[i] ^ ch.length);
        }
        return String.valueOf(ch);
    }

    /**
     * Returns null for null input, and returns hexStr itself if the key, the hex parsing or the
     * decryption fails.
     */
    public static String decryptDesWithKey(String key, String hexStr) {
        if (hexStr == null)
            return null;

        String value = hexStr;

        try {
            // A key shorter than 8 bytes throws InvalidKeyException here, which the catch below
            // absorbs.
            DESKeySpec desKS = new DESKeySpec(key.getBytes());
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey sKey = skf.generateSecret(desKS);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, sKey, new IvParameterSpec("12345678".getBytes()));
            byte[] ret = cipher.doFinal(hexBytesToBytes(hexStr.getBytes()));
            // Decoded with the platform default charset, unlike decryptDesHex, which uses UTF-8.
            value = new String(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Same as xorChars, except that input CommonUtils.isNotEmpty rejects is replaced by "", giving
     * an empty result.
     */
    public static String xorCharsOrEmpty(String c) {
        if (!CommonUtils.isNotEmpty(c))
            c = "";
        char[] ch = c.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            ch[i] = (char) (ch[i] ^ ch.length);
        }
        return String.valueOf(ch);
    }
}
