// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): its request signing. The signing secret is the
// SDK's and is not available: no signature is made.
package com.youdao.sdk.ydtranslate;

import android.content.Context;

public class TranslateSdk {
    public String signNew(Context context, String appKey, String query, String salt, String curtime, String signType) {
        return "";
    }
}
