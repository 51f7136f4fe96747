// Stand-in for the maker's speech-recognition client (com.youdao.ydasr, not fetched): why recognition ended
// in an error. The recognition service can't be reached here.
package com.youdao.ydasr.asrengine.model;

public enum AsrResultCode {
    SERVICE_UNAVAILABLE(-1, "recognition service can't be reached");

    private final int code;
    private final String des;

    AsrResultCode(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}
