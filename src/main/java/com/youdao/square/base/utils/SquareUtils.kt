package com.youdao.square.base.utils

import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager

/**
 * The app's current state as the base module sees it, read from the FunctionInterface that the
 * app registers: the chosen chess type ("chess", "wq", "xiangqi"), the login state, and the
 * video proxy.
 */
object SquareUtils {

    val curChess: String
        @JvmName("curChessValue") get() = getCurChess()

    @JvmStatic
    fun getCurChess(): String = FunctionManager.getInstance().curChess()

    val isGo: Boolean
        @JvmName("isGoValue") get() = isGo()

    @JvmStatic
    fun isGo(): Boolean = getCurChess() == FunctionInterface.GO

    val isChess: Boolean
        @JvmName("isChessValue") get() = isChess()

    @JvmStatic
    fun isChess(): Boolean = getCurChess() == FunctionInterface.CHESS

    val isXiangqi: Boolean
        @JvmName("isXiangqiValue") get() = isXiangqi()

    @JvmStatic
    fun isXiangqi(): Boolean = getCurChess() == FunctionInterface.XIANGQI

    @JvmStatic
    fun isNotLogin(): Boolean = FunctionManager.getInstance().loginStatus() == FunctionInterface.NOT_LOGIN

    @JvmStatic
    fun isAccountLogin(): Boolean = FunctionManager.getInstance().loginStatus() == FunctionInterface.ACCOUNT_LOGIN

    @JvmStatic
    fun isVisitorLogin(): Boolean = FunctionManager.getInstance().loginStatus() == FunctionInterface.VISITOR_LOGIN

    @JvmStatic
    fun isBackground(): Boolean = FunctionManager.getInstance().appIsBackground()

    /**
     * The address of the cached copy of a video (the proxy serves it while caching it).
     */
    @JvmStatic
    fun proxyUrl(url: String): String = FunctionManager.getInstance().getProxyUrl(url)

    @JvmStatic
    fun showHomePageDialog(userId: String) {
        FunctionManager.getInstance().showHomePageDialog(userId)
    }

    @JvmStatic
    fun showHomePageDialog(userId: String, chessType: String, isPlaying: Boolean = false) {
        FunctionManager.getInstance().showHomePageDialog(userId, chessType, isPlaying)
    }
}
