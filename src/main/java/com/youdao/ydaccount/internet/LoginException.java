/*
 * Carries the reason a login request failed, as an ERROR_CODE plus an optional server-supplied
 * message or raw network response. ERROR_CODE maps numeric codes from the server or the client
 * side to enum constants, and getErrorMessage turns a code into user-facing text unless an
 * explicit message was supplied. Several constants share the code -1, so converting a number back
 * to a constant cannot always restore the one that was raised.
 */
package com.youdao.ydaccount.internet;

import android.text.TextUtils;

import com.youdao.ydvolley.NetworkResponse;

public class LoginException extends Exception{
    private ERROR_CODE errorCode;
    private String errorMessage;
    private NetworkResponse networkResponse;

    /**
     * Codes are not unique: UNKNOWN, SHARE_LOGIN_CALL_FAIL and USER_LOGOUT all use -1, and a code
     * can be looked up only as the first matching constant.
     */
    public enum ERROR_CODE {
        UNKNOWN(-1),
        MULTIPLE_TIMES_ERROR(412),
        USER_NOT_EXIST(420),
        ACCOUNT_LOCKED(422),
        PASSWORD_ERROR(460),
        SERVER_ERROR_1(500),
        SERVER_ERROR_2(503),
        NETWORK_ERROR(1001),
        TIMEOUT_ERROR(1002),

        //其他登录逻辑错误码
        UNKNOWN_EXCEPTION(2000),
        WX_AUTH_DENIED(2001),
        WX_USER_CANCEL(2002),
        HUAWEI_USER_CANCEL(2012),
        WX_AUTH_FAILED(40029),
        ERROR_VER_CODE(30001),
        PROFILE_ERROR(1024),
        LOGIN_EXPIRED(2022),
        PARAM_EXIST_ERROR(2013),
        PARAM_MISSING_ERROR(2014),
        FAKE_TOKEN(2024),
        LOGIC_ERROR(2031),
        NO_LOGIN(2035),
        QR_CODE_EXPIRED(2036),
        IP_BANNING(5000),

        //SHARED_LOGIN
        SHARE_LOGIN_CALL_FAIL(-1),
        USER_LOGOUT(-1);

        private int code;

        ERROR_CODE(int code) {
            this.code = code;
        }

        /**
         * Non-numeric text such as "abc" throws NumberFormatException, which is printed and mapped
         * to UNKNOWN, as is null.
         */
        public static ERROR_CODE parse(String code) {
            try {
                return parse(Integer.parseInt(code));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return UNKNOWN;
        }

        /**
         * Scans constants in declaration order and returns the first with an equal code, so
         * parse(460) gives PASSWORD_ERROR, parse(999) gives UNKNOWN, and parse(-1) gives UNKNOWN,
         * never SHARE_LOGIN_CALL_FAIL or USER_LOGOUT.
         */
        public static ERROR_CODE parse(int code) {
            for (ERROR_CODE errorCode : ERROR_CODE.values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            // Returns the number as text, so PASSWORD_ERROR prints as "460"; getLoginErrorCode
            // depends on this.
            return String.valueOf(code);
        }
    }

    public LoginException(ERROR_CODE errorCode) {
        this.errorCode = errorCode;
    }

    public LoginException(ERROR_CODE errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public LoginException(ERROR_CODE errorCode, NetworkResponse networkResponse) {
        this.errorCode = errorCode;
        this.networkResponse = networkResponse;
    }

    public void setErrorCode(ERROR_CODE errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNetworkResponse(NetworkResponse networkResponse) {
        this.networkResponse = networkResponse;
    }

    public String getLoginErrorCode(){
        return errorCode.toString();
    }

    public String getErrorMessage() {
        // A non-empty explicit message always wins over the built-in text for the code.
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }
        switch (errorCode) {
            case MULTIPLE_TIMES_ERROR:
                return "登录错误超过6次，请稍候";
            case USER_NOT_EXIST:
            // Both codes return the same account-or-password text, so the user is not told which
            // of the two was wrong.
            case PASSWORD_ERROR:
                return "账号或密码错误";
            case SERVER_ERROR_1:
            case SERVER_ERROR_2:
                return "服务器错误";
            case ACCOUNT_LOCKED:
                return "账户被锁定";
            case NETWORK_ERROR:
                return "网络错误";
            case TIMEOUT_ERROR:
                return "连接超时";
            case WX_AUTH_DENIED:
                return "微信用户拒绝授权";
            case WX_USER_CANCEL:
                return "微信用户取消登录";
            case HUAWEI_USER_CANCEL:
                return "华为用户取消登录";
            case WX_AUTH_FAILED:
                return "微信授权错误";
            case PROFILE_ERROR:
                return "用户信息获取错误，请重试";
            case ERROR_VER_CODE:
                return "Invalid code";
            case SHARE_LOGIN_CALL_FAIL:
                return "共享登录调用失败";
            case QR_CODE_EXPIRED:
                return "二维码已失效，有效期5分钟";
            case IP_BANNING:
                return "由于系统正在维护升级，暂无法进行操作";
            case USER_LOGOUT:
                return "用户已登出";
            // Codes with no case here, such as LOGIN_EXPIRED, FAKE_TOKEN or UNKNOWN, get a generic
            // login-error text.
            default:
                return "登录错误";
        }
    }

    public NetworkResponse getNetworkResponse() {
        return networkResponse;
    }
}
