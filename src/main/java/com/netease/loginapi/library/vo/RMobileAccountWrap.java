/*
 * Wraps the reply of a verification-code login. Only for code 201 is the decrypted message parsed
 * as URL query parameters into a URSAccount, which must pass validate. getExposedData returns
 * captureVersion when it is set and otherwise that account, which stays null for other codes.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Trace;

/**
 * 包装验证码账号
 */
public class RMobileAccountWrap extends URSJsonResponse implements Exposed {
    @SerializedKey("captureVersion")
    private String captureVersion;
    private transient URSAccount mobileAccount;

    public URSAccount getMobileAccount() {
        return mobileAccount;
    }

    @Override
    public void onResponseDecoded() {
        super.onResponseDecoded();
        if(getCode()==201){
            String text = getDecryptMessage();
            mobileAccount =Commons.fromUrlQuery(text, URSAccount.class);
            // The exception text records whether parsing gave null: "[true]" means no account,
            // "[false]" means an account that failed validate. On success the plaintext is logged
            // through Trace.
            if(mobileAccount==null||!mobileAccount.validate()){
                throw URSException.ofIO(1023, "Parse Code Vertify Result Fail[" + (mobileAccount ==null) + "]");
            }else Trace.p(getClass(),"SmsVertifyResult:%s",text);
        }
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return !TextUtils.isEmpty(getCaptureVersion())?getCaptureVersion():mobileAccount;
    }

    public String getCaptureVersion() {
        return captureVersion;
    }

    public void setCaptureVersion(String captureVersion) {
        this.captureVersion = captureVersion;
    }
}
