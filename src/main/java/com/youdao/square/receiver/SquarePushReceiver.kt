/*
 * Handles clicks on push notifications by turning the message payload into a deeplink, then either
 * opening the root activity for it or bringing the running app to the front.
 * onReceiveNotificationClick parses the JSON into ReceiverModel, filters its url (or a default),
 * reads pageCode and curChess from the query and logs a click event. It then chooses a branch by
 * app and activity state, and jumpToPage does the navigation. The other two callbacks only log.
 */
package com.youdao.square.receiver

import android.content.Context
import android.net.Uri
import com.youdao.square.app.SquareApplication
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.common.util.Utils
import com.youdao.square.common.utils.DeeplinkFilterUtils
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.ydpush.pushcore.base.BaseYDPushReceiver
import com.youdao.ydpush.pushcore.converter.YDPushCommand
import com.youdao.ydpush.pushcore.converter.YDPushMsg
import com.youdao.yjson.YJson

class SquarePushReceiver : BaseYDPushReceiver() {

    companion object{
        const val TAG = "SquarePushReceiver"
    }

    override fun onReceiveNotificationClick(context: Context?, msg: YDPushMsg?) {
        if (context != null) {
            //每次点击推送都先重置残局deeplink标记
            PreferenceUtil.putBoolean("pre_has_been_solved_chess_deeplink", false)
            val model = YJson.getObj(msg?.msg, ReceiverModel::class.java)
            // If the model or its url is null, Consts.DEFAULT_PUSH_URI is filtered instead.
            val pushUrl = DeeplinkFilterUtils.getDeeplinkUrl(model?.url ?: Consts.DEFAULT_PUSH_URI)
            val url = Uri.parse(pushUrl)
            // If pageCode is missing, -1 is used, which matches no case in the when below.
            val pageCode = url.getQueryParameter("pageCode")?.toInt()?:-1
            var curChess = url.getQueryParameter("curChess") ?: SquareUtils.getCurChess()
            // pageCode wins over the query, e.g. pageCode=303&curChess=chess gives "wq". Other
            // codes keep the query value or SquareUtils.getCurChess().
            when(pageCode){
                103 -> curChess = "chess"
                303 -> curChess = "wq"
            }
            // pushSystem falls back to a fixed label; a missing projectId or pushId is passed as
            // null.
            LogUtils.action("push_click",
                "push_system" to (url.getQueryParameter("pushSystem")
                    ?: "\u7528\u6237\u53ec\u56de"),
                "project_id" to url.getQueryParameter("projectId"),
                "push_id" to url.getQueryParameter("pushId")
            )
            Logcat.d(TAG, "Uri: $url")

            // There are three outcomes. If the app is not running, it jumps to the link. If it is
            // running on a push landing activity, it comes to the front or jumps. Otherwise it
            // only comes to the front.
            if (Utils.appIsRun(context)) {
                val activityName = SquareApplication.currentActivity
                if (activityName == "HuaweiPushReceiveActivity"
                    || activityName == "OppoLoadActivity" || activityName == "NotificationClickedActivity"
                ) {
                    // Both early returns in this branch skip the pushUrl log at the end.
                    if(SquareApplication.homeActivity()!=null){//主页已存在时只需把应用切到前台
                        SquareUtils.setTopApp(context)
                        return
                    }
                    jumpToPage(curChess, pageCode, url.toString())
                    return
                } else {
                    // If another activity is current and activityCount is non-zero, the link is
                    // not opened at all.
                    if (SquareApplication.activityCount == 0) {
                        SquareUtils.setTopApp(context)
                    }
                }
            } else {
                jumpToPage(curChess, pageCode, url.toString())
            }
            Logcat.d(TAG, "pushUrl: ${model?.url}")
        }
        Logcat.d(TAG, "onReceiveNotificationClick: ${msg?.toString() ?: ""}")
    }

    /**
     * Pass-through messages are only logged and never acted on.
     */
    override fun onReceiveMessage(context: Context?, msg: YDPushMsg?) {
        Logcat.d(TAG, "onReceiveMessage: ${msg?.toString() ?: ""}")
    }

    override fun onCommandResult(context: Context?, command: YDPushCommand?) {
        Logcat.d(TAG, "onCommandResult: ${command?.toString() ?: ""}")
    }

    private fun jumpToPage(curChess: String, pageCode: Int, deeplinkUrl: String) {
        Logcat.d(TAG, "jumpToPage: curChess: $curChess, pageCode: $pageCode, deeplinkUrl: $deeplinkUrl")
        // Marks the entry source as 2 before the root activity is started with the chosen game,
        // page code and full deeplink.
        Consts.FROM_WHERE_ENTER_APP = 2
        JumpManager.startRootActivity(curChess, pageCode, deeplinkUrl)
    }
}
