/*
 * Exposes native actions to the web page inside a SquareWebview: each method marked
 * JsBridgeInterface returns a BaseJsHandler whose handle receives the page's Message. Most methods
 * wrap a lambda or a named handler through squareJsHandler, which reads the webview from a soft
 * reference and hands the handler, the message and this bridge to the webview's
 * checkActivityInvalid. Other methods build handler classes that take this bridge directly. The
 * nullable Message fields are public on this instance, and the handlers built with it can reach
 * them; shareWxMiniProgram and bindPhone overwrite theirs with each incoming message.
 */
package com.youdao.square.webview

import android.app.Activity
import com.hjq.permissions.Permission
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.ui.Toaster
import com.youdao.square.vip.model.WxPayOrderParams
import com.youdao.square.webview.activity.FullscreenWebviewActivity
import com.youdao.square.webview.activity.ToolbarWebviewActivity
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.Logcat
import org.greenrobot.eventbus.EventBus
import java.lang.ref.SoftReference

/**
 * JS方法
 */
class SquareExtraApi(webview: SquareWebview) {

    init {
        // Logs under TAG once per bridge created, that is, once for each webview passed to the
        // constructor.
        Logcat.d(TAG, "SquareExtraApi init")
    }

    /**
     * The webview is held through a SoftReference, so the bridge alone does not keep it alive;
     * every handler calls get() when it runs and returns without acting once the reference has
     * been cleared.
     */
    internal val mWebview = SoftReference(webview)

    /**
     * TOAST_MSG through NOT_JUDGE_DEVICE are public string keys not read inside this class;
     * PERMISSION_TYPE is the storage-write permission string from the permissions library.
     */
    companion object {
        private const val TAG = "SquareWebview"

        /**
         * 提示信息
         */
        const val TOAST_MSG = "msg"

        /**
         * 悔棋规则
         */
        const val CLICK_MODE = "clickMode"

        /**
         * 吃子提示规则
         */
        const val ATE_PIECE_TIPS = "atePieceTips"

        /**
         * 落子提示
         */
        const val MOVE_TIPS = "moveTips"

        /**
         * 客户端是否显示坐标
         */
        const val SHOW_COORDINATES = "showCoordinates"

        /**
         * 客户端是否播放音乐
         */
        const val SYSTEM_BGM = "systemBGM"

        /**
         * 围棋特殊皮肤
         */
        const val CUSTOM_GO_STYLE = "customGoStyle"

        /**
         * 不判断设备类型
         */
        const val NOT_JUDGE_DEVICE = "not_judge_device"

        /**
         * 保存图片需要的权限
         */
        const val PERMISSION_TYPE = Permission.WRITE_EXTERNAL_STORAGE
    }

    /**
     * h5返回按钮事件
     */
    @JsBridgeInterface
    fun back(): BaseJsHandler = squareJsHandler { sw, _ -> sw.backPress() }

    /**
     * 隐藏工具栏
     *
     * @return
     */
    @JsBridgeInterface
    fun hideToolbar(): BaseJsHandler = squareJsHandler(HideToolbarHandler)

    /**
     * 切换界面title
     *
     * @return
     */
    @JsBridgeInterface
    fun setTitle(): BaseJsHandler = squareJsHandler(SquareExtraApiSetTitleClosure)

    /**
     * 界面显示loading
     */
    @JsBridgeInterface
    fun showLoading(): BaseJsHandler = squareJsHandler(ShowLoadingCallback)

    /**
     * 界面隐藏loading
     */
    @JsBridgeInterface
    fun hideLoading(): BaseJsHandler = squareJsHandler(HideLoadingHandler)

    /**
     * 关闭页面
     */
    @JsBridgeInterface
    fun close(): BaseJsHandler = squareJsHandler(CloseHandler)

    /**
     * 分享微信小程序api
     */
    var miniProgramMsg: Message? = null

