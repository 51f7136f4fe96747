/*
 * Declares shared constants for passing data between screens: string names that carry extra
 * values, action names, and integer request codes. The class holds no state and has no methods, so
 * it only works when the code that stores a value and the code that reads it both use the same
 * constant. Keys mix snake_case, camelCase and dotted styles, so the constant, not a retyped
 * literal, must be used. Many of the String fields are static but not final, unlike the request
 * codes, which are all final ints.
 */
package com.youdao.ydbase.consts;

/**
 * Only static members are declared here, so nothing is created or held per instance.
 */
public class IntentConsts {

    /**
     * These six action values are full dotted names rather than short keys. A listener matches an
     * action only by exact string equality, so sender and receiver must both use these fields.
     */
    public static final String ACTION_QUESTION = "com.course.question";
    public static final String ACTION_NOTICE_ALL = "android.intent.action.notice_all";
    public static final String ACTION_NEW_CHAT_MESSAGE = "android.intent.action.new_chat_message";
    public static final String ACTION_STOP_PLAY_MESSAGE = "android.intent.action.stop_play_message";
    public static final String ACTION_ALLOW_FORBID_CHAT = "android.intent.action.allow_forbid_chat";
    public static final String ACTION_START_VIDEO_MESSAGE = "android.intent.action.start_video_message";
    /**
     * The value of ADDRESS_CHOSE_ADDRESS is the prefix for the next two values, which add ".has"
     * and ".chose". BUNDLE_ADDRESS_KEY further down adds ".info", so these four strings differ
     * only by their last segment.
     */
    public static final String ADDRESS_CHOSE_ADDRESS = "com.course.address";
    public static final String ADDRESS_HAS_KEY = "com.course.address.has";
    public static final String ADDRESS_CHOSE_KEY = "com.course.address.chose";

    /**
     * The value is camelCase "backToByFrom". A reader that looks up "back_to_by_from" finds
     * nothing.
     */
    public static final String BACK_TO_BY_FROM = "backToByFrom";
    public static final String BOOK_DETAIL_BOOK_ID = "book_detail_book_id";
    /**
     * Fields declared static without final are not compile-time constants. Callers read their
     * values from this class at run time and cannot use them as switch case labels, while the
     * final fields here can be.
     */
    public static String CALL_ADDRESS_MANAGER_FROM = "call_address_manager_from";
    public static String COURSE_START_INDEX = "course_start_index";
    public static String COURSE_PACKAGE_INLOC = "course_package_inloc";
    public static String COURSE_PACKAGE_ID = "course_package_id";
    public static String COURSE_PACKAGE_RENEW_ID = "course_package_renew_id";
    public static String PACKAGE_ID = "package_id";
    public static String COURSE_ID = "course_id";
    public static String LESSON_ID = "lesson_id";
    public static final String FILE_PATH = "file_path";
    public static String COURSE_VERTICAL_NAME = "course_vertical_name";
    public static String COURSE_VERTICAL_INLOC = "course_vertical_inLoc";
    public static String IS_RENEW = "isRenew";
    /**
     * The value is "course_vertical_tag", without the "sub" that appears in the field name.
     * Lookups match on the value, so this key and COURSE_VERTICAL_TAG_ID
     * ("course_vertical_tag_id") stay distinct only by the "_id" suffix.
     */
    public static String COURSE_SUB_VERTICAL_TAG = "course_vertical_tag";
    public static String COURSE_SEARCH_VERTICAL_TAG = "course_search_vertical_tag";
    public static String COURSE_CHOOSE_TAG = "course_choose_tag";
    public static String COURSE_VERTICAL_TAG_ID = "course_vertical_tag_id";
    public static String COURSE_VERTICAL_SERIAL = "course_vertical_serial";
    /**
     * Payment keys all begin with "payment_". PAYMENT_ORDER and PAYMENT_ORDER_ID are separate
     * keys, so a value stored under one is not found under the other.
     */
    public static String PAYMENT_ORDER = "payment_order";
    public static String PAYMENT_LESSON_ID = "payment_lesson_id";
    public static String PAYMENT_ORDER_ID = "payment_order_id";

