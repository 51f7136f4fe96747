/*
 * Shared fields for every SDK log record. The constructor fixes the platform, SDK version, system
 * API level and default time zone, and stamps the creation time. The other protected fields stay
 * null until code in the same package fills them in before the record is serialized.
 */
package com.netease.urs.modules.sdklog;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class BaseLogInfo {
    //① 公共参数
    /**
     * 产品id
     */
    protected String product;
    /**
     * 时间
     */
    protected String time;
    /**
     * 客户端类型，固定为Android
     */
    protected final String platform;
    /**
     * 版本号
     */
    protected final String version;
    /**
     * 系统 API 版本号
     */
    protected final String systemVersion;
    /**
     * AppID 产品应用标识
     */
    protected String appId;
    /**
     * 手机运营商
     */
    protected String carrier;
    /**
     * 网络类型
     */
    protected String network;
    /**
     * 手机分辨率
     */
    protected String resolution;
    /**
     * 是否为模拟器，1：模拟器，0：非模拟器
     */
    protected String emulator;
    /**
     * 产品应用的版本号
     */
    protected String appVersion;
    /**
     * 手机机型
     */
    protected String model;
    /**
     * 用户IP
     */
    protected String userIp;
    /**
     * 易盾唯一标识
     */
    protected String ydUniqueId;
    /**
     * App 包名
     */
    protected String bundleId;
    /**
     * 时区
     */
    protected final String timezone;
    /**
     * 会话标识，在会话开始事件时刷新
     */
    protected String sessionId;

    BaseLogInfo() {
        platform = "Android";
        version = "1.4.1";
        systemVersion = String.valueOf(Build.VERSION.SDK_INT);
        timezone = TimeZone.getDefault().getID();
        // The timestamp records when the object was built, not when it is stored or uploaded. It
        // uses the default locale and puts the milliseconds after a colon.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
    }
}
