/*
 * Collects the fixed keys, cookie names, OAuth settings and URL templates that the account login
 * code builds its requests from. Most URL templates are built once, when the class is initialized.
 * Each joins the account server prefix from YDAccountShareConfig with fixed query text, the
 * optional limit-product and ip-check parts, and sometimes the string form of
 * CommonInfo.getInstance(). YDAccountShareConfig must therefore already return its final server,
 * app name and limit values before anything touches this class. Templates with %s slots are meant
 * for String.format, and format() adds the CommonInfo text at call time instead.
 */
package com.youdao.ydaccount.constant;

import android.text.TextUtils;

import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.internet.CommonInfo;

public class LoginConsts {

  public static final int REQUEST_START_GOOGLE_LOGIN = 1000;
  public static final int REQUEST_START_PHONE_LOGIN = 1001;

  public static final String APPNAME_DICT = "dict";
  public static final String APPNAME_KE = "ke";
  public static final String APPNAME_KID_DICT = "kiddict";
  public static final String APPNAME_KID_ENGLISH = "kidenglish";
  public static final String APPNAME_SPEAK = "speak";

  public static final String LOGIN_FROM_KEY = "from";
  public static final String LOGIN_TYPE_KEY = "type";

  public static final String FROM_DICT_QQ = "qq";
  public static final String FROM_DICT_WEIBO = "tsina";

  public static final String USER_ID_KEY = "userid";
  public static final String USER_NAME_KEY = "username";
  public static final String USER_IMAGE_URL_KEY = "imageurl";
  public static final String USER_BIG_IMAGE_URL_KEY = "imageurl_big";

  public static final String YD_USER_ID_KEY = "yduserid";
  public static final String YD_COMPATIBLE_USER_ID_KEY = "compatible_yduserid";

  public static final String ERROR_CODE_KEY = "tpcode";

  public static final String IP_FREE = "0";
  public static final String IP_BANNING = "1";

  public static final String ENCRYPT_KEY = "rsa";

  public static final String PRODUCT = "DICT";

  public static final String SESSION_COOKIE_KEY = "DICT_SESS";
  public static final String PERSIST_COOKIE_KEY = "DICT-PC";
  public static final String LOGIN_COOKIE_KEY = "DICT_LOGIN";
  public static final String BIND_COOKIE_KEY = "DICT_BIND";

  /**
   * Two %s slots, filled in order with the session cookie value and then the login cookie value;
   * the names come from SESSION_COOKIE_KEY and LOGIN_COOKIE_KEY, so renaming either changes this
   * format too.
   */
  public static final String YD_COOKIE_FORMAT = SESSION_COOKIE_KEY + "=%s;" +
      ";" + LOGIN_COOKIE_KEY + "=%s";

  public static final String URS_TOKEN_TYPE = "urstoken";

  public static final String LOGIN_KEY = "login";
  public static final String LO_KEY = "lo";
  public static final String PC_KEY = "pc";
  public static final String PCI_KEY = "pci";
  public static final String BIND_PHONE = "phone";
  public static final String BIND_PHONEID = "bind_phoneid";

  public static final String LOGIN_THIRD_TYPE_PHONE = "urs-phone";

  public static final String TENCENT_ACCESS_TOKEN_KEY = "access_token";
  public static final String TENCENT_OPEN_ID_KEY = "openid";
  public static final String TENCENT_PARAM_EXPIRES_IN = "expires_in";
  public static final String QQ_SCOPE = "all";

  /** 登录后跳转的页面 */
  public final static String LOGIN_SUCCESS_URL = "https://cidian.app.example/weibo2cidian-success.html";

  /** 新浪微博的回调地址 */
  public final static String WEIBO_REDIRECT_URL = "https://www.app.example/callback";
  /**
   * Comma-separated scope list joined from several literals; every piece but the last ends in a
   * comma, so a piece added at the end needs a comma before it.
   */
  public final static String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,"
      + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
      + "follow_app_official_microblog," + "invitation_write";

  public static final String URS_PHONE_NEW = "urs_phone_new";

  public static final String LOGIN_FROM_TYPE = "login_from_type";
  public static final String WX_SCOPE = "snsapi_userinfo";
  public static final String WX_ERR_CODE_KEY = "errcode";

  public static final String LOGIN_SHARE_VALIDATOR_URL =
      "https://dict.app.example/appapi/mapping?type=android_login_share";

  public static final String SET_PHONE_LOGIN_PSW =
      "https://aq.reg.163.com/ydaq/appin?module=offlinePasswordFind";
  public static final String RESET_PHONE_LOGIN_PSW =
      "https://aq.reg.163.com/ydaq/appin?module=offlinePasswordFind&id=%s";

