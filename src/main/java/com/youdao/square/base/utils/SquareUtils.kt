package com.youdao.square.base.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.youdao.commoninfo.Env
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.common.constant.HttpConsts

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

    /** Whether the app was entered from its launcher icon (1), not from a push or a link. */
    fun isFromAppIcon(): Boolean = FunctionManager.getInstance().isFromWhere() == 1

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

    /**
     * Extra space at the left and right of a landscape page on screens wider than 16:9, so the
     * content keeps a 16:9 width; 0 on other screens.
     */
    @JvmStatic
    fun getHorizontalMargin(): Int {
        val metrics = Env.context().resources.displayMetrics
        val width = maxOf(metrics.widthPixels, metrics.heightPixels)
        val height = minOf(metrics.widthPixels, metrics.heightPixels)
        return maxOf(0, (width - height * 16 / 9) / 2)
    }

    /**
     * The usual margin between a page's edge and its content.
     */
    @JvmStatic
    fun getNormalMargin(): Int = 40.pt()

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

    /**
     * 金币数展示：一万及以上以“万”为单位，保留一位小数
     */
    @JvmStatic
    fun getCoinString(coin: Int): String =
        if (coin >= 10000) String.format("%.1f万", coin / 10000.0) else coin.toString()

    /**
     * 页面 code 对应的 deeplink 地址
     */
    @JvmStatic
    fun getDeeplinkUrl(pageCode: Int): String = String.format(HttpConsts.DEEPLINK_URL, pageCode)

    /**
     * 打开系统中本应用的通知设置
     */
    @JvmStatic
    fun jumpNotificationSetting() {
        val context = Env.context()
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 把应用的任务栈切到前台
     */
    @JvmStatic
    fun setTopApp(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        am.appTasks.firstOrNull()?.moveToFront()
    }
}
