/*
 * Produces the lowercase hex MD5 of a string as 32 characters, padding each byte to two digits, so
 * byte 0x0a becomes "0a".
 */
package com.netease.loginapi.util;

import java.security.MessageDigest;

public class MD5Util {

	private static final String TAG = MD5Util.class.getSimpleName();

	/**
	 * Takes the bytes in the platform default charset. On failure, including a null str, it logs
	 * code -29 under the given TAG through SdkErrorTraceLogger and returns null.
	 */
	public static String convertToMd5(String TAG, String str) {
		try {
			byte[] urlBytes = str.getBytes();
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] md5Bytes = md5.digest(urlBytes);
			StringBuffer hexValue = new StringBuffer();
			for (int i = 0; i < md5Bytes.length; i++) {
				int val = ((int) md5Bytes[i]) & 0xff;
				if (val < 16) {
					hexValue.append("0");
				}
				hexValue.append(Integer.toHexString(val));
			}
			return hexValue.toString();
		} catch (Exception e) {
			SdkErrorTraceLogger.log(TAG,MD5Util.class,-29,Trace.simpleStackTrace(e));
		}
		return null;
	}

}
