/*
 * Declares app-level services that base code reaches through FunctionManager.getInstance(): login
 * and app state, video proxy caching, background music, the current chess type, goods, coins and
 * dialogs. Goods and coin requests report through onSuccess and onFailure lambdas instead of
 * return values.
 */
package com.youdao.square.base.commoninterface

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.danikula.videocache.HttpProxyCacheServer

interface FunctionInterface {

    companion object {
        const val CHESS = "chess"
        const val GO = "wq"
        const val GOMOKU = "gomoku"
        const val XIANGQI = "xiangqi"

        const val NOT_LOGIN = 0
        const val ACCOUNT_LOGIN = 1
        const val VISITOR_LOGIN = 2
    }
    fun exitApp()
    fun loginStatus():Int
    fun appVersionName():String
    fun openMiniapp(context: Context, originId: String, url: String, backupUrl: String)
    fun getProxyServer():HttpProxyCacheServer
    fun appIsBackground():Boolean
    fun isVisitorExpired():Boolean
    fun showQuickLoginDialog(activity: Activity)
    fun isFromWhere():Int

    /**
     * 获取当前活动的activity, 包括webview
     */
    fun curActivity():String
    fun homeActivity():Activity?
    fun getQqGroup():String

    /**
     * 是否显示强制填写手机号页面
     */
    fun showBindPhoneDialog(manager: FragmentManager)

    /**
     * 是否显示邀请
     */
    fun canShowInvitation():Boolean

    /**
     * 唤起七鱼在线客服
     * ［title］在线客服名称
     */
    fun openQiyu(context: Context, title: String)

    /**
     * 根据指定地址获取缓存视频地址
     */
    fun getProxyUrl(url:String):String

    fun hidePieceCount():Boolean
    /**
     * These are the states for changeBgmStatus. Its two nullable flags default to null, so a call
     * may pass the status alone.
     */
    enum class BgmStatus {
        PLAY, //播放
        PAUSE, //暂停
        RESUME, //继续
        STOP //停止
    }
    /**
     * 设置bgm播放状态
     */
    fun changeBgmStatus(status: BgmStatus, otherIsPlaying:Boolean? = null, closeBgm:Boolean? = null)
    fun changeCurChess(changedChess: String,  temporary:Boolean = true)
    fun curChess():String
    /**
     * 是否购买成功
     */
    fun applyGoods(goodsId:Long, onSuccess: ()-> Unit, onFailure: () -> Unit)
    fun showPreviewGoodsDialog(fragmentManager: FragmentManager, goods: String, pageName: String, showPurchaseBtn:Boolean,  boxStatus: String)
    fun showHomePageDialog(userId: String)
    /**
     * A two-argument call resolves here with isPlaying = false. A one-argument call resolves to
     * the overload above.
     */
    fun showHomePageDialog(userId: String, chessType: String, isPlaying:Boolean = false)
    /**
     * onFailure defaults to a no-op lambda, so a caller may pass only onSuccess and leave failures
     * unhandled.
     */
    fun getCoin(onSuccess: (coinCount: Int) -> Unit, onFailure: () -> Unit = {})
}
