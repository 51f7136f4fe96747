/*
 * Holds the local key. It starts as a default from NELoginJni, and create replaces it with a value
 * stored in shared preferences, decrypted with a key derived from the server public key.
 */
package com.netease.loginapi;

import android.content.Context;
import android.text.TextUtils;

import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.NELoginJni;
import com.netease.loginapi.util.Trace;

import java.security.MessageDigest;

class KeyManager {
	static final String KEY = "URSRSK_0";
	/**
	 * Used when create finds no stored value, or when create is never called.
	 */
	private String mKey = NELoginJni.getConsts(2);
	
	KeyManager() throws SDKInitException {
	}

	void create(Context context, String PubKey) throws SDKInitException {
		try {
			String ekey = NEConfig.getConfigSharedPreferences().getString(KEY, null);
			if (!TextUtils.isEmpty(ekey)) {
				String dkey = md5key(PubKey);
				if (TextUtils.isEmpty(dkey)) {
					throw new SDKInitException("KM init failed with ekey exist (MDLE_"
							+ ((dkey == null) ? "NULL" : dkey.length()) + ")");
				}
				ekey = AESUtil.decrypt(ekey, dkey);
				if (TextUtils.isEmpty(ekey)) {
					throw new SDKInitException("KM init failed (INVALID EKEY)");
				}
				mKey = ekey;
				Trace.p(getClass(), "RAK");
			} else {
				Trace.p(getClass(), "FAK");
			}
		} catch (Exception e) {
			// Every exception in the try, including the SDKInitExceptions thrown above, is
			// rewrapped here, so callers see this message with the original as its cause.
			throw new SDKInitException("KM init failed", e);
		}
	}

	private String md5key(String PubKey) {
		try {
			// 创建一个提供信息摘要算法的对象
			MessageDigest alga = MessageDigest.getInstance(NELoginJni.getConsts(6));

			// 计算后获得字节数组
			byte[] bs = alga.digest(PubKey.getBytes());

			// 把数组每一字节换成16进制连成md5字符串
			StringBuffer hexValue = new StringBuffer();
			// Writes each digest byte as two lowercase hex digits: byte -1 becomes 255 and then
			// "ff", and byte 10 becomes "a", padded to "0a".
			for (int i = 0; i < bs.length; i++) {
				int val = bs[i];
				if (val < 0)
					val += 256;
				if (val < 16)
					hexValue.append("0");
				hexValue.append(Integer.toHexString(val));
			}
			return hexValue.toString();

		} catch (Exception e) {
			// A null result here leads create to its MDLE_NULL error.
			return null;
		}
	}

	String key() {
		return mKey;
	}
}
