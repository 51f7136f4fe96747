// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): its error codes.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    HTTP_REQUEST_ERROR(20001);

    private final int code;

    TranslateErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
