/*
 * Loads four RSA keys from key files at construction and hands them to the encryption, decryption
 * and signature methods of the provider interface. The constructor must finish before any other
 * call, since it sets every key field and each RSA method only passes its key to the RSA helper.
 * Outgoing SM4 payloads use two values generated per call. Incoming payloads carry those two
 * values RSA-encrypted, so they are decrypted with the client private key before the SM4 step.
 * Product-key calls go to the Android keystore helper under the productId alias, and the constant
 * key comes from native code.
 */
package com.netease.urs;

import android.content.Context;

import com.netease.android.dat.library.DatManager;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.jni.NativeJni;
import com.netease.urs.model.URSConfig;

/**
 * RSA/SM4 加解密实现类
 */
class RsaSm4Crypto extends BaseCryptoProvider implements ResponseDecryptor {

    /**
     * 服务端非对称加密公钥 RSA算法
     */
    private final String serverPublicKey;

    /**
     * 客户端非对称解密私钥 RSA算法
     */
    private final String clientPrivateKey;

    /**
     * 非对称加密公钥 RSA算法(设备信息加密)
     */
    private final String deviceInfoKey;

    /**
     * 非对称加密公钥 RSA算法(错误日志加密公钥)
     */
    private final String errorLogKey;

    /**
     * 常量加密密钥
     */
    private final String constKey;

    /**
     * 业务ID
     */
    private final String productId;

