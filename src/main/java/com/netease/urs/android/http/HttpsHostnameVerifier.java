package com.netease.urs.android.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Checks the host name of an HTTPS connection; the platform verifier is handed in.
 */
public interface HttpsHostnameVerifier {
    boolean verify(HostnameVerifier defaultVerifier, String hostname, SSLSession session);
}
