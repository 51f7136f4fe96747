/*
 * Carries the outcome of a third-party authorization and converts it to an AuthResult. It is built
 * by one of three factories: an oauth code, an access token with payload, or a URSException.
 * toResult reports success only when the success code comes with a non-empty token or oauth code.
 * It reports the given error when the fail code comes with a URSException payload. Any other case
 * becomes error 660001 with a message listing the fields.
 */
package com.netease.urs;

import android.text.TextUtils;

import com.netease.urs.err.URSException;
import com.netease.urs.modules.login.auth.AuthChannel;

/**
 * 第三方授权返回的结果
 */

public class ThirdPartyAuthResult {
    protected String accessToken;
    public String oauthCode;
    public int resultCode;
    public int errorCode;
    protected Object payload;
    /**
     * None of the factories set this, so it stays UNKNOWN unless assigned from outside.
     */
    public AuthChannel channel = AuthChannel.UNKNOWN;

    private ThirdPartyAuthResult(int r) {
        this.resultCode = r;
    }

    public static ThirdPartyAuthResult ofOauthCode(String oauthCode) {
        ThirdPartyAuthResult $ = new ThirdPartyAuthResult(Keys.RESULT_CODE_SUCCESS);
        $.oauthCode = oauthCode;
        return $;
    }

    public static ThirdPartyAuthResult ofAccessToken(String accessToken, Object payload) {
        ThirdPartyAuthResult $ = new ThirdPartyAuthResult(Keys.RESULT_CODE_SUCCESS);
        $.accessToken = accessToken;
        $.payload = payload;
        return $;
    }

    public static ThirdPartyAuthResult ofError(URSException error) {
        ThirdPartyAuthResult $ = new ThirdPartyAuthResult(Keys.RESULT_CODE_FAIL);
        // The error must be non-null, since its code is read here.
        $.errorCode = error.getCode();
        $.payload = error;
        return $;
    }

    public AuthResult toResult() {
        // ofOauthCode("") has the success code but both values are empty, so it falls through to
        // the 660001 error.
        if (resultCode == Keys.RESULT_CODE_SUCCESS && (!TextUtils.isEmpty(accessToken) || !TextUtils.isEmpty(oauthCode))) {
            return new AuthResult().withAccessToken(accessToken).withOauthCode(oauthCode).withPayload(payload);
        }
        if (resultCode == Keys.RESULT_CODE_FAIL && payload instanceof URSException) {
            return new AuthResult().withError((URSException) payload);
        }
        final String msg = String.format("三方授权失败，resultCode = %s ; accessToken = %s ; oauthCode = %s", resultCode, accessToken, oauthCode);
        // The payload text is appended only when a payload exists.
        final String msg2 = payload == null ? msg : msg + " ；result = " + payload.toString();
        final URSException err = URSException.create(660001, msg2);
        return new AuthResult().withError(err);
    }

    private static class Keys {
        private static final int RESULT_CODE_FAIL = 0x10;
        private static final int RESULT_CODE_SUCCESS = 1;

        private Keys() {
        }
    }


}
