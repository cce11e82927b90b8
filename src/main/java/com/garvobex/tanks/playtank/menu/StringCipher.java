/*
 * Encrypts strings and integers in two layers. The plain text, or the int written as a decimal
 * string, is Base64-encoded from its UTF-8 bytes and then passed to HexAesCipher. Decryption
 * undoes these steps in reverse order. Errors are swallowed, so callers receive null or -1 instead
 * of exceptions.
 */
package com.garvobex.tanks.playtank.menu;

import android.util.Base64;

public class StringCipher {

	public static String encryptInt(String key, int data) {
		// For example, 42 becomes the string "42" before it is encoded.
		return encryptText(key, "" + data);
	}
	
	public static String decryptText(String key, String encrypted) {
		return decryptBase64(key, encrypted);
	}

	public static int decryptInt(String key, String encrypted) {
		// Stays -1 when decryption yields null or non-numeric text, because parseInt then throws.
		int result = -1;
		try {
			result = Integer.parseInt(decryptBase64(key, encrypted));
		}
		catch(Exception ex) {}
		return result;
	}

	private static String encryptText(String key, String data) {
        String result = null;
        try {
            byte[] baseData = Base64.encode(data.getBytes("UTF-8"), Base64.DEFAULT);
            String base = new String(baseData , "UTF-8");
            result = HexAesCipher.encryptToHex(key, base);
        }
        catch(Exception ex) {}
        return result;
    }
    
    private static String decryptBase64(String key, String encrypted) {
        String result = null;
        try {
            String baseData = HexAesCipher.decryptFromHex(key, encrypted);
            byte[] baseEncrypted = baseData.getBytes("UTF-8");
            byte[] binaryEncrypted = Base64.decode(baseEncrypted, Base64.NO_WRAP);
            result = new String(binaryEncrypted, "UTF-8");
        }
        catch(Exception e) {
            // Prints the trace, and the method still returns null to the caller.
            e.printStackTrace();
        }
        return result;
    }
}
