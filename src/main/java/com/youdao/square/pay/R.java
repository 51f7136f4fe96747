package com.youdao.square.pay;

public final class R {
    private R() {
    }
}
