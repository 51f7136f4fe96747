/*
 * Builds the URLs and keys the live player uses for HTTP calls. Most endpoint strings are
 * String.format templates whose %s, %d and %f slots must be filled in the listed order. Each is
 * assembled once, during class initialization, from BaseUrlManager's base URLs and
 * Env.agent().getCommonInfo(). BaseUrlManager and Env must therefore be ready before this class is
 * first touched, and a later base URL change reaches only the four getter methods, not the stored
 * constants. REPORT_TIME and SHOULD_SHOW_STUDY_REPORT are read from PreferenceUtil at the same
 * moment.
 */
package com.youdao.ydliveplayer.consts;

import com.youdao.commoninfo.Env;
import com.youdao.commoninterface.BaseUrlManager;
import com.youdao.tools.PreferenceUtil;

public class LiveHttpConsts {
    /**
     * The endpoint templates here spell their api version inline, as 2.0 or 2.1.0, instead of
     * referring to this field.
     */
    public static final String API_VERSION = "2.1.0";
    /**
     * Read once at class load; without a stored dev_study_report_time value it is 15 * 60 * 1000 =
     * 900000 ms, that is 15 minutes.
     */
    public static final long REPORT_TIME = PreferenceUtil.getLong("dev_study_report_time",
            15 * 60 * 1000);
    public static final String LIVE_DEBUG_URL = "live_debug_url";//测试live链接的配置key
    public static final String GROUP_ID_KEY = "groupId";
    public static final String LIVE_ID_KEY = "liveId";

    public static final String BASE_TIKU_URL = "https://course.example/tiku/";
    public static final String TIKU_DEBUG_URL = "tiKu_debug_url";

    //新答题卡的线上和线下地址
    public static final String NEW_LIVEQUIZ_DEBUG_URL = "https://quiz-test.example/?l";
    public static final String NEW_LIVEQUIZ_ONLINE_URL = "https://quiz.example/";
    public static final String NEW_LIVE_QUIZ_DEBUG_URL = "new_live_quiz_page_url";

    /**
     * Unlike the constants below, each of these four getters asks BaseUrlManager on every call, so
     * they follow a base URL that changed after class load.
     */
    public static String getNewLiveQuizUrl() {
        return BaseUrlManager.getBaseUrlInterface().getLiveQuizPageBaseUrl();
    }

    public static String getBaseLiveQuizUrl() {
        return BaseUrlManager.getBaseUrlInterface().getLiveQuizBaseUrl();
    }

    public static String getBaseLiveUrl() {
        return BaseUrlManager.getBaseUrlInterface().getLiveBaseUrl();
    }

    public static String getBaseKeUrl() {
        return BaseUrlManager.getBaseUrlInterface().getBaseUrl();
    }


    /**
     * Captured at class load; REFERER_VALUE and every template built on it keep this value even if
     * the base URL changes later.
     */
    public static final String BASE_LIVE_URL = getBaseLiveUrl();
    public static final String REFERER_VALUE = BASE_LIVE_URL;
    public static final String URL_KEY = "url";
    public static final String COOKIE_KEY = "Cookie";
    public static final String REFERER_KEY = "Referer";

    //deeplink跳转页地址
    public static final String COURSE_DEEPLINK_URL = "https://campus.example/xue/wap/deeplink/index.html?deeplink=%s";
    //NPS页面地址
    public static final String NPS_URL = "http://course.example/nps?courseId=%s&lessonId=%s&nps=%d";

    public static String SHOW_STUDY_REPORT = "show_study_report";
    /**
     * Loaded from preferences once and defaults to true; it is not final, so it can be updated in
     * memory, but assigning it does not write back to PreferenceUtil.
     */
    public static boolean SHOULD_SHOW_STUDY_REPORT = PreferenceUtil.getBoolean(SHOW_STUDY_REPORT, true);

    public static final String BASE_KE_DEBUG_URL = "dev_mode_base_url";
    /**
     * Must stay declared above every constant that concatenates BASE_KE_URL, because a static
     * initializer cannot read it by simple name before its declaration.
     */
    public static final String BASE_KE_URL = getBaseKeUrl();


    //课程答题卡地址
    public static final String BASE_LIVEQUIZ_URL = getNewLiveQuizUrl() + "?lessonId=%s&minutes=%s&live=%s&testId=%s&quizId=%s" +
            "&questionList=%s&liveId=%s&courseId=%s" + Env.agent().getCommonInfo();
    //领取直播鉴权
    public static final String VALIDATE_AND_ENTRY= getBaseLiveUrl() + "validateAndEntry?courseId=%s&lessonId=%s&groupId=%s&sign=%s" + Env.agent().getCommonInfo();
    /**
     * Same as VALIDATE_AND_ENTRY with liveId inserted third, so the format call takes five values:
     * courseId, lessonId, liveId, groupId, sign.
     */
    public static final String VALIDATE_AND_ENTRY_LIVE_ID= getBaseLiveUrl() + "validateAndEntry?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&sign=%s" + Env.agent().getCommonInfo();

