/*
 * Collects the host addresses, endpoint strings and agreement pages the app uses. Literal hosts
 * are const values copied into callers at compile time. Each dynamic base URL instead reads a
 * stored preference once, when the object is first initialized, and falls back to the matching
 * online constant. Endpoint strings further down append paths to those base URLs, so they rely on
 * Kotlin initializing object properties in declaration order. A stored override takes effect only
 * in a process that initializes HttpConsts after the preference was written.
 */
package com.youdao.square.common.constant

import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.tools.PreferenceUtil

/**
 * Every non-const val below is evaluated once, in the order written, on the first access to this
 * object. Reading a const member alone does not trigger that, because its literal is inlined into
 * the caller.
 */
object HttpConsts {
    // common
    const val PHONE_FIND_PWD_URL = "https://aq.reg.163.com/ydaq/welcome?module=offlinePasswordFind"
    const val KE_AFTER_SALE_URL = "https://c.example/xue/wap/aftersale.html"
    const val NETEASE_AGREEMENTS = "https://c.example/docs/privacy.html"
    const val NETEASE_AGREEMENTS_YOUTH = "https://c.example/docs/childrenprivacy.html"
    const val NETEASE_SERVICE = "https://c.example/docs/agreement.html"
    const val NETEASE_HARMFUL_URL = "https://c.example/docs/harmful.html"
    const val VISITOR_AGREEMENTS = "https://c.example/docs/youkexieyi.html"
    const val ACCOUNT_CANCEL_AGREEMENT = "https://c.example/docs/logout.html"
    const val SQUARE_COMMON_SERVER_TEST_OUT = "https://qi-test.example/"

    // 用户信息收集页面
    const val USER_INFO_COLLECT_URL = "https://userinfo.example/?appId=com.youdao.square&userId=%s"

    // 正式环境下的接口地址
    const val BASE_URL_ONLINE = "https://ke.example/"
    const val BASE_LIVE_URL_ONLINE = "https://live.example/"
    const val BASE_LIVE_QUIZ_URL = "https://yesok.example"
    const val LIVE_INTERACTION_QUIZ_URL_TEST = "https://funtest.site.example"
    const val FORM_ONLINE = "https://courseops.example/intr/form"
    const val GO_AI_COURSE_INTERACTION_QUIZ_URL_ONLINE = "https://funtest.example"
    const val DEEPLINK_URL = "ydsquare://qi.example/deeplink?pageCode=%s"

    // 测试环境下接口地址
    const val BASE_URL_TEST1 = "https://xuetang-test1.example/"
    const val BASE_URL_TEST2 = "https://xuetang-test2.example/"
    const val BASE_URL_TEST3 = "https://xuetang-test3.example/"
    const val BASE_URL_TEST4 = "https://xuetang-test4.example/"
    const val BASE_URL_TEST5 = "https://xuetang-test5.example/"
    const val BASE_URL_TEST7 = "https://xuetang-test7.example/"
    const val BASE_URL_TEST8 = "https://xuetang-test8.example/"

    const val BASE_URL_TEST_DEV = "https://xuetang-test-dev.example/"
    const val BASE_URL_TEST_PROD = "https://xuetang-test-prod.example/"
    const val BASE_LIVE_TEST_URL = "https://livetest.example/"
    const val BASE_LIVE_TEST1_URL = "https://livetest1.example/"
    const val BASE_LIVE_TEST2_URL = "https://livetest2.example/"
    const val BASE_LIVE_TEST3_URL = "https://livetest3.example/"
    const val BASE_LIVE_TEST4_URL = "https://livetest4.example/"
    const val BASE_LIVE_PRE_URL = "https://live-pre.inner.example/"
    const val BASE_LIVE_QUIZ_TEST_URL = "https://f2estatic.example/livequiz"
    const val FORM_TEST = "https://courseop1.inner.example/intr/form"

    //大厅接口地址
    const val SQUARE_SERVER_BASE_URL_ONLINE = "https://zongheng.example/"

