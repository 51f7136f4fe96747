package com.youdao.speechEvaluator;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

/**
 * The readable text of an evaluation error code (see SpEvaResult and ServerEvaluator).
 */
public class SpEvaErrorCode {

    public static String getErrorString(int errorCode) {
        if (errorCode == TranslateErrorCode.HTTP_REQUEST_ERROR.getCode()) {
            return "网络请求失败";
        }
        if (errorCode == -1) {
            return "评测结果无法解析";
        }
        return "评测失败，错误码：" + errorCode;
    }
}
