/*
 * Decrypts Base64 text with a DesDecryptor keyed once from SpeedJNI.getChinaKey().
 */
package com.ixtenia.ncenglish.util;

import com.simple.widget.media.SpeedJNI;

public class KeyedTextDecoder {
	private static DesDecryptor cipher = null;
	static {
		cipher = new DesDecryptor(SpeedJNI.getChinaKey());
	}

	public static String decode(String key) {
		try {
			String decryptkey = cipher.decryptBase64(key);
			if (decryptkey != null) {
				return decryptkey;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When decryption throws or yields null, the input string is returned unchanged.
		return key;
	}
}
