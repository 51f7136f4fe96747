/*
 * Turns online-connection and friend-invitation messages, each a Message whose bundle names a
 * subject under SUBJECT_KEY, into dialogs, navigation and EventBus string events. handleMessage
 * reads the subject and invitation id, then for each subject posts an event, shows or dismisses a
 * SquareDialog, or calls OnlineStatusManager to refresh, log out or log in again. An incoming
 * invitation is fetched over HTTP before its request dialog is shown. The shared mDialog slot
 * holds the connection dialog, and mRetryTime counts reconnect attempts across messages.
 */
package com.youdao.square.business.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.youdao.commoninfo.Env
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.friend.InvitationInfo
import com.youdao.square.business.dialog.online.InvitationRequestDialog
import com.youdao.square.business.net.OnlineStatusManager
import com.youdao.square.ui.SquareDialog
import com.youdao.square.base.utils.DateUtils
import com.youdao.tools.NetWorkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Defaults to the main looper, so handleMessage and the dialogs it creates run on the UI thread.
 */
class OnlineHandler(looper: Looper = Looper.getMainLooper()) : Handler(looper) {

    /**
     * Holds only the connection dialog, so a new one replaces the old. It is cleared on success,
     * on connect_available and by its own buttons; the reject and multiLogin dialogs are never
     * stored here.
     */
    private var mDialog: SquareDialog? = null

    /**
     * Only increments while below 3, so three failures with a network give 1, 2, 3, and the fourth
     * logs out and resets it to 0.
     */
    @Volatile
    var mRetryTime = 0

    companion object {
        //socket连接成功的标记
        const val EVENT_WS_SUCCESS = "event_ws_success"

        //收到匹配成功的消息
        const val EVENT_MATCHING_SUCCESS_INVITATION = "event_matching_success"

        //作为发起者，对方接受了邀请
        const val EVENT_OPPONENT_ACCEPT_INVITATION = "event_opponent_accept_invitation"

        //作为发起者，对方拒绝了邀请
        const val EVENT_REFUSE_INVITATION = "event_refuse_invitation"

        //邀请被取消
        const val EVENT_CANCEL_INVITATION = "event_cancel_invitation"

        //作为接受者，我接受了邀请
        const val EVENT_MY_ACCEPT_INVITATION = "event_my_accept_invitation"

        //自定义存Bundle的key
        const val SUBJECT_KEY = "subject_key"
        /**
         * Read together with SUBJECT_KEY: GAME_ID_KEY only for accept, and MULTI_LOGIN_TIME_KEY,
         * in epoch milliseconds, only for multiLogin.
         */
        const val INVITATION_ID_KEY = "invitation_id_key"
        const val GAME_ID_KEY = "game_id_key"
        const val MULTI_LOGIN_TIME_KEY = "multi_login_time_key"

        //记录调试模式下，用户选择在线状态
        const val DEV_MODE_SHOW_ONLINE_STATUS = "dev_mode_show_online_status"

    }