    public static String PAYMENT_FROM_TYPE = "payment_from_type";
    public static String PAYMENT_FROM_ITEM_ID = "payment_from_item_id";
    public static String PAYMENT_ITEM_TYPE = "payment_item_type";
    public static String PAYMENT_ITEM_ID = "payment_item_id";
    public static String PAYMENT_PAY_COURSES = "payment_pay_courses";
    /**
     * The value is PAYMENT_ITEM_TYPE's value plus "_is_united". It is a separate key and holds its
     * own value independently of the item type.
     */
    public static String PAYMENT_ITEM_TYPE_IS_UNITED = "payment_item_type_is_united";
    public static String PAYMENT_REUSE = "payment_reuse";
    public static String PAYMENT_IS_RESUME = "payment_is_resume";
    public static String PAYMENT_CART_JSON = "payment_cart_json";
    public static String NICK_NAME = "nick_name";
    public static final String COURSE_NAME = "course_name";
    public static String FROM_COURSE_BREAK = "from_course_break";
    /**
     * Live-course keys share the "live_" prefix. LIVE_COURSE_ID ("live_course_id") and COURSE_ID
     * ("course_id") are different keys.
     */
    public static String LIVE_COURSE_ID = "live_course_id";
    public static String LIVE_LIVE_ID = "live_live_id";
    public static final String AUTO_CLOSE = "auto_close";
    public static final String INFO_COLLECT_FROM = "info_collect_from";
    public static final String IS_BUY = "is_buy";
    public static final String DEFAULT_STAGE = "default_stage";
    public static String LIVE_SEEK_TIME = "live_seek_time";
    public static String LIVE_COURSE_TITLE = "live_course_title";
    /**
     * The ACTIVITY_ and COMMENT_ values use camelCase without underscores. COMMENT_POINTMAX's
     * value is just "pointMax", with no "comment" prefix.
     */
    public static final String ACTIVITY_TYPE = "activityType";
    public static final String ACTIVITY_TITLE = "activityTitle";
    public static final String ACTIVITY_ID = "activityId";
    public static final String COMMENT_SOURCE_FROM = "commentSourceFrom";
    public static final String COMMENT_TEXT = "commentText";
    public static final String COMMENT_TYPE = "commentType";
    public static final String COMMENT_STAR_STEP = "commentStarStep";
    public static final String COMMENT_POINTMAX = "pointMax";
    public static final String COMMENT_CURRENCY = "commentCurrency";
    public static final String COMMENT_IS_FROM_COMMENT_SHOW = "commentIsFromCommentShow";
    public static final String COMMENT_RECORD_TYPE = "commentRecordType";
    public static final String COMMENT_COURSE_POSITION = "commentCoursePosition";
    public static final String COMMENT_COURSE_STATUS = "commentCourseStatus";
    public static String LIVE_DOWNLOAD_INFO = "live_download_info";
    /**
     * Web-page keys: WEB_URL ("web_url") and WEB_FULL_URL ("web_full_url") are separate entries.
     * URL further down is a third, shorter key ("url").
     */
    public static String WEB_IS_SHOW_SHARE = "web_is_show_share";
    public static String WEB_FULL_URL = "web_full_url";
    public static String WEB_TITLE = "web_title";
    public static String WEB_URL = "web_url";
    public static String LIVE_SUB_LESSON_ID = "live_sub_lesson_id";
    public static String LIVE_LESSON_ID = "live_lesson_id";
    /**
     * Push-related keys. Those ending in _KEY have values without that suffix, for example
     * "forbid_allow_message".
     */
    public static String FORBID_ALLOW_MESSAGE_KEY = "forbid_allow_message";
    public static String START_PUSHING_MESSAGE_KEY = "start_pushing_message";
    public static String PUSH_STOP_PLAY_SIGN = "push_stop_play_sign";
    public static String PUSH_STOP_PLAY_COURSE_ID = "push_stop_play_course_id";
    public static String PUSH_STOP_PLAY_LESSON_ID = "push_stop_play_lesson_id";
    public static String PUSH_CHAT_MESSAGE_KEY = "push_chat_message";
    public static String TEACHER_INFO = "teacher_info";
    public static String PUSH_NOTICE_ALL = "push_notice_all";
    public static String LOGIN_DIALOG = "login_dialog";
    public static String FROM_PUSH = "from_push";
    public static String LIVE_IS_TALK = "live_is_talk";
    public static final String IS_OVERDUE = "is_overdue";
    /**
     * The value is "introduction_content", not "key_content". Readers must go through this field
     * to find it.
     */
    public static final String KEY_CONTENT = "introduction_content";
    public static final String KEY_FROM = "key_from";
    public static String RESOURCE_ID = "resource_id";
    public static final String CATEGORY_ID = "category_id";
    public static String MAIN_FRAGMENT_NUM = "main_fragment_num";
    public static String COUPON_LIST = "coupon_list";
    public static String COUPON_ITEM_TYPE = "coupon_item_type";
    public static String COUPON_ITEM_ID = "coupon_item_id";
    public static String COUPON_CODE_MODEL = "coupon_code_model";
    public static String COUPON_VOUCHER_MODEL = "coupon_voucher_model";
    public static String PAYMENT_OUT_VENDOR = "payment_out_vendor";
    public static String EDIT_ADDRESS_CAN_USE_DIRECTLY = "edit_address_can_use_directly";
    public static String LOGIN_FROM_SPLASH = "login_from_splash";
    public static String FROM_MAIN = "from_main";
    public static String FROM_ITEM_ID = "from_item_id";
    /**
     * The value "inLoc" is the same string as LogConsts.INLOC, but this field is not final.
     */
    public static String INLOC = "inLoc";
    public static String OUTVENDOR = "outvendor";
    public static final String BACK_TO_FROM_MINE = "back_to_from_mine";
    /**
     * The value is the uppercase text "SCHEME_URL", unlike the lowercase keys around it.
     */
    public static final String SCHEME_URL = "SCHEME_URL";
    public static String PAYMENT_URL = "payment_url";
    /**
     * COMMENT_TOPIC_ID is "topicId" while COMMUNITY_TOPIC_ID below is "topic_id". These are
     * different keys, so one cannot stand in for the other.
     */
    public static final String COMMENT_TOPIC_ID = "topicId";
    public static final String COMMENT_TOPIC_Name = "topicName";