    const val SQUARE_SERVER_BASE_URL_TEST1 = "https://zongheng-inner.example/"
    const val SQUARE_SERVER_BASE_URL_TEST2 = "https://zongheng-inner2.example/"
    const val SQUARE_SERVER_BASE_URL_TEST3 = "https://zongheng-test3.example/"
    const val SQUARE_SERVER_BASE_URL_TEST4 = "https://zongheng-test4.inner.example/"

    /**
     * Inserted as the api_version query parameter of APP_UPDATE_URL. With the default course host,
     * that URL ends in newestVersion?app=square-android&api_version=1.35.
     */
    const val API_VERSION = "1.35"
    const val SQUARE_SERVER_BASE_URL_PRE = "https://zongheng-pre.inner.example/"

    //广场服务端接口地址-正式环境
    const val SQUARE_COMMON_SERVER_ONLINE = "https://qi.example/"
    const val SQUARE_COMMON_SERVER_PRE = "https://qi-pre.site.example/"

    //广场服务端接口地址-测试环
    const val SQUARE_COMMON_SERVER_TEST1 = "https://square-mall.site.example/"
    const val SQUARE_COMMON_SERVER_TEST2 = "https://square-mall2.site.example/"
    const val SQUARE_COMMON_SERVER_TEST3 = "https://square-mall3.site.example/"

    //广场棋类服务端url
    const val SQUARE_SERVER_URL_CHESS_ONLINE = "https://uchess.example/"
    const val SQUARE_SERVER_URL_CHESS_OUT = "https://chess-test.example/"
    const val SQUARE_SERVER_URL_CHESS_PRE = "https://uchess-pre.site.example/"
    const val SQUARE_SERVER_URL_CHESS_TEST1 = "https://uchess.site.example/"
    const val SQUARE_SERVER_URL_CHESS_TEST2 = "https://uchess2.site.example/"
    const val SQUARE_SERVER_URL_CHESS_TEST3 = "https://uchess3.site.example/"
    const val SQUARE_WEB_URL_CHESS_ONLINE = "https://chess.example/#/"
    const val SQUARE_WEB_URL_CHESS_PRE = "https://chess-frontend-pre.site.example/#/"
    const val SQUARE_WEB_URL_CHESS_TEST1 = "https://chess-frontend-test.site.example/#/"
    const val SQUARE_WEB_URL_CHESS_TEST2 = "https://chess-frontend-test2.site.example/#/"
    const val SQUARE_WEB_URL_CHESS_TEST3 = "https://chess-frontend-test3.site.example/#/"

    // 棋乾坤在线url
    const val SQUARE_SERVER_URL_XIANGQI_ONLINE = "https://xiangqi.example/"
    const val SQUARE_SERVER_URL_XIANGQI_PRE = "https://xiangqi-pre.site.example/"
    const val SQUARE_SERVER_URL_XIANGQI_TEST1 = "https://xiangqi-test1.site.example/"
    const val SQUARE_SERVER_URL_XIANGQI_TEST2 = "https://xiangqi-test2.site.example/"
    const val SQUARE_SERVER_URL_XIANGQI_TEST3 = "https://xiangqi-test3.site.example/"
    const val SQUARE_WEB_URL_XIANGQI_ONLINE = "https://xiangqi.example/"
    const val SQUARE_WEB_URL_XIANGQI_PRE = "https://xiangqi-pre.site.example/"
    const val SQUARE_WEB_URL_XIANGQI_TEST1 = "https://xiangqi-test1.site.example/"
    const val SQUARE_WEB_URL_XIANGQI_TEST2 = "https://xiangqi-test2.site.example/"
    const val SQUARE_WEB_URL_XIANGQI_TEST3 = "https://xiangqi-test3.site.example/"

    const val SQUARE_COURSE_BASE_URL_ONLINE = "https://square-course.example/"
    const val SQUARE_COURSE_BASE_URL_PRE = "https://square-course-pre.site.example/"
    const val SQUARE_COURSE_BASE_URL_TEST1 = "https://square-course-test.site.example/"
    const val SQUARE_COURSE_BASE_URL_TEST2 = "https://square-course-test2.site.example/"

