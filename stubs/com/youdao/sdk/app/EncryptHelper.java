// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): its request encryption. The SDK's
// encryption is not available; the query is handed on as it is (type "0"), for a HttpHelper that
// sends nothing anyway. getBase64 encodes audio for the speech evaluation (plain Base64, no line breaks).
package com.youdao.sdk.app;

import android.util.Base64;

public class EncryptHelper {
    public static String[] generateEncryptV1(String query) {
        return new String[]{query, "0"};
    }

    public static String getBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
