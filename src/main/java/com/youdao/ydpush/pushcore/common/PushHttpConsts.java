package com.youdao.ydpush.pushcore.common;

/**
 * The Youdao push server's register calls, relative to the app's server: format slots token, imei,
 * keyFrom and user id, in that order.
 */
public class PushHttpConsts {
    public static final String REGISTER_URL_HUAWEI = "push/register?type=huawei&token=%s&imei=%s&keyfrom=%s&userid=%s";
    public static final String REGISTER_URL_MI = "push/register?type=xiaomi&token=%s&imei=%s&keyfrom=%s&userid=%s";
}
