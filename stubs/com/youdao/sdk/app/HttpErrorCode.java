// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): why a request failed.
package com.youdao.sdk.app;

public enum HttpErrorCode {
    NoNetwork,
    HttpRequestError,
    ServiceUnavailable
}
