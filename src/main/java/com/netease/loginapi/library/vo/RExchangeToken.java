/*
 * Decodes a token-exchange reply. The message is decrypted with the configured key, and the JSON
 * is parsed into an SSOToken. That token is checked by vertify and handed out as the exposed data.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.Verifiable;
import com.netease.loginapi.expose.vo.SSOToken;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.json.SJson;

public class RExchangeToken extends URSJsonResponse implements Exposed,Verifiable{
    /**
     * Stays null until onResponseDecoded has run.
     */
    private transient SSOToken ssoToken;

    public SSOToken getSSOToken() {
        return ssoToken;
    }

    @Override
    public void onResponseDecoded() throws URSException {
        ssoToken = SJson.fromJson(AESUtil.decrypt(getMessage(), mConfig.getKey()), SSOToken.class);
    }

    @Override
    public boolean vertify() {
        // Passes only when a token was decoded and both its username and token strings are
        // non-empty. A null token gives false instead of throwing.
        return ssoToken == null ? false : Commons.notEmpty(ssoToken.getUsername(),ssoToken.getToken());
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return ssoToken;
    }
}
