package com.youdao.square.common.component

import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.YDAccountShareConfig
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.common.constant.CommonInterface
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.HttpConsts
import com.youdao.logstats.manager.LogConfig
import com.youdao.logstats.manager.YDLogTracker
import com.youdao.logstats.model.Server
import com.youdao.square.common.network.ApiLogInterceptor
import com.youdao.square.common.network.OKHttpDns
import com.youdao.square.common.network.YDBridgeInterceptor
import com.youdao.square.common.network.YDCommonInfoInterceptor
import com.youdao.square.common.network.YDCookieJarContainer
import com.youdao.square.common.network.YDPreInterceptor
import com.youdao.support.appInit.AppInitComponent
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydinternet.cookie.YDCookieManager
import com.youdao.ydliveplayer.manager.YDLiveManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The app shell, before anything else: the implementations the modules reach the app through
 * (routes, functions, base URLs, sharing, the signed-in account), the page router with its route
 * tables, and the shared HTTP client with its interceptors, cookie jar and DNS.
 */
class ShellComponent : AppInitComponent(10) {

    override fun init() {
        val application = Consts.application ?: return
        // The board choice and the dev-mode server addresses are kept in the store shared with
        // the Flutter pages; HttpConsts reads it below.
        FlutterPreferenceUtil.init(application)
        com.youdao.square.common.util.FlutterPreferenceUtil.init(application)
        // The log tracker that LogUtils and the libraries track through; its default server's
        // params carry the common and user parameters (LogUtils.addCommonParams).
        YDLogTracker.init(LogConfig.Builder(application)
            .setDefaultServer(Server(HttpConsts.SQUARE_COMMON_SERVER_URL)).build())
        JumpRouterManager.setJumpRouter(Interface.squareJumpRouter)
        FunctionManager.setJumpRouter(Interface.functionInterface)
        BaseUrlManager.setBaseUrlInterface(Interface.baseUrlInterfase)
        com.youdao.router.JumpRouterManager.setJumpRouter(Interface.keJumpRouter)
        com.youdao.commoninterface.BaseUrlManager.setBaseUrlInterface(Interface.keCommonBaseUrlInterface)
        YDLiveManager.setShareInterface(Interface.shareInterface)
        YDAccountInfoManager.setYdAccountInfo(SquareAccountInfo)
        // The account SDK's server (login, bind, cookie refresh); its URLs are fixed when first used.
        // The same config gives the share clients their app ids (WeiXinClient registers with it).
        YDAccountShareConfig.getInstance().config(YDAccountShareConfig.Builder().setAccountServer(HttpConsts.ACCOUNT_SERVER_ONLINE)
            .setUrsRroduct(com.youdao.ydaccount.constant.LoginConsts.PRODUCT).setWxAppId(com.youdao.square.base.consts.Consts.WX_APP_ID))
        YDCommonLogManager.setYDLogInterface(CommonInterface.mLogInterface)
        YDCookieManager.init(application)
        // the Volley queue that the Ke libraries' requests (VolleyManager.getInstance()) go through
        VolleyManager.init(application)

        RouterTables.register()
        ARouter.init(application)

        val cookieJar = YDCookieJarContainer()
        cookieJar.setCookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookies.forEach { YDCookieManager.getInstance().put(url.toString(), "${it.name}=${it.value}") }
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> =
                YDCookieManager.getInstance().getCookieHeader(url.toString()).split(";")
                    .mapNotNull { Cookie.parse(url, it) }
        })
        RetrofitManager.getInstance().init(application)
        RetrofitManager.getInstance().init(
            HttpConsts.SQUARE_COMMON_SERVER_URL,
            listOf(YDPreInterceptor(), YDCommonInfoInterceptor(), ApiLogInterceptor()),
            listOf(YDBridgeInterceptor()),
            cookieJar,
            OKHttpDns.getInstance()
        )
    }
}
