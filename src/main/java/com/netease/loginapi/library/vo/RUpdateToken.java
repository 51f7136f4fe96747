/*
 * Handles a token refresh reply. The message is always AES-decrypted first. Code 202 then stores
 * the plaintext as the new message, while any other code must parse to a NewToken that passes
 * vertify.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.NewToken;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.json.SJson;

public class RUpdateToken extends URSJsonResponse implements Exposed {
    private transient NewToken newToken;
    public static final int CODE_NO_NEED_UPDATE = 202;

    public NewToken getNewToken() {
        return newToken;
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return newToken;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        String message = AESUtil.decrypt(getMessage(), mConfig.getKey());
        // For 202 newToken stays null, so getExposedData returns null and the readable message
        // carries the reply.
        if (getCode() == CODE_NO_NEED_UPDATE) {
            setMessage(message);
        } else {
            newToken = SJson.fromJson(message, NewToken.class);
            if (newToken == null || !newToken.vertify()) {
                throw  URSException.ofIO(1023,"解析返回的Token数据失败");
            }
        }
    }
}
