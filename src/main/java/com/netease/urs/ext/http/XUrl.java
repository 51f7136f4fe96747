/*
 * Holds the constants used to address the server: host names, a host-type enum linking each host
 * choice to a host string, and helpers that build an https or explicit-scheme URI from host and
 * path. It also groups endpoint paths by feature as string constants, each prefixed with VERSION.
 * RequestBuilder2.setPath combines a HostType's host with one of these paths through createUrl.
 */
package com.netease.urs.ext.http;

import android.net.Uri;

import com.netease.urs.ResponseCodes;

public class XUrl {
    public static final String HOST = "sdk.auth.example";
    public static final String BACKUP_HOST = "sdk2.auth.example";
    private static final String IPV6_HOST = "sdk-v6.auth.example";
    public static final String BACKUP_IP = "";

    private static final String SCHEME_HTTPS = "https";
    private static final String SCHEME_HTTP = "http";

    /**
     * 版本信息
     */
    private static final String VERSION = "";


    /**
     * Each constant carries the host string that RequestBuilder2.setPath puts into the URI.
     * setUseIpv6(true) there selects BACKUP_IPV6_HOST_TYPE.
     */
    public enum HostType {
        DEFAULT_HOST_TYPE(HOST),
        BACKUP_HOST_TYPE(BACKUP_HOST),
        BACKUP_IPV6_HOST_TYPE(IPV6_HOST),
        BACKUP_IP_TYPE(BACKUP_IP);

        public final String host;

        HostType(String host) {
            this.host = host;
        }
    }

    public static Uri createUrl(String host, String path) {
        return createUrl(SCHEME_HTTPS, host, path);
    }

    public static boolean isURSRequest(String url) {
        return ResponseCodes.matchesAny(url, new String[]{});
    }

    /**
     * The host goes in as the authority, so a host with a port such as "h:8080" is kept whole.
     */
    public static Uri createUrl(String scheme, String host, String path) {
        return new Uri.Builder()
                .scheme(scheme)
                .authority(host)
                .path(path)
                .build();
    }

    //登录
    public interface Login {
        /**
         * 获取后台配置下发接口
         */
        String SDK_INIT = VERSION + "/uns/sdk/app/v1/ini";
        /**
         * 检测原始后台中登录状态是否有效接口
         */
        String CHECK_TOKEN = VERSION + "";
        /**
         * urs手机号免密登录--原始参数登录
         */
        String PHONE_LOGIN = VERSION + "";

        /**
         * 一键登录fetchTransformedData接口
         */
        String FETCH_TRANSFORMED_DATA = VERSION + "";
        /**
         * 一键登录明文手机号
         */
        String ONE_PASS_PLAIN_TEXT_PHONE_NUMBER = VERSION + "";

        /**
         * 一键登录获取加解密手机号
         */
        String ONE_PASS_GET_PHONE_NUM = VERSION + "";
        /**
         * 一键登录exchangeTicketByToken接口
         */
        String EXCHANGE_TICKET_BY_TOKEN = VERSION + "";
        /**
         * 一键登录
         */
        String ONE_PASS_LOGIN = VERSION + "";
        /**
         * urs手机号下行短信验证码登录
         */
        String DOWN_SMS_LOGIN = VERSION + "/uns/sdk/login/mob/sms/v1/login";
        /**
         * urs邮箱登录或注册流程（下行获取验证码）下行获取验证码(含语音、人机验证等)
         */
        String MAIL_CHECK_RECEIVE_SMS = VERSION + "/uns/sdk/login/mail/pwd/v1/send";
        /**
         * urs邮箱登录或注册流程（下行获取验证码）登录
         */
        String MAIL_CHECK_LOGIN = VERSION + "/uns/sdk/login/mail/pwd/v1/verify";
        /**
         * urs手机号注册获取短信验证码
         */
        String RECEIVE_PHONE_REGISTER_SMS = VERSION + "";
        /**
         * urs邮箱登录或注册流程（验证码校验后登录）
         */
        String MAIL_LOGIN = VERSION + "/uns/sdk/login/mail/pwd/v1/login";
        /**
         * urs手机号下行获取验证码的接口-下行获取验证码(含语音、人机验证等)
         */
        String RECEIVE_SMS = VERSION + "/uns/sdk/login/mob/sms/v1/send";
        /**
         * urs手机号上行获取验证码的接口-校验验证码
         */
        String UP_SMS_LOGIN = VERSION + "/uns/sdk/login/mob/sms/v1/check";
        /**
         * urs手机号注册下行获取验证码的接口
         */
        String DOWN_SMS_PHONE_REGISTER = VERSION + "/uns/sdk/reg/mob/v1/register";
        /**
         * urs手机号注册上行获取验证码的接口
         */
        String UP_SMS_PHONE_REGISTER = VERSION + "/uns/sdk/reg/mob/v1/up/register";
        /**
         * 扫码登录
         */
        String QR_LOGIN = VERSION + "/uns/sdk/login/qr/v1/notify";
        /**
         * 邮箱扫码登录预检
         */
        String QR_CHECK = VERSION + "/uns/sdk/login/qr/v1/qrCheck";
        /**
         * 邮箱扫码登录上传
         */
        String QR_LOGIN_FOR_MAIL = VERSION + "/uns/sdk/login/qr/v1/qrnotify";
        /**
         * Oauth登录
         */
        String OAUTH_LOGIN = VERSION + "/uns/sdk/login/oauth/v1/login";
        /**
         * 检测手机号是否存在
         */
        String CHECK_PHONE_ACCOUNT_EXIST = VERSION + "";
        /**
         * 登出
         */
        String LOGOUT = VERSION + "/uns/sdk/tk/v1/loginout";
    }

    /**
     * Endpoint path for the human-verification challenge.
     */
    public interface CALCULATION {
        /**
         * 人机验证-下发挑战
         */
        String GET_PUZZLE = VERSION + "";

    }

    /**
     * Endpoint paths for device information uploads.
     */
    public interface DEVICE {
        /**
         * 厂商ID信息 接口
         */
        String UPLOAD = VERSION + "";

        String YD_DEVICE_ID = VERSION + "";
    }

    public interface LOG {
        /**
         * Unlike the other constants this is a full URL with scheme and host.
         * RequestDispatcher.execute2 compares a request's entire URI string against it to decide
         * whether to skip tracking.
         */
        String LOG_UPLOAD = "https://factor.auth.example/customers/access";

    }
}
