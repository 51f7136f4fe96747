/*
 * Declares the account operations of one product that URSAPIBuilder.build() hands out as a
 * URSdkImpl: login, token checks, logout, SMS codes, mobile registration, QR verification, web
 * tickets and data transform. Each request returns an int code at once, and URSAPI.from maps such
 * a code back to its enum constant, giving UNKNOWN for any value that matches none.
 */
package com.netease.loginapi.expose;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.MobileRegisterInfo;
import com.netease.loginapi.expose.vo.MobileSecureCenterUrlConfig;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;

/**
 * The account APIs of one product. Each call returns its API code at once; the result arrives at
 * the builder's URSAPICallback (and at the registered handlers).
 */
public interface URSAPIs {

    void registerHandler(Handler handler);

    void removeHandler(Handler handler);

    Context getApplicationContext();

    int isPhoneAccountExist(String account);

    /**
     * The login overloads differ in how the password is handled: a plain boolean encrypt flag, or
     * LoginOptions with its encryptPassword, alreadyMD5Password and account-type fields. The last
     * form also takes a captcha listener.
     */
    int requestURSLogin(String username, String password, URSCaptchaConfiguration captcha);

    int requestURSLogin(String username, String password, boolean encrypt, URSCaptchaConfiguration captcha);

    int requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration captcha);

    int requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration captcha, CaptchaListener listener);

    int requestCheckToken();

    int requestCheckToken(LoginOptions.AccountType accountType, String token);

    int requestLogout();

    int requestLogout(String token);

    int requestInitMobApp();

    int acquireMobileSecureCenterUrl(MobileSecureCenterUrlConfig config);

    int aquireSmsCode(String mobile, URSCaptchaConfiguration captcha);

    /**
     * Same request as the two-argument form, with an int type added in front of the mobile and
     * captcha.
     */
    int aquireSmsCode(int type, String mobile, URSCaptchaConfiguration captcha);

    int aquireSmsCode(int type, String mobile, URSCaptchaConfiguration captcha, CaptchaListener listener);

    int vertifySmsCode(String mobile, String code, LoginOptions options);

    int sendSecondCheckVerifyCode(String mobile);

    int confirmSecondCheck(String mobile, String code);

    int registerMobileAccount(MobileRegisterInfo account);

    int qrVerify(String uuid);

    int qrAuthVerify(String uuid, String token);

    int qrVerifyForMail(String uuid);

    int qrAuthVerifyForMail(String uuid, String token);

    int aquireWebTicket(String account, String product, String url);

    int exchangeTokenByCrossAppTicket(String ticket, String apiKey);

    /**
     * Same as the three-argument web-ticket request, with a token added at the end.
     */
    int aquireWebTicket(String account, String product, String url, String token);

    /**
     * Unlike the other requests this returns void, so the caller gets no code to compare with the
     * URSAPI given to the callback.
     */
    void fetchTransformedData(HashMap<String, String> data, String token);

    /**
     * Shows the usual message or dialog for an error and returns the text shown, if any.
     */
    @Deprecated
    String processAllError(Activity activity, URSAPI api, int type, int code, String msg, Object extra);
}
