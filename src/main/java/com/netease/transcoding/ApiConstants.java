package com.netease.transcoding;

/**
 * 接口地址
 */
public final class ApiConstants {
    // 动态鉴权地址
    public static String DYNAMIC_AUTH_URL = "http://sdkauth.example/sdkauth/shortvideo/dynamicauth";
}
