// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): the recording sample rates it accepts.
package com.youdao.sdk.common;

public class Constants {
    public static final int RATE_16000 = 16000;
}
