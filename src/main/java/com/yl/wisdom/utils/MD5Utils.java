/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or an
 * empty string when the algorithm is unavailable.
 */
package com.yl.wisdom.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

	/**
	 * 使用md5算法计算摘要
	 */
	public static String md5(String plainText) {
		byte[] secretBytes = null;
		try {
			secretBytes = MessageDigest.getInstance("md5").digest(
					plainText.getBytes());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
		StringBuffer md5code = new StringBuffer();
		for (int i = 0; i < secretBytes.length; i++) {
			// Masking with 0xFF turns a negative byte into 0 to 255; for example byte 0x0A gives
			// "a", which is padded to "0a".
			String tmp = Integer.toHexString(0xFF & secretBytes[i]);
			if (tmp.length() == 1) {
				md5code.append("0" + tmp);
			} else {
				md5code.append(tmp);
			}
		}
		return md5code.toString();
	}
}
