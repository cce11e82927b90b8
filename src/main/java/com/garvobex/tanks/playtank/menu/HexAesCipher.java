/*
 * Turns a string into uppercase hex of AES ciphertext and back, keyed by a seed string.
 * encryptToHex derives a 16-byte key from the seed, encrypts the string's bytes and hex-encodes
 * them. decryptFromHex reverses those steps with a key derived the same way, so it recovers the
 * text only when given the same seed.
 */
package com.garvobex.tanks.playtank.menu;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class HexAesCipher
{
	public static String encryptToHex(String seed, String cleartext)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException
	{
		// String bytes use the platform default charset, the same one the String constructor in
		// decryptFromHex uses.
		byte[] rawKey = getRawKey(seed.getBytes());
		byte[] result = aesEncrypt(rawKey, cleartext.getBytes());
		return toHex(result);
	}

	public static String toHex(byte[] bytes)
	{
		if (bytes == null)
		{
			return "";
		}

		StringBuffer buffer = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++)
		{
			appendHexByte(buffer, bytes[i]);
		}

		return buffer.toString();
	}

	private static void appendHexByte(StringBuffer buffer, byte b)
	{
		String digits = "0123456789ABCDEF";
		// The high nibble is masked after the shift because b is sign-extended: for byte -1
		// (0xFF), -1 >> 4 is -1, and & 0xf gives 15, so both digits are F.
		buffer.append(digits.charAt((b >> 4) & 0xf)).append(digits.charAt(b & 0xf));
	}

	public static byte[] fromHex(String hexString)
	{
		// An odd trailing character is dropped; parsing "FF" gives 255, which the cast turns back
		// into byte -1.
		byte[] bytes = new byte[hexString.length() / 2];

		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) Integer
					.valueOf(hexString.substring(2 * i, 2 * i + 2), 16)
					.intValue();
		}

		return bytes;
	}

	private static byte[] aesEncrypt(byte[] keyData, byte[] clear)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		SecretKeySpec key = new SecretKeySpec(keyData, "AES");
		// Mode and padding are the provider's default for plain "AES"; aesDecrypt asks for the
		// same name so both sides match.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(clear);
	}

	public static String decryptFromHex(String seed, String hexEncrypted)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException
	{
		byte[] rawKey = getRawKey(seed.getBytes());
		byte[] enc = fromHex(hexEncrypted);
		byte[] result = aesDecrypt(rawKey, enc);
		return new String(result);
	}

	private static byte[] getRawKey(byte[] seed)
			throws NoSuchAlgorithmException, NoSuchProviderException
	{
		// the "Crypto" SHA1PRNG provider is gone from current Android: take a 128-bit key from the seed's digest
		return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
	}

	private static byte[] aesDecrypt(byte[] keyData, byte[] encrypted)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		SecretKeySpec key = new SecretKeySpec(keyData, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(encrypted);
	}
}
