package com.netease.loginapi.expose.vo;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaConfiguration;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Where a captcha is shown when the server asks for one: the screen, held weakly, and the captcha
 * settings.
 */
public class URSCaptchaConfiguration {

    private final CaptchaConfiguration.Builder captchaConfigBuilder;
    private final WeakReference<Activity> activityRef;

    private URSCaptchaConfiguration(CaptchaConfiguration.Builder builder, Activity activity) {
        this.captchaConfigBuilder = builder;
        this.activityRef = activity == null ? null : new WeakReference<>(activity);
    }

    public static URSCaptchaConfiguration createCaptchaConfigurationBuilder(CaptchaConfiguration.Builder builder, Activity activity) {
        return new URSCaptchaConfiguration(builder, activity);
    }

    /**
     * Null when no screen was given.
     */
    public Reference<Activity> getActivityRef() {
        return activityRef;
    }

    public CaptchaConfiguration.Builder getCaptchaConfigBuilder() {
        return captchaConfigBuilder;
    }
}
