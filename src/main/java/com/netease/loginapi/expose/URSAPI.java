package com.netease.loginapi.expose;

import com.netease.loginapi.util.CodeMerge;

/**
 * The SDK's APIs. A code holds the owner group in its high half and the API number in its low half;
 * UNKNOWN is 0.
 */
public enum URSAPI {
    UNKNOWN(0, 0),
    SDK_INIT(1, 1),
    LOGIN(1, 2),
    MOBILE_LOGIN(1, 3),
    CHECK_TOKEN(1, 4),
    CHECK_MOBILE_TOKEN(1, 5),
    URS_LOGOUT(1, 6),
    AQUIRE_SMS_CODE(2, 1),
    AQUIRE_SMS_CODE_FOR_MOBILE_REGISTER(2, 2),
    ACQUIRE_SMS_CODE_FOR_REGISTER_EMAIL_USER(2, 3),
    VERTIFY_SMS_CODE(2, 4),
    SEND_SECOND_CHECK_VERIFY_CODE(2, 5),
    CONFIRM_SECOND_CHECK(2, 6),
    MOBILE_REGISTER(2, 7),
    Code_IS_PHONEACCOUNT_EXIST(2, 8),
    AQUIRE_WEB_TICKET(3, 1),
    EXCHANGE_TOKEN_BY_TICKET(3, 2),
    GET_MASC_URL(3, 3),
    FETCH_TRANSFORMED_DATA(3, 4),
    QR_VERIFY(4, 1),
    QR_AUTH_VERIFY(4, 2),
    AUTH_ALIPAY(5, 1),
    AUTH_ALIPY_V2(5, 2),
    AUTH_QQ(5, 3),
    AUTH_QQ_UNIONID(5, 4),
    AUTH_SINA_WEIBO(5, 5),
    AUTH_WX(5, 6);

    public final int code;

    URSAPI(int owner, int number) {
        this.code = CodeMerge.merge(owner, number);
    }

    /**
     * The API with the code, UNKNOWN when there is none.
     */
    public static URSAPI from(int code) {
        for (URSAPI api : values()) {
            if (api.code == code) {
                return api;
            }
        }
        return UNKNOWN;
    }
}