    //心跳上送地址
    public static final String HEART_BEAT_URL = getBaseLiveUrl() + "heartbeat?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&isLive=%s&engine=%s" +
            "&isTest=%s&version=%s&r=%d&data=%s&onBackground=%s&videoType=%d&speed=%f" + Env.agent().getCommonInfo();
    /**
     * Fifteen slots against thirteen in HEART_BEAT_URL, because lineType and ratioType follow
     * data. r and videoType are %d and speed is %f, so passing an int for speed makes
     * String.format throw IllegalFormatConversionException.
     */
    public static final String HEART_BEAT_URL_NEW = getBaseLiveUrl() + "heartbeat?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&isLive=%s" +
            "&engine=%s&isTest=%s&version=%s&r=%d&data=%s&lineType=%s&ratioType=%s&onBackground=%s&videoType=%d&speed=%f" + Env.agent().getCommonInfo();

    //直播记录同步
    public static final String RECORD_SYNC = getBaseLiveUrl() + "recordSync?liveId=%s&groupId=%s&recordType=%s" + Env.agent().getCommonInfo();
    //获取课节信息
    public static final String GET_LESSON_INFO = BASE_KE_URL + "course/detail/getLessonInfo2.json?courseId=%s&lessonId=%s" + Env.agent().getCommonInfo();

    //获取回放信息接口
    public static final String LESSON_COLLECTION = REFERER_VALUE + "getPreview?courseId=%s&lessonId=%s&liveId=%s&groupId=%s" +
            Env.agent().getCommonInfo();

    //上送直播／回放进度
    public static final String POST_PLAY_PROGRESS = BASE_KE_URL + "course/play/%s/schedule.json?lessonId=%s&interval=%s&recordType=%s" +
            Env.agent().getCommonInfo();

    //直播／回放 切换 线路 or 切换 分辨率
    public static final String SEND_CHANGE_LINE_RATIO_LOG = REFERER_VALUE + "clientLog?curLineType=%s&curRatioType=%s&preLineType=%s&preRatioType=%s" +
            Env.agent().getCommonInfo();

    //直播／回放 相关日志上送
    public static final String SEND_LIVE_CLIENT_LOG = REFERER_VALUE + "clientLog?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&isLive=%s&lineType=%s&ratioType=%s&log=%s" +
            Env.agent().getCommonInfo();

    //提交评价
    public static final String POST_COMMENT = BASE_KE_URL + "api/comment/add.jsonp?topicId=%1$s&content=%2$s&star=%3$s";

    //连麦---获取连麦状态
    public static final String MIC_GET_STATE_LIVEID = REFERER_VALUE + "api/micro2/action/entry?showAll=false&liveId=%s&courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";
    /**
     * Each microphone call comes in two forms: the _LIVEID one takes liveId first and then
     * courseId, lessonId and groupId, while this one takes only those last three.
     */
    public static final String MIC_GET_STATE = REFERER_VALUE + "api/micro2/action/entry?showAll=false&courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";

    //连麦---发起连麦
    public static final String MIC_DO_REQUEST_LIVEID = REFERER_VALUE + "api/micro2/action/user/hand?liveId=%s&courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";
    public static final String MIC_DO_REQUEST = REFERER_VALUE + "api/micro2/action/user/hand?courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";

    //连麦---停止申请连麦
    public static final String MIC_STOP_REQUEST_LIVEID = REFERER_VALUE + "api/micro2/action/user/stopHand?liveId=%s&courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";
    public static final String MIC_STOP_REQUEST = REFERER_VALUE + "api/micro2/action/user/stopHand?courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";

    //连麦---停止连麦
    public static final String MIC_STOP_CONNECTION_LIVEID = REFERER_VALUE + "api/micro2/action/user/stopConn?liveId=%s&courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";
    public static final String MIC_STOP_CONNECTION = REFERER_VALUE + "api/micro2/action/user/stopConn?courseId=%s&lessonId=%s&groupId=%s&apiVersion=2.0";
    /**
     * The PK variant uses a shorter path, takes only liveId and groupId, carries apiVersion 2.1.0
     * and has no common info appended.
     */
    public static final String MIC_STOP_CONNECTION_PK = REFERER_VALUE + "user/stopConn?liveId=%s&groupId=%s&apiVersion=2.1.0";

    //先答题，后交卷的提交和交卷
    public static final String QUESTION_SUBMIT = getBaseLiveQuizUrl() + "live/submit?api_version=2.1.0";
    /**
     * Submit and hand-in have no placeholders and no common info, so they are used as they are;
     * QUESTION_REQUEST below needs liveId, quizId, lessonId, testId and questionList.
     */
    public static final String QUESTION_HANDIN = getBaseLiveQuizUrl() + "live/handIn?api_version=2.1.0";
    public static final String QUESTION_REQUEST = getBaseLiveQuizUrl() + "live/base/get?liveId=%s&quizId=%s&lessonId=%s&testId=%s&questionList=%s&api_version=2.1.0";