    /**
     * 构造方法
     */
    public RsaSm4Crypto(Context context, RequestContext crypto, IServiceKeeperMaster serviceKeeperMaster, URSConfig ursConfig) throws URSException {
        super(crypto, serviceKeeperMaster);
        productId = ursConfig.getProductId();
        String publicKeyPath = ursConfig.getPublicKeyPath();
        String privateKeyPath = ursConfig.getPrivateKeyPath();
        // Declared outside the try so the catch block can still destroy the manager when a step
        // fails partway through loading.
        DatManager manager = null;
        try {
            // All four keys are imported into one manager under aliases prefixed by productId. The
            // manager is destroyed after the last key has been read, or when loading fails.
            manager = DatManager.create(context, "app_sign_private.dat", String.format("%s_app_sign_private", productId), ursConfig.getAppSign());
            String datAlias = String.format("%s_client_private", productId);
            manager.importDat(privateKeyPath, datAlias, context);
            clientPrivateKey = manager.decryptDataFromDat(datAlias);

            datAlias = String.format("%s_server_public", productId);
            manager.importDat(publicKeyPath, datAlias, context);
            serverPublicKey = manager.decryptDataFromDat(datAlias);

            datAlias = String.format("%s_device_info_public", productId);
            manager.importDat("device_info_public.dat", datAlias, context);
            deviceInfoKey = manager.decryptDataFromDat(datAlias);

            datAlias = String.format("%s_error_log_public", productId);
            manager.importDat("error_log_public.dat", datAlias, context);
            errorLogKey = manager.decryptDataFromDat(datAlias);

            manager.destroy();
            // Clearing the reference after destroy stops the catch block from destroying the
            // manager a second time if the emptiness check below throws.
            manager = null;

            // If isAnyEmpty reports any of the four loaded keys as empty, construction stops here
            // instead of leaving a key field unusable.
            if (ResponseCodes.isAnyEmpty(serverPublicKey, clientPrivateKey,
                    deviceInfoKey, errorLogKey)) {
                throw new RuntimeException(String.format("RSA初始化失败: %s", "Dat文件解析失败！"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (manager != null) {
                try {
                    manager.destroy();
                } catch (Exception ignore) {
                }
            }
            // Every loading failure, the emptiness check included, leaves the constructor as a
            // RuntimeException that keeps the original cause, so no instance is returned with a
            // key missing.
            throw new RuntimeException(String.format("RSA初始化失败: %s", e.getMessage()), e);
        }

        // Uses productId as the keystore alias, the same one that encryptWithProductKey and
        // decryptWithProductKey pass later.
        AndroidKeyStoreCrypto.ensureKey(context, productId);
        try {
            // A failure here is only reported with code 661012. Construction still continues and
            // the instance is returned.
            InitHelper.init(productId, context, "ursandroidunity");
        } catch (Exception e) {
            e.printStackTrace();
            ApiTracker.create().code(661012)
                    .message(e.getMessage())
                    .report(serviceKeeperMaster);
        }
        constKey = NativeJni.getConsts(2);
    }

    @Override
    public String encryptWithProductKey(String content) throws URSException {
        return AndroidKeyStoreCrypto.encrypt(AbstractSDKInstance.APPLICATION_CONTEXT, productId, content);
    }

    @Override
    public String encryptWithServerKey(String content) throws URSException {
        return RsaUtil.encrypt(content, serverPublicKey);
    }

    @Override
    public String decryptWithProductKey(String content) throws URSException {
        return AndroidKeyStoreCrypto.decrypt(AbstractSDKInstance.APPLICATION_CONTEXT, productId, content);
    }

    @Override
    public String encryptWithErrorLogKey(String content) throws URSException {
        return RsaUtil.encrypt(content, errorLogKey);
    }

    public String decryptWithClientKey(String content) throws URSException {
        return RsaUtil.decrypt(content, clientPrivateKey);
    }

    @Override
    public CipherResult encryptSm4(String content) throws URSException {
        try {
            // The key and extraData are two separate values from generateKey. Both are returned
            // with the ciphertext in the CipherResult so the caller can send them along.
            String key = Sm4Util.generateKey();
            String extraData = Sm4Util.generateKey();
            return new CipherResult(key, extraData, Sm4Util.encrypt(key, extraData, content));
        } catch (Exception e) {
            e.printStackTrace();
            throw URSException.create(661002, "SM4加密失败", e);
        }
    }

    @Override
    public String encryptWithDeviceKey(String content) throws URSException {
        return RsaUtil.encrypt(content, deviceInfoKey);
    }

    @Override
    public String decryptWithConstKey(String content) throws URSException {
        return ConstUtil.decrypt(content, constKey);
    }

    @Override
    public String decryptSm4(String key, String extraData, String content) throws URSException {
        try {
            // The key and extra data arrive RSA-encrypted, so both are decrypted with the client
            // private key first. A failure in that RSA step is also rethrown as 661003.
            return Sm4Util.decrypt(decryptWithClientKey(key), decryptWithClientKey(extraData), content);
        } catch (Exception e) {
            e.printStackTrace();
            throw URSException.create(661003, "SM4解密失败", e);
        }
    }

    /**
     * Upper-case lookup table that getSignatureMd5 uses to turn each 4-bit value into one ASCII
     * hex character.
     */
    private final byte[] hexDigits = "0123456789ABCDEF".getBytes();

    @Override
    public String getSignatureMd5() throws URSException {
        Object signature = NativeJni.getSignatureMd5Bytes(AbstractSDKInstance.APPLICATION_CONTEXT, false);
        if (signature == null) {
            throw URSException.create(661011, "获取签名为空");
        }
        // Each byte adds one character to each half of the result. For bytes 0x3A and 0x5F, the
        // high nibbles give "35" and the low nibbles give "AF", so the string is "35AF", twice the
        // byte count.
        if (signature.getClass().isArray()) {
            byte[] bs = (byte[]) signature;
            int len = bs.length;
            byte[] buf = new byte[len * 2];
            // 前半部分为高4位，后半部分为低4位
            for (int i = 0, j = len; i < len; i++) {
                byte v = bs[i];
                buf[i] = hexDigits[(v >> 4) & 0xF];
                buf[j++] = hexDigits[v & 0xF];
            }
            return new String(buf);
        }
        // The native call may return an Integer instead of bytes, and its value goes into the
        // error message. Any other non-array result fails with the same message as null.
        if (signature instanceof Integer) {
            throw URSException.create(661011, "获取签名失败:" + signature);
        }
        throw URSException.create(661011, "获取签名为空");
    }

    /**
     * The lifecycle hooks do nothing, because all state is set in the constructor.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
