/*
 * Builds a form body. format() joins the pairs as name=value with '&', URL-encoding each name and
 * value in the charset, and the text becomes a StringEntity with the form content type. A null
 * charset means utf-8 for the encoding and in the header; StringEntity applies the same fallback
 * to the bytes.
 */
package com.netease.urs.android.http.entity;

import com.netease.urs.android.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * A form body: the pairs URL-encoded in the charset, joined with '&'.
 */
public class UrlEncodedFormEntity extends StringEntity {

    public UrlEncodedFormEntity(List<NameValuePair> pairs, String charset) throws UnsupportedEncodingException {
        super(format(pairs, charset == null ? "utf-8" : charset), charset,
                "application/x-www-form-urlencoded; charset=" + (charset == null ? "utf-8" : charset));
    }

    static String format(List<NameValuePair> pairs, String charset) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        if (pairs != null) {
            for (NameValuePair pair : pairs) {
                // Null pairs and pairs without a name are skipped, and a null list gives an empty
                // body.
                if (pair == null || pair.getName() == null) {
                    continue;
                }
                // The separator goes before every kept pair except the first.
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(pair.getName(), charset)).append('=');
                // A null value still writes the name and '=': pairs (a, "x y") and (b, null) give
                // a=x+y&b=, since URLEncoder turns a space into '+'.
                if (pair.getValue() != null) {
                    builder.append(URLEncoder.encode(pair.getValue(), charset));
                }
            }
        }
        return builder.toString();
    }
}
