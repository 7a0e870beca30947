package com.velreren.video.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES (ECB, PKCS5 padding) over UTF-8 text; cipher text is written as lower-case hex.
 * The key is the first 8 bytes of the given string, padded with zeros.
 */
public class DESUtils {

	private final Cipher mEncrypt;
	private final Cipher mDecrypt;

	public DESUtils(String key) throws Exception {
		byte[] raw = new byte[8];
		byte[] src = key.getBytes("UTF-8");
		System.arraycopy(src, 0, raw, 0, Math.min(src.length, raw.length));
		Key k = new SecretKeySpec(raw, "DES");
		mEncrypt = Cipher.getInstance("DES/ECB/PKCS5Padding");
		mEncrypt.init(Cipher.ENCRYPT_MODE, k);
		mDecrypt = Cipher.getInstance("DES/ECB/PKCS5Padding");
		mDecrypt.init(Cipher.DECRYPT_MODE, k);
	}

	public String encrypt(String str) throws Exception {
		byte[] out = mEncrypt.doFinal(str.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : out) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	public String decrypt(String str) throws Exception {
		byte[] in = new byte[str.length() / 2];
		for (int i = 0; i < in.length; i++) {
			in[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(mDecrypt.doFinal(in), "UTF-8");
	}
}
