package com.youdao.ydaccount.utils;

import android.text.TextUtils;

/**
 * Checks of the login input.
 */
public class LoginUtils {
    private static final int VALIDATE_CODE_LENGTH = 6;

    /** An SMS code is valid when it is given and six characters long. */
    public static boolean isValidateCodeValidate(String validateCode) {
        return !TextUtils.isEmpty(validateCode) && validateCode.length() == VALIDATE_CODE_LENGTH;
    }
}
