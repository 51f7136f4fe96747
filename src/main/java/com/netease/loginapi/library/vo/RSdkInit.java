/*
 * Decodes the SDK init reply in two layers. For code 201 with a non-empty rk, rk is RSA-decrypted
 * with the client private key to get an AES key, which decrypts the message into JSON holding id,
 * key and sign. validSign checks sign against id + key with the server public key, and callers
 * read id and key through the getters.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.NetEaseSignUtil;

import org.json.JSONObject;

public class RSdkInit extends URSJsonResponse {
    @SerializedKey("rk")
    private String rk;

    private transient String id;
    private transient String key;
    private transient String sign;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public boolean validSign(){
        // All three values must be non-empty before the SHA1withRSA check runs over the plain
        // concatenation. For example, id "a" and key "b" are verified as "ab".
        return Commons.notEmpty(id,key,sign)&& NetEaseSignUtil.verifySHA1withRSASigature(mConfig.getProduct(), mConfig.getURSServerPublicKey(), sign, id + key);
    }

    @Override
    public void onResponseDecoded() throws URSException {
        // Any other code, or an empty rk, skips decoding and leaves id, key and sign null.
        if(getCode()==201&&!TextUtils.isEmpty(rk)){
            try {
                String k = NetEaseSignUtil.decryptByPrivateKey(rk, mConfig.getURSClientPrivateKey());
                JSONObject jsonObject = new JSONObject(AESUtil.decrypt(getMessage(),k));
                // optString yields an empty string for a missing field, so a missing id, key or
                // sign makes validSign fail.
                this.id = jsonObject.optString("id");
                this.key = jsonObject.optString("key");
                this.sign = jsonObject.optString("sign");
                if (!validSign()) {
                    throw URSException.ofIO(1023, "验证Sdk Init签名信息失败");
                }
            } catch (Exception e) {
                // This also catches the 1023 signature exception thrown above. Every failure
                // therefore leaves here with code 1007 and the caught exception in its text.
                throw URSException.ofIO(1007, e + ", 解密Init数据失败");
            }
        }
    }
}