    const val SQUARE_TIKU_BASE_URL_ONLINE = "https://square-tiku.example/"
    const val SQUARE_TIKU_BASE_URL_PRE = "https://square-tiku-pre.site.example/"
    const val SQUARE_TIKU_BASE_URL_TEST1 = "https://square-tiku-test.site.example/"

    const val SDK_URL = "https://c.example/docs/sdk.html"

    //动态请求
    val KE_BASE_URL: String = getKeBaseUrl()
    /**
     * Read from PreferenceUtil, unlike KE_BASE_URL and SQUARE_BASE_URL, which come from
     * FlutterPreferenceUtil.
     */
    val KE_LIVE_BASE_URL: String = getKeLiveBaseUrl()
    val SQUARE_BASE_URL: String = getSquareBaseUrl()
    val SQUARE_MALL_BASE_URL: String = getSquareMallBaseUrl()

    //广场服务端地址
    val SQUARE_COMMON_SERVER_URL: String = getSquareCommonServerUrl()

    //棋乾坤服务端地址
    val SQUARE_CHESS_BASE_URL: String = getSquareChessBaseUrl()
    val SQUARE_CHESS_WEB_BASE_URL: String = getSquareChessWebBaseUrl()

    //一起练地址
    val SQUARE_XIANGQI_SERVER_URL: String = getSquareXiangqiServerUrl()
    val SQUARE_XIANGQI_WEB_URL: String = getSquareXiangqiWebUrl()

    //广场课程地址
    val SQUARE_COURSE_BASE_URL: String = getSquareCourseBaseUrl()

    //广场录播课地址
    val SQUARE_TIKU_BASE_URL: String = getSquareTikuBaseUrl()

    //广场直播问答地址
    val LIVE_QUIZ_BASE_URL: String = getLiveQuizBaseUrl()

    //外部接口
    const val CHINA_MOBILE_AGREEMENTS = "https://wap.cmpassport.com/resources/html/contract.html"

    const val CHINA_TELECOM_AGREEMENTS = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="

    const val CHINA_UNICOM_AGREEMENTS = "https://ms.zzx9.cn/html/oauth/protocol2.html"

    // 应用市场更新链接的前缀（更新接口返回）
    @JvmField
    var APP_UPDATE_PREFIX: String? = null

    //应用更新信息接口
    val APP_UPDATE_URL: String = "$KE_BASE_URL" + "course/app/newestVersion?app=square-android&api_version=$API_VERSION"

    //应用注销接口
    const val ACCOUNT_SERVER_ONLINE = "https://ke.example/login/acc"

    // 用户有直播课权限的判决
    val USER_ACCOUNT_HAS_ORDER = "${KE_BASE_URL}course/api/user/order/contains"

    // 通用配置接口
    val APP_COMMON_CONFIG = "${SQUARE_MALL_BASE_URL}common/config/info"

    /**
     * This works only because SQUARE_COMMON_SERVER_URL and the other base URLs are declared
     * earlier. A path property moved above its base would see the base still null and embed the
     * text "null" in the URL.
     */
    val USER_INVITATION_STATUS = "${SQUARE_COMMON_SERVER_URL}matching/api/invitation/in/app/current/refuse/status"

    // 请求激活
    val SQUARE_ACTIVE = "${SQUARE_MALL_BASE_URL}profile/activate"

    //游客登陆
    val VISITOR_LOGIN = "${SQUARE_MALL_BASE_URL}profile/visitor/login"

    // 手机号绑定
    val BIND_PHONE = "${SQUARE_MALL_BASE_URL}profile/visitor/bind"

    // 华为分包渠道上报
    val HUAWEI_SUBPACKAGE = "${SQUARE_MALL_BASE_URL}api/attribute/huawei/subcontract"

