/*
 * Gathers shared constants for deep-link routing, intent extras, event names, entry sources, jump
 * states and debug switches. It also offers two computed views of the common tracking parameters.
 * Both views are getters, so each read calls Env.agent() and SquareUtils again and reflects the
 * current visitor state and chess selection. The string form appends visitorMode and curChess as
 * query pairs to the agent's string. The map form copies the agent's map and adds the same two
 * keys.
 */
package com.youdao.square.base.consts

import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.SquareUtils

object SquareConsts {
    //埋点公参
    val commonInfo: String
        get() = Env.agent().commonInfo + "&visitorMode=" +
                SquareUtils.isVisitorLogin() + "&curChess=" + SquareUtils.getCurChess()
    /**
     * Rebuilt on every access, so each caller gets a fresh map and nothing written into one result
     * shows up in later reads.
     */
    val commonInfoMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>().apply {
                    putAll(Env.agent().commonInfoMap)
                }
            // Set after putAll, so these two entries replace any same-named keys from the agent's
            // map; the value is the toString() text, matching what the string form concatenates.
            map["visitorMode"] = SquareUtils.isVisitorLogin().toString()
            map["curChess"] = SquareUtils.getCurChess()
            return map
        }

    //deeplink路由
    const val DEEPLINK_PAGE_TYPE_APP = 0
    /**
     * The three page types are consecutive numbers starting at 0: APP = 0, H5 = 1, WXAPP = 2.
     */
    const val DEEPLINK_PAGE_TYPE_H5 = 1
    const val DEEPLINK_PAGE_TYPE_WXAPP = 2
    /**
     * Parameter names for deep-link routing; the page type and page code come with the target, and
     * roomNum, roomId, curChess and appId carry optional context.
     */
    const val DEEPLINK_PAGE_TYPE_KEY = "pageType"
    const val DEEPLINK_PAGE_CODE_KEY = "pageCode"
    const val DEEPLINK_ROOM_NUM_KEY = "roomNum"
    const val DEEPLINK_REDIRECT_URL_KEY = "redirectUrl"
    const val DEEPLINK_BACKUP_URL_KEY = "backupUrl"
    const val DEEPLINK_CUR_CHESS_KEY = "curChess"
    const val DEEPLINK_ROOM_ID_KEY = "roomId"
    const val DEEPLINK_APP_ID_KEY = "appId"

    //Intent Extra Key
    const val INTENT_PAGE_CODE_KEY = "intent_page_code_key"
    const val INTENT_DEEPLINK_URL_KEY = "intent_deeplink_url_key"
    const val INTENT_CUR_CHESS_KEY = "intent_cur_chess_key"
    const val INTENT_COURSE_ID_KEY = "intent_course_id_key"
    const val INTENT_COURSE_LESSON_ID_KEY = "intent_course_lesson_id_key"
    const val INTENT_VIDEO_URL_KEY = "intent_video_url_key"
    const val INTENT_VIDEO_TITLE_KEY = "intent_video_title_key"

    //预跳转操作
    const val PRE_GO_PLAY_TYPE_KEY = "pre_go_play_type_key"

    //首次登陆key
    const val APP_FIRST_LOGIN_KEY = "app_first_login_key"

    //分享成功
    const val EVENT_SHARE_SUCCESS_LOCAL = "event_share_success_local"
    //分享成功但不展示提示
    const val EVENT_NOT_SHOW_SHARE_TOAST = "event_not_show_share_toast"
    //检测用户是否开启通知
    const val EVENT_WEB_CHECK_NOTIFICATION = "event_web_check_notification"
    //课程重新匹配
    const val EVENT_CLASS_BATTLE_REMATCH = "event_class_battle_rematch"

    //当前从哪里进入的
    const val FROM_APP_ICON = 1
    /**
     * Entry sources start at 1, not 0: FROM_APP_ICON = 1, FROM_PUSH = 2, FROM_DEEPLINK = 3.
     */
    const val FROM_PUSH = 2
    const val FROM_DEEPLINK = 3

    //页面跳转状态
    const val JUMP_TYPE_GAMING = 0
    /**
     * Jump states start at 0: GAMING = 0, REVIEW = 1, WATCHING = 2.
     */
    const val JUMP_TYPE_REVIEW = 1
    const val JUMP_TYPE_WATCHING = 2


    //调试模式
    const val DEV_MODE_CLEAR_AWARD_TAG = "dev_mode_clear_award_tag"
    const val DEV_MODE_COURSE_BUY_TEST = "dev_mode_course_buy_test"
    const val DEV_MODE_FRIEND_ROOM_COUNTDOWN = "dev_mode_friend_room_countdown"
    const val DEV_MODE_NOT_CHECK_DIALOG_AD_INTERVAL = "dev_mode_not_check_dialog_ad_interval"
}
