/*
 * Turns a login text reply into the fields a caller needs. When the code is 670, only a
 * captureVersion value is taken from the description. Otherwise the message's URL-encoded result
 * parameter is AES-decrypted and read either as second-check data (code 428) or as token, ssn and
 * username. getExposedData prefers captureVersion; otherwise it wraps the fields in a
 * URSMailAccount and adds the second check for 428.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;

import java.util.Map;

/**
 * 登录接口，只处理关注的字段，其他的不处理
 */
public class RLogin extends URSTextResponse implements Exposed {
    @SerializedKey("token")
    private String token;
    @SerializedKey("username")
    private String username;
    @SerializedKey("ssn")
    private String ssn;
    @SerializedKey("captureVersion")
    private String captureVersion;
    private SecondCheck secondVerify;

    @Override
    public void onResponseDecoded() throws URSException {
        if(getCode()== 670){
            String message = getDescription();
            if(message==null){
                return;
            }
            // The description is read as newline-separated key=value lines. For example,
            // "captureVersion=3" sets captureVersion to "3", while lines without '=' or with other
            // keys are skipped.
            String[] kvs = message.split("\n");
            for(String kv:kvs){
                String[] info  = kv.split("=");
                if(info.length>1&&info[0].equalsIgnoreCase("captureVersion")){
                    captureVersion= info[1];
                }
            }
            return;
        }
        Map<String,String> mapping = Commons.parseURLQueryParam(getMessage());
        String result = null;
        // A null mapping and a missing or empty result parameter both fail the same way, with code
        // 1007.
        if(mapping==null || TextUtils.isEmpty(result = mapping.get("result"))){
            throw URSException.ofIO(1007,"解析登录返回数据失败");
        }
        mapping = Commons.parseURLQueryParam(AESUtil.decrypt(result, mConfig.getKey()));
        if(getCode() == 428) {
            secondVerify = new SecondCheck(mapping.get("mobile"), mapping.get("verifyType"), mapping.get("verifyMobileTicket"), mapping.get("upMessage"), mapping.get("upNumber"));
        } else {
            token = mapping.get("token");
            // The server's username parameter is kept as ssn and aliasuser becomes username, so
            // getUsername returns the alias.
            ssn = mapping.get("username");
            username = mapping.get("aliasuser");
        }
        // Decoding succeeds when token and username are both present or when secondVerify is set.
        // For code 428 the token stays null, so only secondVerify can satisfy it.
        if (!Commons.notEmpty(token, username)&&!Commons.notEmpty(secondVerify)) {
            throw URSException.ofIO(1007,"解析登录返回数据失败");
        }
    }
    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getSSN(){
        return ssn;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return !TextUtils.isEmpty(getCaptureVersion())?getCaptureVersion():getCode()==428?new URSMailAccount(this.ssn, this.username,this.token,this.secondVerify):new URSMailAccount(this.ssn, this.username,this.token);
    }

    public String getCaptureVersion() {
        return captureVersion;
    }

    public void setCaptureVersion(String captureVersion) {
        this.captureVersion = captureVersion;
    }
}
