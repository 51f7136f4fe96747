/*
 * Decides whether a verification code is required. After the parent decodes, code 501 sets
 * useVerifyCode, code 201 leaves it false, and any other code is raised as a business exception.
 * The object itself is the exposed data.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;

/**
 * 获取验证码
 *
 */
public class RUseVerifyCodeConfig extends URSJsonResponse implements Exposed {
    private boolean useVerifyCode;
    @SerializedKey("captureVersion")
    private String captureVersion;

    @Override
    public void onResponseDecoded() throws URSException {
        super.onResponseDecoded();
        if (getCode() == 501) {
            useVerifyCode = true;
        }
        // For example, code 501 or 201 returns normally, while code 500 throws with that code and
        // the reply's message.
        if(!useVerifyCode && getCode()!=201){
            throw URSException.ofBisuness(getCode(), getMessage());
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean isUseVerifyCode() {
        return useVerifyCode;
    }

    public String getCaptureVersion() {
        return captureVersion;
    }

    public void setCaptureVersion(String captureVersion) {
        this.captureVersion = captureVersion;
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return this;
    }
}