  /**
   * Read once from YDAccountShareConfig; the field is not final, but every URL below copies its
   * value during class initialization, so assigning it later changes none of them.
   */
  public static String HTTP_LOGIN_URL_PREFIX =
      YDAccountShareConfig.getInstance().getAccountServer();

  /**
   * Empty when the configured limit product is null or empty, otherwise a query part such as
   * &limitproduct=abc for a value of abc; it and IP_CHECK are read by simple name below, so they
   * must stay declared above those URLs.
   */
  private static final String LIMIT_PRODUCT = TextUtils.isEmpty(
      YDAccountShareConfig.getInstance().getLimitProduct()) ? ""
      : ("&limitproduct=" + YDAccountShareConfig.getInstance().getLimitProduct());
  /**
   * Appended as &ipcheck= followed by the string form of whatever getIpCheck() returns at class
   * load.
   */
  private static final String IP_CHECK =
      "&ipcheck=" + YDAccountShareConfig.getInstance().getIpCheck();

  /**
   * CommonInfo.getInstance() is joined by string concatenation, so its toString() result, taken at
   * class load, becomes the whole query after the question mark.
   */
  public static final String URL_QUERY = LoginConsts.HTTP_LOGIN_URL_PREFIX
      + "/query/accountinfo?" + CommonInfo.getInstance();

  /**
   * Takes username then password through its two %s slots; the product, limit-product and ip-check
   * parts are already fixed in.
   */
  public static final String URS_HTTP_LOGIN_URL =
      LoginConsts.HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&tp=urstoken&cf=7"
          + "" + "&username=%s&password=%s&show=true" + "&um=true&newjson"
          + "=true&version=2.0" + "&product=" + LoginConsts.PRODUCT
          + LIMIT_PRODUCT + IP_CHECK;

  /**
   * Same slots in the same order as URS_HTTP_LOGIN_URL; the two differ only in the cf value and
   * the order of the fixed query parts.
   */
  public static final String URS_GET_BIND_COOKIE_URL =
      LoginConsts.HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&tp=urstoken" +
          "&username=%s&password=%s&cf=8" + "&show=true&um=true" +
          "&newjson=true&version=2.0" + "&product=" + LoginConsts.PRODUCT
          + LIMIT_PRODUCT + IP_CHECK;

  /**
   * Three %s slots, filled in order as the acc, access_token and opid values.
   */
  public static final String SSO_HTTP_LOGIN_URL =
      LoginConsts.HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&product="
          + PRODUCT + "&tp=tpac&cf=7&f=1&show=true&acc=%s&access_token=%s" +
          "&opid=%s&newjson=true&version=2.0"
          + LIMIT_PRODUCT + IP_CHECK;

  /**
   * Builds exactly the same string as SSO_HTTP_LOGIN_URL, so it takes the same three arguments in
   * the same order.
   */
  public static final String SSO_HUAWEI_LOGIN_URL = LoginConsts.HTTP_LOGIN_URL_PREFIX
      + "/login?app=mobile&product="
		  + PRODUCT
		  + "&tp=tpac&cf=7&f=1&show=true&acc=%s&access_token=%s" +
		  "&opid=%s&newjson=true&version=2.0"
		  + LIMIT_PRODUCT
		  + IP_CHECK;

  /**
   * Same text as SSO_HTTP_LOGIN_URL except cf=8, and identical to PHONE_BIND_INFO below.
   */
  public static final String HUAWEI_PHONE_BIND_INFO =
      LoginConsts.HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&product="
          + PRODUCT + "&tp=tpac&cf=8&f=1&show=true&acc=%s&access_token=%s" +
          "&opid=%s&newjson=true&version=2.0"
          + LIMIT_PRODUCT + IP_CHECK;

  public static final String PHONE_BIND_INFO = LoginConsts.HTTP_LOGIN_URL_PREFIX
      + "/login?app=mobile&product="
      + PRODUCT + "&tp=tpac&cf=8&f=1&show=true&acc=%s&access_token=%s" +
      "&opid=%s&newjson=true&version=2.0"
      + LIMIT_PRODUCT
      + IP_CHECK;


  /**
   * Only the appname slot is left for String.format; the CommonInfo string is fixed in at class
   * load, right after that slot.
   */
  public static final String
      BIND_LOGIN = HTTP_LOGIN_URL_PREFIX + "/bind/bind?product=" + PRODUCT + "&appname=%s" +
      CommonInfo.getInstance();

