/*
 * Declares the operations of a login module. Each method returns nothing and delivers its outcome,
 * typed by a model class, through the URSCallback it is given. Because it extends LoginSession, an
 * implementation also hands out the last login result. ProxyHelper.runOnProxy looks this proxy up
 * and reports 669016 when an instance has none.
 */
package com.netease.urs;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.CheckTokenResult;
import com.netease.urs.model.LoginResult;
import com.netease.urs.model.MailAccount;
import com.netease.urs.model.PhoneAccountCheckResult;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.Token2Ticket;
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;

import java.util.HashMap;

/**
 * The logins of the account SDK, served by the login module.
 */
public interface LoginProxy extends LoginSession {

    void checkPhoneAccountExist(String mobile, URSCallback<PhoneAccountCheckResult> callback);

    /**
     * The QR methods come in pairs, a plain one and a ForMail one. All four take the same uuid and
     * token and deliver a LoginResult.
     */
    void checkQRCode(String uuid, String token, URSCallback<LoginResult> callback);

    void checkQRCodeForMail(String uuid, String token, URSCallback<LoginResult> callback);

    void checkToken(String token, URSCallback<CheckTokenResult> callback);

    /**
     * Takes a HashMap rather than a Map, so callers must pass that class or a subclass. The
     * callback also yields a HashMap.
     */
    void fetchTransformedData(HashMap<String, String> data, String businessId, URSCallback<HashMap<String, String>> callback);

    void getMobileSecureCenterUrl(String token, String module, URSCallback<String> callback);

    void getWebLoginUrl(String token, String account, String product, String url, URSCallback<Token2Ticket> callback);

    /**
     * One of four methods, along with loginByPhoneNum, receivePhoneAccountRegisterSMSCode and
     * receiveSMSCode, that take an Activity and a CaptchaListener besides the callback.
     */
    void loginByMail(String mail, String password, boolean passwordIsMd5, Activity activity, URSCallback<MailAccount> callback, CaptchaListener listener);

    void loginByOnePass(URSCallback<URSPhoneAccount> callback);

    void loginByPhoneNum(String mobile, String password, boolean passwordIsMd5, Activity activity, URSCallback<URSPhoneAccount> callback, CaptchaListener listener);

    void loginByQRCode(String uuid, String token, URSCallback<LoginResult> callback);

    void loginByQRCodeForMail(String uuid, String token, URSCallback<LoginResult> callback);

    void loginBySMS(String mobile, String code, URSCallback<URSPhoneAccount> callback);

    void loginByUpSMS(String mobile, URSCallback<URSPhoneAccount> callback);

    /**
     * loginMailBySMS, loginMailByUpSMS and logout report through URSCallback<Object>, so callers
     * get no typed result.
     */
    void loginMailBySMS(String mail, String code, URSCallback<Object> callback);

    void loginMailByUpSMS(String mail, URSCallback<Object> callback);

    void logout(String token, URSCallback<Object> callback);

    void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback);

    void receiveMailCheckSMS(String mail, URSCallback<ReceiveSMSResult> callback);

    void receivePhoneAccountRegisterSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener);

    void receiveSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener);

    void registerPhoneAccountBySMS(String mobile, String code, String password, URSCallback<URSPhoneAccount> callback);

    void registerPhoneAccountByUpSMS(String mobile, String password, URSCallback<URSPhoneAccount> callback);

    void requestPhoneNum(URSCallback<String> callback);

    void requestTicketByToken(String token, URSCallback<Token2Ticket> callback);
}