    //重点课程列表
    public static final String KEY_COURSE_REQUEST = getBaseLiveUrl() + "emphasis/app/myList?courseId=%s&lessonId=%s&liveId=%s&groupId=%s" + Env.agent().getCommonInfo();
    //收藏
    public static final String STAR_LESSON = getBaseLiveUrl() + "emphasis/collection?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&emphasisId=%s" + Env.agent().getCommonInfo();
    //取消收藏
    public static final String CANCEL_LESSON = getBaseLiveUrl() + "emphasis/cancel?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&emphasisId=%s" + Env.agent().getCommonInfo();

    // 是否已评价
    public static final String HAS_COMMENT_URL = BASE_KE_URL + "api/comment/hasComment.jsonp?topicId=%s";
    //客服信息接口
    public static final String CUSTOMER_SERVICE_GETINFO = BASE_KE_URL + "course/customer/service/getInfo?courseId=%s&purchased=%s&needOrderId=%s" + Env.agent().getCommonInfo();
    //课堂激励
    public static final String INSPIRE_RANKING = REFERER_VALUE + "user/classReward/ranking?liveId=%s&groupId=%s" + Env.agent().getCommonInfo();

    public static final String INSPIRE_SYNC = REFERER_VALUE + "user/classReward/sync?liveId=%s&groupId=%s" + Env.agent().getCommonInfo();
    /**
     * Takes a third value, goalType, after the liveId and groupId that the other class reward
     * templates need.
     */
    public static final String INSPIRE_SUBMIT_GOAL =REFERER_VALUE + "user/classReward/submit?liveId=%s&groupId=%s&goalType=%s" + Env.agent().getCommonInfo();

    public static final String INSPIRE_ADD_SCORE = REFERER_VALUE + "addScore?liveId=%s&groupId=%s" + Env.agent().getCommonInfo();
    public static final String SHOW_TRIAL_CLASS_OVER_URL = "https://video-cdn.example/1704856667061bg.png";
    public static final String SHOW_CLASS_OVER_URL = "http://common-cdn.example/0dc6abe48de0a0da238d3f91b16e3d4f.jpg";
    //课程售后--确认收货框
    public static final String COURSE_CONFIRM_RECEIPT = "https://ops.example/intr/finance/fundsupervision/userconfirm/needDialog?lessonId=%s&courseId=%s" + Env.agent().getCommonInfo();
    //课程售后--提交确认收货框结果
    public static final String COURSE_POST_CONFIRM_RESULT = "https://ops.example/intr/finance/fundsupervision/userconfirm/confirm?lessonId=%s&courseId=%s&confirmType=%s" + Env.agent().getCommonInfo();

    //用户互动提交接口
    public static final String INTERACT_SUBMIT = REFERER_VALUE + "user/interact/submit?" + Env.agent().getCommonInfo();

    //竖屏直播接口
    public static final String VERTICAL_LIVE_WORKER_ENTRY = REFERER_VALUE + "shop/live/workerEntry?liveId=%s" + Env.agent().getCommonInfo();
    public static final String VERTICAL_LIVE_USER_ENTRY = REFERER_VALUE + "shop/live/userEntry?liveId=%s" + Env.agent().getCommonInfo();
    /**
     * These templates have no placeholders; the query after the question mark holds only the
     * common info.
     */
    public static final String VERTICAL_LIVE_START_LIVE = REFERER_VALUE + "shop/live/startLive?" + Env.agent().getCommonInfo();
    public static final String VERTICAL_LIVE_STOP_LIVE = REFERER_VALUE + "shop/live/stopLive?" + Env.agent().getCommonInfo();
    public static final String VERTICAL_LIVE_BAN_CHAT = REFERER_VALUE + "shop/live/bannedChat?" + Env.agent().getCommonInfo();
    public static final String VERTICAL_LIVE_BANNED_LIST = REFERER_VALUE + "shop/live/bannedList?liveId=%s" + Env.agent().getCommonInfo();
    public static final String VERTICAL_LIVE_PRAISE = REFERER_VALUE + "shop/live/praise?"+ Env.agent().getCommonInfo();
    public static final String VERTICAL_LIVE_STATUS_INFO = REFERER_VALUE + "shop/live/liveStatusInfo?liveId=%s" + Env.agent().getCommonInfo();
    /**
     * The product list and top-setting templates use the course base URL, not the live one; type
     * in the second is %d and needs an integer.
     */
    public static final String VERTICAL_LIVE_PRODUCT_LIST = BASE_KE_URL + "live/product/user/list?liveId=%s&isOnSell=%s" + Env.agent().getCommonInfo();
    public static final String VERTICAL_LIVE_PRODUCT_SET = BASE_KE_URL + "live/product/user/set/top?liveId=%s&liveProductId=%s&type=%d" + Env.agent().getCommonInfo();
    /**
     * Needs liveId, then accid.
     */
    public static final String VERTICAL_LIVE_ACCID_STATUS = REFERER_VALUE + "shop/live/getAccidStatus?liveId=%s&accid=%s" + Env.agent().getCommonInfo();
    //竖屏直播的分享跳转地址
    public static final String VERTICAL_LIVE_SHARE_DEEPLINK = "ydcourse://campus.example/xue/wap/updateApp1.html?businessKey=saleLive&liveId=%s";

}
