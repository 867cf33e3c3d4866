package kr.co.quadafen.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash Class
 */
public class Hash {

	/**
	 * @param source 해시할 문자열
	 * @return MD5 해시의 16진수 문자열(소문자 32자)
	 */
	public static String getMd5HashedString(String source) throws NoSuchAlgorithmException {
		// getBytes() uses the platform charset, so non-ASCII input can hash differently between
		// machines.
		byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes());
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < digest.length; i++) {
			// & 0xff makes bytes 0-255 so each prints as two hex digits.
			hex.append(String.format("%02x", digest[i] & 0xff));
		}
		return hex.toString();
	}
}
