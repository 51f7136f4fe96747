package com.netease.urs;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.model.URSPhoneAccount;

import java.lang.ref.WeakReference;

/**
 * Sends the SMS-code login requests and resends them with a captcha answer.
 */
public interface PhoneLoginPresenter {

    boolean isDestroyed();

    /**
     * @param captcha the captcha answer, null on the first try
     */
    void loginBySmsCode(String phone, String countryCode, boolean needCaptcha, WeakReference<Activity> activityRef,
                        String captcha, ResultCallback2<URSPhoneAccount> callback, CaptchaListener captchaListener);
}
