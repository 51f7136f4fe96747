// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): the common request parameters.
package com.youdao.sdk.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class YDUrlGenerator {
    private String appKey;

    public YDUrlGenerator(Context context) {
    }

    public void withAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Map<String, String> generateUrlMap() {
        Map<String, String> map = new HashMap<>();
        if (appKey != null) {
            map.put("appKey", appKey);
        }
        return map;
    }
}
