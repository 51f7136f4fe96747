package com.netease.urs;

import android.net.Uri;

/**
 * The server's reading of a QR code; toString() is the query a QrInfo reads back.
 */
class QrCheckResult {

    private String uuid;
    private String product;
    private String url;
    private String url2;

    @Override
    public String toString() {
        Uri.Builder builder = new Uri.Builder();
        if (uuid != null) builder.appendQueryParameter("uuid", uuid);
        if (product != null) builder.appendQueryParameter("product", product);
        if (url != null) builder.appendQueryParameter("url", url);
        if (url2 != null) builder.appendQueryParameter("url2", url2);
        return builder.build().getEncodedQuery();
    }
}