    private fun getKeBaseUrl(): String {
        // Keys for the course and square hosts live in FlutterPreferenceUtil and all other keys in
        // PreferenceUtil, so an override must be written to the matching store under this exact
        // key to be picked up.
        val keUrl = FlutterPreferenceUtil.getString("kCourseBaseUrl", BASE_URL_ONLINE)
        return keUrl
    }

    private fun getKeLiveBaseUrl(): String {
        val keLiveUrl = PreferenceUtil.getString("dev_mode_live_base_url", BASE_LIVE_URL_ONLINE)
        return keLiveUrl
    }

    private fun getSquareBaseUrl(): String {
        val squareBaseUrl = FlutterPreferenceUtil.getString("kSquareBaseUrl", SQUARE_SERVER_BASE_URL_ONLINE)
        return squareBaseUrl
    }

    /**
     * 设备上报商城商品服务端-拼接字符串
     */
    private fun getSquareMallBaseUrl(): String {
        // Calls getSquareCommonServerUrl() instead of reading SQUARE_COMMON_SERVER_URL, because
        // that property is declared later and would still be null while SQUARE_MALL_BASE_URL is
        // being initialized. As a result, the same preference is read twice during setup.
        return "${getSquareCommonServerUrl()}mall/"
    }

    /**
     * 广场服务端主域名地址
     */
    private fun getSquareCommonServerUrl(): String {
        val squareCommonUrl = PreferenceUtil.getString("square_common_server_url", SQUARE_COMMON_SERVER_ONLINE)
        return squareCommonUrl
    }

    /**
     * 广场棋类服务端地址
     */
    private fun getSquareChessBaseUrl(): String{
        val squareChessUrl = PreferenceUtil.getString("square_chess_base_url", SQUARE_SERVER_URL_CHESS_ONLINE)
        return squareChessUrl
    }
    /**
     * 广场 棋乾坤 以及 棋谱化 的站点地址；对于在url里携带登陆信息的，需要处理登陆token过期或者未登陆问题
     */
    private fun getSquareChessWebBaseUrl(): String{
        // The default ends in "#/", so any path appended to SQUARE_CHESS_WEB_BASE_URL lands after
        // the fragment marker and is read as a client-side route rather than a server path.
        val squareWebUrl = PreferenceUtil.getString("square_chess_web_base_url", SQUARE_WEB_URL_CHESS_ONLINE)
        return squareWebUrl
    }

    /**
     * 广场一起练服务端地址
     */
    private fun getSquareXiangqiServerUrl(): String{
        val squareXiangqiServerUrl = PreferenceUtil.getString("square_xiangqi_server_base_url", SQUARE_SERVER_URL_XIANGQI_ONLINE)
        return squareXiangqiServerUrl
    }
    /**
     * 广场 一起练  的站点地址；对于在url里携带登陆信息的，需要处理登陆token过期或者未登陆问题
     */
    private fun getSquareXiangqiWebUrl(): String{
        val squareXiangqiWebUrl = PreferenceUtil.getString("square_xiangqi_web_base_url", SQUARE_WEB_URL_XIANGQI_ONLINE)
        return squareXiangqiWebUrl
    }

    /**
     * 广场课程服务端地址
     */
    private fun getSquareCourseBaseUrl(): String{
        val squareCourseUrl = PreferenceUtil.getString("square_course_base_url", SQUARE_COURSE_BASE_URL_ONLINE)
        return squareCourseUrl
    }

    /**
     * 广场录播课服务端地址
     */
    private fun getSquareTikuBaseUrl(): String {
        val squareTikuUrl = PreferenceUtil.getString("square_tiku_base_url", SQUARE_TIKU_BASE_URL_ONLINE)
        return squareTikuUrl
    }

    /**
     * 广场直播（问答）服务端地址
     */
    private fun getLiveQuizBaseUrl(): String {
        // Falls back to BASE_LIVE_QUIZ_URL, which, unlike the other defaults here, has no trailing
        // slash.
        val squareLiveQuizUrl = PreferenceUtil.getString("square_live_quiz_base_url", BASE_LIVE_QUIZ_URL)
        return squareLiveQuizUrl
    }
}
