/*
 * A deferred SMS-code login request that keeps the phone, country code and captcha settings until
 * submit receives a captcha, then hands everything to the owning presenter's loginBySmsCode. It
 * does no network work itself; the presenter does.
 */
package com.netease.urs;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.model.URSPhoneAccount;

import java.lang.ref.WeakReference;

/**
 * 短信验证码登录Task
 *
 */
public final class PhoneLoginTask extends BaseRequestTask<URSPhoneAccount> {

    /**
     * Held weakly so a pending task does not keep a finished presenter alive.
     */
    private final WeakReference<PhoneLoginPresenter> ownerRef;
    private final String phone;
    private final String countryCode;
    private final boolean needCaptcha;
    private final CaptchaListener captchaListener;

    public PhoneLoginTask(PhoneLoginPresenter owner,
                          String phone,
                          String countryCode, boolean needCaptcha,
                          CaptchaListener captchaListener,
                          WeakReference<Activity> activityRef, ResultCallback2<?> callback) {
        // The base class keeps activityRef, and submit later passes it on to the presenter
        // unchanged.
        super(activityRef, callback);
        this.ownerRef = new WeakReference<>(owner);
        this.phone = phone;
        this.countryCode = countryCode;
        this.needCaptcha = needCaptcha;
        this.captchaListener = captchaListener;
    }


    @Override
    public void submit(String captcha, ResultCallback2<URSPhoneAccount> docallback) {
        // If the presenter has been collected or destroyed, submit does nothing and docallback is
        // never called, so callers must not wait on it.
        PhoneLoginPresenter presenter = ownerRef.get();
        if (presenter != null && !presenter.isDestroyed()) {
            presenter.loginBySmsCode(phone, countryCode, needCaptcha, activityRef, captcha, docallback, captchaListener);
        }
    }
}