    init {
        EventBus.getDefault().register(this)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val bundle = msg.data
        val subject = bundle.getString(SUBJECT_KEY)
        val invitationId = bundle.getString(INVITATION_ID_KEY)
        // A missing or unknown subject matches no branch and does nothing.
        when (subject) {
            "success" -> {

                EventBus.getDefault().post(EVENT_WS_SUCCESS)
                mDialog?.dismiss()
                mDialog = null

            }
            "failureDisconnect" -> {
                // With no network, the retry counter is left unchanged and the user gets a refresh
                // prompt instead of an automatic retry.
                if (!NetWorkUtils.isNetworkAvailable(Env.context())) {
                    mDialog?.dismiss()
                    mDialog = SquareDialog().setMessage("当前无网络连接,请检查网络之后重试")
                        .setNegativeButton(visible = false, listener = {
                            mDialog = null
                        })
                        .setPositiveButton("刷新", listener = {
                            mDialog = null
                            OnlineStatusManager.refresh()
                        })
                } else if (mRetryTime < 3) {
                    mRetryTime++
                    OnlineStatusManager.refresh()
                } else {
                    //重试3次还是失败，走注销逻辑
                    mRetryTime = 0
                    OnlineStatusManager.logout()
                    return
                }
            }
            "connect_available" -> {
                mDialog?.dismiss()
                mDialog = null
            }
            "accept" -> {//发起者，邀请被接受

                // A null game id skips navigation, but the accept event is still posted.
                jumpGamingPage(bundle.getString(GAME_ID_KEY))
                EventBus.getDefault().post(EVENT_OPPONENT_ACCEPT_INVITATION)


            }
            "reject" -> {

                //做告知即可，无需其他操作
                LogUtils.dialog("倒计时等待页", "拒绝弹窗")
                SquareDialog()
                    .setMessage("很遗憾，对方拒绝了你的邀请\n你可以继续邀请其他好友哦～")
                    .setNegativeButton(visible = false)
                    .setPositiveButton("知道了", listener = {
                        EventBus.getDefault().post(EVENT_REFUSE_INVITATION)
                    })


            }
            "cancel" -> {//接受者，邀请被取消
                // The id is joined after a comma, e.g. "event_cancel_invitation,42", so
                // subscribers must split the string; a null id gives the text "null".
                EventBus.getDefault().post("$EVENT_CANCEL_INVITATION,$invitationId")

            }
            "multiLogin" -> {//多端登录互踢
                //注销在线状态，显示强制下线弹窗
                OnlineStatusManager.logout()
                // Falls back to the current time when no stamp was sent, and is shown as HH:mm.
                val stamp = bundle.getLong(MULTI_LOGIN_TIME_KEY, System.currentTimeMillis())
                SquareDialog().setMessage("你的棋院账号于${DateUtils.getSimpleDate(stamp, "HH:mm")}在其他设备登录,\n如非本人操作请尽快修改密码")
                    .setNegativeButton("退出", listener = {
                        LogUtils.click("在其他设备登录-退出")
                        FunctionManager.getInstance().exitApp()
                    }).setPositiveButton("重新登录", listener = {
                        LogUtils.click("在其他设备登录-继续登录")
                        OnlineStatusManager.reLogin()
                    })

            }
            "apply" -> {//接受者
                //显示接受邀请弹框
                if (FunctionManager.getInstance().canShowInvitation()) {
                    // Shown only when FunctionManager allows invitations right now; otherwise the
                    // apply message is dropped.
                    showInvitationRequestDialog(invitationId)
                }

            }
        }
    }


    /**
     * Receives every String posted on the default bus, this handler's own events included, and
     * ignores them; it gives the registration in init a subscriber method.
     */
    @Subscribe
    fun onEvent(event: String) {
    }

    /**
     * 被邀请人收到邀请时，请求邀请信息并弹框确认是否接受
     * @param invitationId String? 邀请的id
     */
    private fun showInvitationRequestDialog(invitationId: String?) {
        // Without an id there is nothing to fetch, so no dialog appears.
        invitationId ?: return
        http<InvitationInfo> {
            url = BusinessHttpConsts.INVITATION_INFO
            params = mutableMapOf("id" to invitationId)
            onSuccess {
                InvitationRequestDialog(it).show()
            }
            // A failed fetch is dropped silently and the invitee never sees the request.
            onFailure { _, _ ->
            }
        }

    }

    /**
     * 对方接受邀请后，拉起对局
     * @param gameId String? 对局的id
     */
    private fun jumpGamingPage(gameId: String?) {
        gameId ?: return
        // Opens the game for the chess type currently selected in SquareUtils, tagged as coming
        // from an invitation.
        JumpRouterManager.getInstance()
            .startGamingPage(gameId, SquareUtils.getCurChess(), 0, from = "invitation")

    }
}
