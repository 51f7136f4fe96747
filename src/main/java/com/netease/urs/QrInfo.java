package com.netease.urs;

import android.net.Uri;
import android.text.TextUtils;

/**
 * What a login QR code holds: a query (or a URL with a query) with uuid, product and the pages
 * url and url2. A code with a uuid but no product must be checked with the server first.
 */
class QrInfo {

    final String uuid;
    final String product;
    final String url;
    final String url2;

    QrInfo(String content) {
        String query = null;
        if (!TextUtils.isEmpty(content)) {
            int mark = content.indexOf('?');
            query = mark >= 0 ? content.substring(mark + 1) : content;
        }
        Uri uri = Uri.parse("qr://code?" + (query == null ? "" : query));
        uuid = uri.getQueryParameter("uuid");
        product = uri.getQueryParameter("product");
        url = uri.getQueryParameter("url");
        url2 = uri.getQueryParameter("url2");
    }

    boolean needsCheck() {
        return !TextUtils.isEmpty(uuid) && TextUtils.isEmpty(product);
    }

    boolean isValid() {
        return !TextUtils.isEmpty(uuid);
    }
}
