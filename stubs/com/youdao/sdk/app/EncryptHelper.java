// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): its request encryption. The SDK's
// encryption is not available; the query is handed on as it is (type "0"), for a HttpHelper that
// sends nothing anyway.
package com.youdao.sdk.app;

public class EncryptHelper {
    public static String[] generateEncryptV1(String query) {
        return new String[]{query, "0"};
    }
}
