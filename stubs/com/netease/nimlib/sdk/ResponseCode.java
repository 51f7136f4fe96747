// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** The client has no connection to the IM server (the only outcome of this stand-in's remote calls). */
    public static final int RES_ENONET = 415;
    /** The object asked for does not exist. */
    public static final int RES_ENONEXIST = 404;
    /** A request that ended in an exception. */
    public static final int RES_EXCEPTION = 1000;
}