    /**
     * These values are the names under which a phone number, access token or open id is passed,
     * not the data itself.
     */
    public static final String PHONE_MOBILE_NUMBER = "phone_mobile_number";
    public static final String FROM_BIND_PHONE = "from_bind_phone";
    public static final String WX_ACCESS_TOKEN = "wx_access_token";
    public static final String WX_OPEN_ID = "wx_open_id";
    public static final String FORCE_BIND = "force_bind";

    public static final String COMMUNITY_TOPIC_ID = "topic_id";
    public static final String COMMUNITY_ARTICLE_ID = "article_id";

    /**
     * The play list group all starts with "play_list_" except PLAYLIST_SCHEDULE_LIST, whose value
     * "playlist_schedule_list" has no underscore in "playlist". PLAY_LIST_SINGLE_LESSON_TITLE's
     * value leaves out "single".
     */
    public static final String PLAY_LIST_COURSE_ID = "play_list_course_id";
    public static final String PLAY_LIST_COURSE_TITLE = "play_list_course_title";
    public static final String PLAY_LIST_IS_PREVIEW = "play_list_is_preview";
    public static final String PLAY_LIST_SINGLE_LESSON_TITLE = "play_list_lesson_title";
    public static final String PLAY_LIST_GROUP_ID = "play_list_group_id";
    public static final String PLAY_LIST_CLICK_POSITION = "play_list_click_position";
    public static final String PLAYLIST_SCHEDULE_LIST = "playlist_schedule_list";

    public static final String LOGISTICS_ORDER_ID = "logistics_order_id";
    public static final String LOGISTICS_OPEN_GOODID = "logistics_open_goodid";
    public static final String LOGISTICS_FROM_POSITION = "logistics_from_position";
    public static final String PACKAGE_DETAIL_FROM = "package_detail_from";
    /**
     * The value is camelCase "refundOrderInfo", unlike its underscore-free all-caps field name.
     */
    public static final String REFUNDORDERINFO = "refundOrderInfo";
    public static final String PHONE_NUM = "phone_num";
    public static final String URL = "url";
    public static final String EXIT = "exit";
    public static final String NEED_REFRESH = "need_refresh";
    /**
     * The value extends the "com.course.address" prefix shared with the ADDRESS_ fields above.
     */
    public static final String BUNDLE_ADDRESS_KEY = "com.course.address.info";

    public static final String QUESTION_KEY = "com.course.question.key";


    /**
     * Download keys all begin with "download_". DOWNLOAD_COURSE_ID differs from COURSE_ID and
     * PLAYER_COURSE_ID, so each screen reads its own key.
     */
    public static final String DOWNLOAD_COURSE_DETAIL = "download_course_detail";
    public static final String DOWNLOAD_TITLE = "download_title";
    public static final String DOWNLOAD_SCHEDULER_DATA = "download_scheduler_data";
    public static final String DOWNLOAD_BANXUE_DATA = "download_banxue_data";
    public static final String DOWNLOAD_COURSE_ID = "download_course_id";

    /**
     * Player keys all begin with "player_", so they do not collide with the PLAY_LIST_ keys, which
     * begin with "play_list_".
     */
    public static final String PLAYER_COURSE_ID = "player_course_id";
    public static final String PLAYER_COURSE_TITLE = "player_course_title";
    public static final String PLAYER_LESSON_ID = "player_lesson_id";
    public static final String PLAYER_TITLE = "player_title";
    public static final String PLAYER_URL = "player_url";

    public static final String PRACTICE_ID = "practice_id";
    public static final String PAGE_ID = "page_id";

    /**
     * The request codes are the ten distinct ints 10012 through 10021. Distinct values let a
     * result callback tell which request returned. 10017 and 10018 are declared out of numeric
     * order, so a new code must avoid the whole range, not just the largest value.
     */
    public static final int REQUEST_CODE_UNION_PAYMENT = 10012;
    public static final int REQUEST_CODE_SHOP_CART_PAYMENT = 10013;
    public static final int REQUEST_CODE_SHOP_DETAIL = 10014;
    public static final int REQUEST_CODE_SHOP_FIND = 10015;
    public static final int REQUEST_CODE_WITHDRAWAL = 10016;
    public static final int REQUEST_CODE_UPLOAD_NO_ENHANCE = 10018;
    public static final int REQUEST_CODE_FILE_CHOOSER = 10017;
    public static final int REQUEST_CODE_POW_FUND_PAYMENT = 10019; //powerFund
    public static final int REQUEST_CODE_UPLOAD_NO_ENHANCE_LITE_COMPRESS = 10020;
    public static final int REQUEST_CODE_UPLOAD_ENHANCE_LITE_COMPRESS = 10021;

}
