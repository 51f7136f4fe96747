// Stand-in for the captcha SDK (com.netease.nis.captcha, not available): captcha settings.
package com.netease.nis.captcha;

import android.content.Context;

import java.io.Serializable;

/**
 * Settings of one captcha: the screen it shows on and its listener.
 */
public class CaptchaConfiguration {

    final Context context;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.listener = builder.listener;
    }

    public static class Builder implements Serializable {
        private transient CaptchaListener listener;

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