  /**
   * Same single appname slot as BIND_LOGIN, under the /bind/special path.
   */
  public static final String COURSE_BIND_LOGIN = HTTP_LOGIN_URL_PREFIX
      + "/bind/special/bind?product=" + PRODUCT + "&appname=%s" + CommonInfo.getInstance();

  public static final String FORCE_BIND_LOGIN =
      HTTP_LOGIN_URL_PREFIX + "/bind/forceBind?product=" + PRODUCT + "&appname=%s" +
          CommonInfo.getInstance();

  public static final String COURSE_FORCE_BIND_LOGIN =
      HTTP_LOGIN_URL_PREFIX + "/bind/special/forceBind?product=" + PRODUCT + "&appname=%s" +
          CommonInfo.getInstance();

  /**
   * Two slots, appname then type.
   */
  public static final String UNBIND_LOGIN = HTTP_LOGIN_URL_PREFIX
      + "/bind/unbind?product=" + PRODUCT + "&appname=%s&type=%s" + CommonInfo.getInstance();

  /**
   * Unlike the other bind URLs it carries no CommonInfo suffix, so that text is present only if
   * the caller adds it, for example through format().
   */
  public static final String CHANGE_PHONE = HTTP_LOGIN_URL_PREFIX +
      "/bind/changephone?product=" + PRODUCT +
      "&appname=%s";

  /**
   * Three slots in order: acc, code and appid; an authorization code is passed where the other SSO
   * URLs pass access_token and opid.
   */
  public static final String SSO_WX_LOGIN_URL =
      LoginConsts.HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&product="
          + PRODUCT + "&tp=tpac&cf=7&f=1&show=true&acc=%s&code=%s&appid=%s" +
          "&newjson=true&version=2.0"
          + LIMIT_PRODUCT + IP_CHECK;

  /**
   * Same three slots in the same order as SSO_WX_LOGIN_URL, with cf=8 instead of cf=7 and the
   * fixed parameters reordered.
   */
  public static final String SSO_WX_LOGIN_URL1 =
      LoginConsts.HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&product="
          + PRODUCT + "&tp=tpac&newjson=true&version=2.0" +
          "&cf=8&f=1&show=true&acc=%s&code=%s&appid=%s"
          + LIMIT_PRODUCT + IP_CHECK;


  public static final String RP_URL = HTTP_LOGIN_URL_PREFIX
      + "/rp?app=mobile&product=" + LoginConsts.PRODUCT + "&tp=%s&al=%s";

  /**
   * Two slots, tp then pci; it adds IP_CHECK but not LIMIT_PRODUCT.
   */
  public static final String LOGIN_URL =
      HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&product=" +
          LoginConsts.PRODUCT + "&tp=%s&cf=7&pci=%s" + IP_CHECK;

  /**
   * One slot, tp, and no CommonInfo suffix.
   */
  public static final String POLL_URL = HTTP_LOGIN_URL_PREFIX
      + "/poll?app=mobile&product=" + LoginConsts.PRODUCT + "&tp=%s";

  public static final String CQ_URL =
      HTTP_LOGIN_URL_PREFIX + "/co/cq?app=mobile&cf=3&um=true&product" +
          "=" + LoginConsts.PRODUCT + "&newjson=true&version=2.0" +
          CommonInfo.getInstance();

  /**
   * One slot for the token value.
   */
  public static final String LOGIN_SHARE_URL =
      HTTP_LOGIN_URL_PREFIX + "/ssologin?token=%s&app=mobile" + "" +
          "&product" + "=" + LoginConsts.PRODUCT;

  public static final String ACCOUNT_CANCEL_URL =
      HTTP_LOGIN_URL_PREFIX + "/closeaccount";

  /**
   * 网易通行证注册与找回密码页面
   */
  public static final String URL_REG_163 =
      "https://reg.163.com/reg/regClient.jsp?from="
          + CommonInfo.getInstance().getKeyfrom();

  /**
   * Both pages take CommonInfo's keyfrom value, read once at class load, as the from parameter.
   */
  public static final String URL_FORGET_163 =
      "https://reg.163.com/getpasswd/RetakePassword.jsp?from="
          + CommonInfo.getInstance().getKeyfrom();
  /**
   * Not final, yet it copies the prefix at class load like the rest; acc is written out as
   * urs-phone, the same text as LOGIN_THIRD_TYPE_PHONE but not tied to it, so changing one does
   * not change the other. Its two slots are access_token then opid.
   */
  public static String PHONE_GET_BIND_COOKIE =
      HTTP_LOGIN_URL_PREFIX + "/login?app=mobile&product="
          + PRODUCT + "&tp=tpac&cf=8&f=1&show=true&acc=" +
          "urs-phone&access_token=%s&opid=%s&newjson=true&version=2.0" +
          IP_CHECK;

