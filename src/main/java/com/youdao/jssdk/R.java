package com.youdao.jssdk;

public final class R {
    private R() {}

}
