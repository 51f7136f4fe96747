// Stand-in for the captcha SDK (com.netease.nis.captcha, not available). The captcha service can't
// be reached, so no captcha is ever verified: validate() reports the captcha closed.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {

    private static final Captcha INSTANCE = new Captcha();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Shows the captcha; here it closes without an answer (on the main thread).
     */
    public void validate() {
        final CaptchaConfiguration current = configuration;
        if (current == null || current.listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                current.listener.onClose();
            }
        });
    }
}