  /**
   * 海外地址相关
   *
   */
  public static String HTTP_LOGIN_URL_PREFIX_OVERSEA =
      YDAccountShareConfig.getInstance().getAccountServerOversea();

  /**
   * The oversea templates use the separate oversea prefix and, unlike the domestic ones, append
   * neither LIMIT_PRODUCT nor IP_CHECK; this one takes acc, access_token and opid.
   */
  public static final String GOOGLE_LOGIN_URL =
      LoginConsts.HTTP_LOGIN_URL_PREFIX_OVERSEA
          + "/login?app=mobile&product=" + LoginConsts.PRODUCT +
          "&tp=tpac&cf=7&f=1&show=true&acc=" +
          "%s&access_token=%s&opid=%s&newjson=true&version=2.0";
  /**
   * Two slots only, acc then access_token; PHONE_OVERSEAS_LOGIN_URL below has the same text.
   */
  public static final String FACEBOOK_LOGIN_URL =
      LoginConsts.HTTP_LOGIN_URL_PREFIX_OVERSEA
          + "/login?app=mobile&product=" + LoginConsts.PRODUCT +
          "&tp=tpac&cf=7&f=1&show=true&acc=" +
          "%s&access_token=%s&newjson=true&version=2.0";

  public static final String PHONE_OVERSEAS_LOGIN_URL =
      LoginConsts.HTTP_LOGIN_URL_PREFIX_OVERSEA
          + "/login?app=mobile&product=" + LoginConsts.PRODUCT +
          "&tp=tpac&cf=7&f=1&show=true&acc=" +
          "%s&access_token=%s&newjson=true&version=2.0";

  /**
   * 海外地址相关 end
   *
   */

  public static final String GOOGLE_SCOPES = "openid email profile";
  /**
   * Google's OAuth 2.0 authorization and token endpoints; GOOGLE_SCOPES lists its scopes separated
   * by spaces, as OAuth 2.0 expects.
   */
  public static final String AUTH_ENDPOINT_URL =
      "https://accounts.google.com/o/oauth2/v2/auth";
  public static final String TOKEN_ENDPOINT_URL =
      "https://www.googleapis.com/oauth2/v4/token";


  /**
   * No slots; the from value is the configured app name, read at class load and placed after the
   * CommonInfo string.
   */
  public static final String LOGIN_TOKEN_URL = HTTP_LOGIN_URL_PREFIX + "/logintoken?" +
      "app=mobile&product=" + LoginConsts.PRODUCT + CommonInfo.getInstance() + "&from="
      + YDAccountShareConfig.getInstance().getAppName();

  //二维码登录
  public static final String SHARE_LOGIN_URL = HTTP_LOGIN_URL_PREFIX + "/ssologin?" +
      "app=mobile&product=" + LoginConsts.PRODUCT + CommonInfo.getInstance();
  public static final String LOGIN_STAT_URL = HTTP_LOGIN_URL_PREFIX + "/loginstat?app=mobile&product=" + LoginConsts.PRODUCT +
      CommonInfo.getInstance() + "&from=" + YDAccountShareConfig.getInstance().getAppName();
  /**
   * The _COMMON variants leave out the app and product parameters that SHARE_LOGIN_URL and
   * LOGIN_STAT_URL carry.
   */
  public static final String SHARE_LOGIN_URL_COMMON = HTTP_LOGIN_URL_PREFIX + "/ssologin?show=1&newjson=1"
      + CommonInfo.getInstance();
  public static final String LOGIN_STAT_URL_COMMON = HTTP_LOGIN_URL_PREFIX + "/loginstat?from=" +
      YDAccountShareConfig.getInstance().getAppName() + CommonInfo.getInstance();
  /**
   * No slots; the app name and the CommonInfo string are both fixed at class load.
   */
  public static final String GET_QR_CODE_URL = HTTP_LOGIN_URL_PREFIX + "/loginqrcode?from=" + YDAccountShareConfig.getInstance().getAppName()
      + CommonInfo.getInstance();
  //二维码登录 end


  public static String format(String format, Object... args) {
    // Fills the slots, then appends CommonInfo's string form as it is at call time rather than at
    // class load. Example: format(POLL_URL, "x") returns the prefix plus
    // /poll?app=mobile&product=DICT&tp=x, followed by that string. A template that already ends
    // with the CommonInfo text gets it a second time.
    return String.format(format, args) + CommonInfo.getInstance();
  }
}
