/*
 * Manages one encryption key per appKey, preferring a key generated in the Android KeyStore and
 * falling back to a locally stored key when generation fails. ensureKey has to run before encrypt
 * or decrypt, because neither of them creates a key. Both check LocalKeyStore first, so once a
 * local key exists it always takes priority over the KeyStore key. Failures are wrapped in
 * URSException with code 661001 for creation, 661002 for encryption and 661003 for decryption.
 */
package com.netease.urs;

import android.content.Context;

import com.netease.urs.err.URSException;

import java.security.KeyStore;

public class AndroidKeyStoreCrypto {

	/**
	 * Builds the KeyStore alias, for example appKey "abc" gives "urs_abc_local"; encrypt and
	 * decrypt must use the same alias as createKey.
	 */
	private static String keyAlias(String appKey) {
		return "urs_" + appKey + "_local";
	}

	/**
	 * 确保给定的appKey有可用的密钥
	 */
	public static void ensureKey(Context c, String appKey) throws URSException {
		// A local key already wins in encrypt and decrypt, so no KeyStore key is generated here.
		if (LocalKeyStore.hasKey(c, appKey)) {
			return;
		}

		try {
			// The broad catch also covers the URSException that createKey throws, so any KeyStore
			// failure leads to a local key.
			createKey(c, appKey);
		} catch (Exception e) {
			//KeyStore 密钥创建失败时改用本地密钥
			LocalKeyStore.createKey(c, appKey);
		}
	}

	/**
	 * 在 KeyStore 中创建密钥，失败时抛出 URSException
	 */
	private static void createKey(Context c, String appKey) throws URSException {
		String alias = keyAlias(appKey);
		try {
			KeyStoreCipher.generateKey(c, alias);
		} catch (Exception e) {
			e.printStackTrace();
			throw URSException.create(661001,
					"创建KeyStore秘钥失败", e);
		}
	}

	/**
	 * 有本地密钥时用本地密钥解密，否则用 KeyStore 中的密钥解密
	 */
	public static String decrypt(Context c, String appKey, String message) throws URSException {
		if (LocalKeyStore.hasKey(c, appKey)) {
			try {
				String keystring = LocalKeyStore.getKey(c, appKey);
				// The same key string is passed as both of the last two arguments.
				return LocalCipher.decrypt(message, keystring, keystring);
			} catch (Exception e) {
				e.printStackTrace();
				throw URSException.create(661003, "KeyStoreUtil.decrypt  解密失败", e);
			}
		} else {
			final String alias = keyAlias(appKey);
			try {
				return KeyStoreCipher.decrypt(c, alias, message);
			} catch (Exception e) {
				e.printStackTrace();
				throw URSException.create(661003, "KeyStoreUtil.decryptByRSA 解密失败", e);
			}
		}
	}

	/**
	 * 有本地密钥时用本地密钥加密，否则用 KeyStore 中的密钥加密
	 */
	public static String encrypt(Context c, String appKey, String message) throws URSException {
		if (LocalKeyStore.hasKey(c, appKey)) {
			try {
				String keystring = LocalKeyStore.getKey(c, appKey);
				return LocalCipher.encrypt(message, keystring, keystring);
			} catch (Exception e) {
				e.printStackTrace();
				throw URSException.create(661002, "KeyStoreUtil.encrypt 加密失败", e);
			}
		} else {
			final String alias = keyAlias(appKey);
			try {
				return KeyStoreCipher.encrypt(c, alias, message);
			} catch (Exception e) {
				e.printStackTrace();
				throw URSException.create(661002, "KeyStoreUtil.encryptByRSA 加密失败", e);
			}
		}
	}

	/**
	 * @param alias Key的别名
	 * @return 当前KeyStore是否存在给定的别名的密钥
	 */
	public static boolean hasKeyAlias(String alias) {
		boolean keyCreated = false;
		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			// The AndroidKeyStore provider must be loaded, with a null parameter, before aliases
			// can be queried.
			keyStore.load(null);
			keyCreated = keyStore.containsAlias(alias);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception leaves the result false, so a failing KeyStore looks the same as a missing
		// alias.
		return keyCreated;
	}
}