    /**
     * Reads the share fields from the message, using empty strings, false and 0 as defaults for
     * absent keys, then configures the YDShare instance for a mini-program share and shares it.
     */
    @JsBridgeInterface
    fun shareWxMiniProgram(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val title = YDKMsgUtils.optString(message, "title", "") // 分享的微信标题
                val desc = YDKMsgUtils.optString(message, "desc", "") // 分享的微信描述
                val webpageUrl = YDKMsgUtils.optString(message, "webpageUrl", "") // 分享的网页url(链接的地址)
                val userName = YDKMsgUtils.optString(message, "userName", "") // 小程序id
                val path = YDKMsgUtils.optString(message, "path", "") // 小程序页面的地址+参数
                val hdImageUrl = YDKMsgUtils.optString(message, "hdImageUrl", "") // 图片
                val withShareTicket = YDKMsgUtils.optBoolean(message, "withShareTicket", false) // 是否使用分享转发
                val miniprogramType = YDKMsgUtils.optInt(message, "miniprogramType", 0) // 版本
                // The message is stored on this bridge, replacing any earlier one, so code holding
                // the bridge can read it after the share call.
                miniProgramMsg = message
                // The context passed to share is read from the webview at that moment and is null
                // if the soft reference has been cleared.
                YDShare.getInstance().setTitle(title) // 设置分享标题
                        .setContent(desc) // 设置分享内容
                        .setMPUserName(userName) // 设置小程序id
                        .setShareUrl(webpageUrl) // 设置分享网页url
                        .setMPPath(path) // 设置小程序路径
                        .setImageUrl(hdImageUrl) // 设置分享小程序图片
                        .setType(ShareType.MINIPROGRAM) // 设置分享小程序类型
                        .setMPType(miniprogramType) // 设置小程序类型
                        .setMPWithTicket(withShareTicket) // 设置是否使用分享转发
                        .share(mWebview.get()?.context)
            }
        }
    }

    /*
     * 界面震动
     */
    @JsBridgeInterface
    fun vibrate(): BaseJsHandler = squareJsHandler(VibrateHandler)

    /**
     * 华为支付api
     */
    var huaweiMsg: Message? = null

    /**
     * Handlers constructed with this bridge, rather than through squareJsHandler, receive the
     * bridge itself and so can reach mWebview and the message fields such as huaweiMsg.
     */
    @JsBridgeInterface
    fun huaweiPay(): BaseJsHandler = HuaweiPayHandler(this)

    /**
     * 更新setting
     * @return
     */
    @JsBridgeInterface
    fun updateSetting(): BaseJsHandler = UpdateSettingHandler(this)

    /**
     * A new CurrentSettingHandler bound to this bridge is created on every call, as with
     * updateSetting above.
     */
    @JsBridgeInterface
    fun currentSetting(): BaseJsHandler = CurrentSettingHandler(this)

    /*
     * 设置背景音乐
     */
    @JsBridgeInterface
    fun setBGMusic(): BaseJsHandler = SquareExtraApiSetBGMusicClosure()

    /**
     * 静音背景音乐
     * @return
     */
    @JsBridgeInterface
    fun disabledBGMusic(): BaseJsHandler = squareJsHandler(DisabledBgMusicHandler)

    /**
     * 是否有历史页返回
     * @return
     */
    @JsBridgeInterface
    fun canGoBack(): BaseJsHandler = squareJsHandler(CanGoBackHandler)

    /**
     * 分享信息
     */
    var shareMessage: Message? = null

    /**
     * 分享接口
     * @return
     */
    @JsBridgeInterface
    fun shareForType(): BaseJsHandler = ShareForTypeHandler(this)

    /**
     * 对弈结果传递给h5
     * @return
     */
    @JsBridgeInterface
    fun gameResult(): BaseJsHandler = squareJsHandler(GameResultHandler)

    /*
    * 刷新userInfo
    *
    */
    @JsBridgeInterface
    fun updateUserInfo(): BaseJsHandler = UpdateUserInfoHandler(this)

    /**
     * 弹开会员dialog
     */
    @JsBridgeInterface
    fun showVipDialog(): BaseJsHandler = VipDialogHandler(this)

    /**
     * 购买VIP
     */
    var buyVipMsg: Message? = null

    /**
     * BuyVipHandler gets this bridge, which exposes buyVipMsg declared just above.
     */
    @JsBridgeInterface
    fun buyVip(): BaseJsHandler = BuyVipHandler(this)

    /**
     * 会员中心打开客服
     *
     * @return
     */
    @JsBridgeInterface
    fun openCustomerService(): BaseJsHandler = squareJsHandler(OpenCustomerServiceHandler)

    /**
     * WebiView打开新的页面
     * @return
     */
    @JsBridgeInterface
    fun openWebview(): BaseJsHandler {
        // Returns early if the webview is gone, it has no activity, or the activity is finishing;
        // otherwise the message parsing and the activity launch run inside runOnUiThread.
        return object : BaseJsHandler() {
            override fun handle(message: Message?) {
                val sw = mWebview.get() ?: return
                val act = sw.activity ?: return
                if (act.isFinishing) return
                act.runOnUiThread {
                    if (message == null) {
                        return@runOnUiThread
                    }
                    val url = YDKMsgUtils.optString(message, "url", "")
                    // fullScreen defaults to true, so a message without the key opens
                    // FullscreenWebviewActivity; only an explicit false selects
                    // ToolbarWebviewActivity, which is also the only branch that uses title.
                    val fullScreen = YDKMsgUtils.optBoolean(message, "fullScreen", true)
                    val title = YDKMsgUtils.optString(message, "title", "")
                    // 竖屏为1，否则为2
                    val orientation = if (YDKMsgUtils.optBoolean(message, "portrait", false)) {
                        1
                    } else 2
                    if (fullScreen) {
                        FullscreenWebviewActivity.start(act, url!!, orientation)
                    } else {
                        ToolbarWebviewActivity.start(act, url!!, title!!, orientation)
                    }
                }
            }
        }
    }

    /**
     * js对局后，发起重新匹配
     * @return
     */
    @JsBridgeInterface
    fun rematch(): BaseJsHandler = squareJsHandler(SquareExtraApiRematchClosure)

    /**
     * 象棋上一关卡
     * @return
     */
    @JsBridgeInterface
    fun xiangqiLastQuestion(): BaseJsHandler = squareJsHandler(XiangqiLastQuestionHandler)

    /**
     * 课程刷新
     * @return
     */
    @JsBridgeInterface
    fun refresh(): BaseJsHandler = squareJsHandler(SquareExtraApiRefreshClosure)

    /**
     * 绑定手机号
     */
    var bindPhoneMsg: Message? = null

    @JsBridgeInterface
    fun bindPhone(): BaseJsHandler {
        // The message is stored before the activity is checked, so when the webview has no
        // activity the lambda returns with bindPhoneMsg already set and no dialog shown.
        return squareJsHandler { sw, message ->
            bindPhoneMsg = message
            FunctionManager.getInstance().showBindPhoneDialog(sw.activity?.supportFragmentManager ?: return@squareJsHandler)
        }
    }

    /**
     * 快速登录
     */
    var loginMessage: Message? = null

    @JsBridgeInterface
    fun quickLogin(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message?) {
                val sw = mWebview.get() ?: return
                // This follows the same path as squareJsHandler but passes this bridge and the
                // message to a login closure; loginMessage is not assigned in this method.
                sw.checkActivityInvalid(SquareExtraApiQuickLoginHandleShowDialogClosure(this@SquareExtraApi, message))
            }
        }
    }

    /**
     * 打开个人主页
     */
    @JsBridgeInterface
    fun showHomePage(): BaseJsHandler {
        return squareJsHandler { _, message ->
            val userId = YDKMsgUtils.optString(message, "userId", "") ?: ""
            val isPlaying = YDKMsgUtils.optBoolean(message, "isPlaying", false)
            // chessType falls back to SquareUtils.getCurChess() both when the key is absent and
            // when optString yields null.
            val chessType: String = YDKMsgUtils.optString(message, "chessType", SquareUtils.getCurChess()) ?: SquareUtils.getCurChess()
            // The home page callback is only built and invoked when checkUserId accepts the id.
            checkUserId(userId) { ShowHomePageCallback(userId, chessType, isPlaying)() }
        }
    }

    private fun checkUserId(userId: String, onSuccess: () -> Unit) {
        when {
            userId.startsWith("CHESS_AI")
                    || userId.startsWith("QZ_AI")
                    || userId.endsWith("@robot.com")
                    || userId == "XIANGQI_AI" -> Toaster.show("对方未开启个人主页")
            else -> onSuccess()
        }
    }

    /*
     * 显示新获得成就的dialog
     */
    @JsBridgeInterface
    fun showNewlyAchievementDialog(): BaseJsHandler = ShowNewlyAchievementDialogHandler(this)

    /*
     * 播放视频
     */
    @JsBridgeInterface
    fun playVideo(): BaseJsHandler = squareJsHandler(SquareExtraApiPlayVideoClosure)

    /**
     * 打开小程序
     *
     * @return
     */
    @JsBridgeInterface
    fun openMiniapp(): BaseJsHandler = squareJsHandler(SquareExtraApiOpenMiniappClosure)

    /**
     * 微信支付
     */
    internal fun sendWeiXinPayment(activity: Activity, wxPayOrderParams: WxPayOrderParams) {
        // Creates a WeChat API client and registers the app id before sending. It then copies each
        // order field from WxPayOrderParams into a PayReq and sends it with sendReq. No result
        // comes back to the caller here.
        val wxapi = WXAPIFactory.createWXAPI(activity, null)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = wxPayOrderParams.partnerId
        req.prepayId = wxPayOrderParams.prepayId
        // The field named packagee fills PayReq.packageValue; the other fields map one to one by
        // name.
        req.packageValue = wxPayOrderParams.packagee
        req.nonceStr = wxPayOrderParams.nonceStr
        req.timeStamp = wxPayOrderParams.timestamp
        req.sign = wxPayOrderParams.sign
        wxapi.sendReq(req)
    }

    /**
     * 课程里面做完题后，同步结果
     */
    @JsBridgeInterface
    fun finishQuestionInCourse(): BaseJsHandler = squareJsHandler(FinishQuestionInCourseHandler)

    /**
     * 显示达人/等级详情
     */
    @JsBridgeInterface
    fun showAchievementDetailDialog(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(msg: Message?) {
                val sw = mWebview.get() ?: return
                // This follows the same path as quickLogin: the message is wrapped in
                // ShowAchievementDetailCallback and handed to checkActivityInvalid, and nothing
                // runs if the webview has been reclaimed.
                sw.checkActivityInvalid(ShowAchievementDetailCallback(msg))
            }
        }
    }

    /**
     * 显示新人福利dialog
     */
    @JsBridgeInterface
    fun showNoviceRewardDialog(): BaseJsHandler = squareJsHandler(NoviceRewardDialogHandler)

    /**
     * 下载图片到本地
     */
    @JsBridgeInterface
    fun downloadImgToLocal(): BaseJsHandler {
        // A new handler bound to this bridge is created on every call, like the other constructed
        // handlers.
        return DownloadImgToLocalHandler(this)
    }

    /**
     * 显示推送提示dialog
     */
    @JsBridgeInterface
    fun showPushDialog(): BaseJsHandler = squareJsHandler(PushDialogHandler)

    /**
     * 检查通知打开或权限状态
     */
    @JsBridgeInterface
    fun checkNotification(): BaseJsHandler = squareJsHandler(CheckNotificationHandler)

    /**
     * 进入对战前发出匹配成功事件
     */
    @JsBridgeInterface
    fun beforeEnterToBattle(): BaseJsHandler {
        // Posts a plain String event on the default EventBus, so only subscribers whose event
        // parameter accepts a String receive it; the webview and the message are ignored.
        return squareJsHandler { _, _ ->
            EventBus.getDefault().post("event_matching_success")
        }
    }

    /**
     * Adapts a lambda that takes a webview and a message into a BaseJsHandler. When handle runs,
     * it reads the soft reference and returns if the reference has been cleared. Otherwise it
     * wraps the lambda, the message and this bridge in SquareJsHandlerActivityAction and passes
     * that to checkActivityInvalid, so that call decides whether and when the lambda runs.
     */
    private fun squareJsHandler(handler: (SquareWebview, Message?) -> Unit): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message?) {
                val sw = mWebview.get() ?: return
                 sw.checkActivityInvalid(SquareJsHandlerActivityAction(this@SquareExtraApi, handler, message))
            }
        }
    }
}
