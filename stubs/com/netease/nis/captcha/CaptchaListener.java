// Stand-in for the captcha SDK (com.netease.nis.captcha, not available): callbacks of a captcha.
package com.netease.nis.captcha;

/**
 * Callbacks of a captcha: an answer (validate is empty when not verified), an error, or the
 * captcha closed by the user.
 */
public interface CaptchaListener {
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose();
}
