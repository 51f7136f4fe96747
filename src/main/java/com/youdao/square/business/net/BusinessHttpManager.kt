/*
 * Sends the app's home, profile, friend, ad and task requests to the server and routes each result
 * to views, dialogs, page jumps and caller lambdas. Each method that builds a NetworkRequest
 * repeats one sequence: set the URL, parameters and callbacks, give up if the URL was never set or
 * a matching call is already running in the shared OkHttp dispatcher, then either launch in the
 * request's coroutine scope or send it through RetrofitManager by HTTP method. Results reach
 * callers only through callbacks, except in the suspend function hasCourseComment. Several home
 * methods take a nextEvent lambda so that steps run one after another.
 */
package com.youdao.square.business.net

import android.content.pm.ActivityInfo
import com.youdao.square.business.model.task.StartChallengeModel
import com.youdao.square.business.model.task.TaskCommonParams
import com.youdao.square.business.model.NewMsg
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.getQueryParameter
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.adapter.HomeRankListAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.dialog.HomeAdDialog
import com.youdao.square.business.dialog.IncentiveDialog
import com.youdao.square.business.dialog.SelectAgeDialog
import com.youdao.square.business.model.AchievementItemModel
import com.youdao.square.business.model.ContestInfoModel
import com.youdao.square.business.model.FriendRoomModel
import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.business.model.HomePageModel
import com.youdao.square.business.model.HomeTaskStatus
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.model.friend.FriendStatusChecker
import com.youdao.square.business.model.task.TimeLimitedRewardItemModel
import com.youdao.square.business.model.task.TimeLimitedTaskItemModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.lang.ref.WeakReference

/**
 * As a Kotlin object there is one instance for the whole process, so the two weak-reference fields
 * below are shared by every screen that calls in, and no setup call is needed before any method.
 */
object BusinessHttpManager {
    /**
     * The four slot IDs are strings, the same type as the type argument of initHomeTabAd, which
     * formats it into HOME_AD_INFO.
     */
    const val CHESS_LEFT_TAB_AD = "23"//国象底部tabL 广告位ID
    const val CHESS_RIGHT_TAB_AD = "24"//国象底部tabR 广告位ID
    const val GO_TAB_AD = "14" //围棋 底部tab 广告位ID
    const val XIANGQI_TAB_AD = "32" //中国象棋 底部tab 广告位ID
    /**
     * Weak, so this long-lived object never keeps a dialog, and the views it holds, from being
     * garbage collected; get() yields null once it is collected. initHomeDialogAd reads it and,
     * while the dialog still reports isShowing, passes straight to nextEvent instead of requesting
     * another ad.
     */
    internal var mAdDialog: WeakReference<HomeAdDialog>? = null
    /**
     * Also a weak reference, so holding the animator here does not keep it alive; any reader must
     * handle get() returning null.
     */
    internal var mTaskIconAnimator: WeakReference<ViewAnimator>? = null

    /**
     * 初始化首页任务按钮
     * @param taskIcon ImageView 任务图标
     * @param redDot View 任务红点
     * @param newbieView LottieAnimationView 新人光效
     * @param newbieDialog View 新人气泡对象
     * @param container FrameLayout 需要展示气泡的页面
     * @param pageName String 需要展示的气泡
     * @param activity FragmentActivity
     * @param launcher  StartActivityLauncher
     * @param onDismissListener () -> Unit 新人气泡消失回调
     */
    fun initHomeTaskIcon(
        taskIcon: ImageView,
        redDot: View,
        newbieView: LottieAnimationView,
        newbieDialog: View,
        container: FrameLayout,
        pageName: String,
        activity: FragmentActivity,
        launcher: StartActivityLauncher,
        onDismissListener: () -> Unit
    ) {
        // Makes one task-status request. A successful HomeTaskStatus goes to the first closure,
        // which also receives the bubble container and the newbie bubble view; a failure goes to
        // the daily-task fallback closure, which is given only the icon, glow, red dot, activity,
        // launcher and dismiss listener.
        getTaskStatusInfo(
            BusinessHttpManagerInitHomeTaskIconClosure(
                taskIcon,
                newbieView,
                newbieDialog,
                activity,
                redDot,
                container,
                launcher,
                onDismissListener
            ),
            BusinessHttpManagerInitHomeTaskIconDailyTaskFallbackClosure(
                taskIcon,
                newbieView,
                redDot,
                activity,
                launcher,
                onDismissListener
            )
        )
    }

    /**
     * Shared by initHomeTaskIcon and initHomeIncentiveDialog: the callers supply both callbacks,
     * so the same HomeTaskStatus endpoint drives the task icon and the incentive dialog. The body
     * below is the send sequence that every request method in this object repeats; the comments
     * here explain it once.
     */
    private fun getTaskStatusInfo(
        success: (HomeTaskStatus) -> Unit,
        failure: (String, String) -> Unit
    ) {
        // A new request object per call, so the callbacks, URL and job of an earlier call can
        // never carry over into this one.
        val request = NetworkRequest<HomeTaskStatus>()
        request.url = BusinessHttpConsts.HOME_TASK_STATUS
        request.onSuccess(success)
        request.onFailure(failure)
        // Fails fast with IllegalArgumentException if url was never assigned. url is assigned just
        // above, so this only fires if that assignment is removed or moved below the check.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 同一URL的请求仍在进行时不再重复发起
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            // Reached when isSingle is set and a call in flight has a URL that begins with this
            // request's URL, e.g. "base/a?x=1" in flight against "base/a". The method returns
            // without calling success or failure, so a caller waiting on either callback hears
            // nothing. The match is by prefix, so "base/ab" in flight also blocks "base/a".
            return
        }
        // With a coroutine scope the whole send runs inside safeLaunch, with an exception handler
        // built from this request; without one the Retrofit callback path below is used. Only one
        // of the two paths runs for a request.
        if (request.scope != null) {
            // The launched Job is stored on the request itself; nothing from this launch is
            // returned to the caller.
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerGetTaskStatusInfoExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerGetTaskStatusInfoCoroutineRequestClosure(request)
            )
        } else {
            // GET has no body, so any params are merged into the URL. This runs after the
            // duplicate check, so that check compared the URL without these parameters.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            // The callback is built from the same request object that carries the success and
            // failure lambdas registered above.
            val callback = BusinessHttpManagerGetTaskStatusInfoResponseCallbackClosure(request)
            // Sends through the shared RetrofitManager instance by method. A method outside GET,
            // POST and POST_JSON matches the empty else branch, so nothing is sent and neither
            // callback runs.
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                // For POST_JSON a non-empty json string is sent as the body; when json is empty
                // the params map is handed to postJson instead.
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化领取礼包页面，判断是否有未点领取的礼包
     * @param launcher StartActivityLauncher
     * @param onDismissListeneer () -> Unit 弹窗消失回调
     * @param nextEvent () -> Unit 下一步事件
     */
    fun initHomeIncentiveDialog(
        launcher: StartActivityLauncher,
        onDismissListeneer: (() -> Unit) = EmptyHomeIncentiveAction,
        nextEvent: () -> Unit
    ) {
        // When the check says no incentive dialog is needed, no request is made and control passes
        // at once to nextEvent.
        if (IncentiveDialog.checkNeedShowIncentiveDialog()) {
            // On success ShowIncentiveDialog gets the launcher, the dismiss listener and
            // nextEvent; on failure nextEvent goes to InvokeNextOnHomeAdResult, the same wrapper
            // initHomeDialogAd uses for its failure path. If getTaskStatusInfo returns early
            // because a matching call is running, neither wrapper is invoked.
            getTaskStatusInfo(
                ShowIncentiveDialog(launcher, onDismissListeneer, nextEvent),
                InvokeNextOnHomeAdResult(nextEvent)
            )
        } else {
            nextEvent()
        }
    }

    /**
     *首页排行榜数据
     * @param isPuzzleRank [Boolean] 是否拿排位榜
     * @param rankUpdatedNotice [TextView] 排行榜更新提醒
     * @param rankAdapter [HomeRankListAdapter] 排行榜适配器
     * @param tvLoading [TextView] 排行榜加载中View
     * @param tvRetry [TextView] 排行榜重试View
     * @param rvHomeRankList [RecyclerView] 排行榜列表View
     * @param tvNoUserInRank [TextView] 无人下棋时的提示文案
     * @param showListener Function1<[@kotlin.ParameterName] Boolean, Unit> 本周暂无下棋数据
     */
    fun initHomeRankData(
        isPuzzleRank: Boolean = false,
        rankUpdatedNotice: TextView,
        rankAdapter: HomeRankListAdapter?,
        tvLoading: TextView,
        tvRetry: TextView,
        rvHomeRankList: RecyclerView,
        tvNoUserInRank: TextView,
        showListener: (Boolean) -> Unit,
    ) {
        // Puts the board in its loading state before anything else: list, retry text and empty
        // hint hidden, loading text shown. The logged-out path below goes straight to setRankData
        // from this state.
        rvHomeRankList.visibility = View.GONE
        tvRetry.visibility = View.GONE
        tvLoading.visibility = View.VISIBLE
        tvNoUserInRank.visibility = View.GONE

        // Without a login no update-notice request is made: the listener gets false, the notice is
        // hidden, and this week's board (isLastWeek = false) loads directly. Example: a logged-out
        // user on the puzzle board gets setRankData(true, false, ...), which requests
        // PUZZLE_WEEK_RANK_LIST_DATA with lastWeek=false.
        if (SquareUtils.isNotLogin()) {
            showListener.invoke(false)
            rankUpdatedNotice.visibility = View.GONE

            setRankData(
                isPuzzleRank,
                false,
                rankAdapter,
                tvLoading,
                tvRetry,
                rvHomeRankList,
                tvNoUserInRank
            )
            return
        }

        // For a logged-in user a Boolean request first asks whether the board has an update to
        // announce; isPuzzleRank picks the puzzle or the national endpoint.
        val request = NetworkRequest<Boolean>()
        request.url = if (isPuzzleRank) {
            BusinessHttpConsts.NEED_NOTIFY_OF_PUZZLE_RANK
        } else {
            BusinessHttpConsts.NEED_NOTIFY_OF_RANK
        }
        // Both callbacks receive the same eight values, the listener, notice view, isPuzzleRank,
        // adapter and the four state views, so the success and failure paths work on the same
        // views.
        request.onSuccess(
            BusinessHttpManagerInitHomeRankDataNotifySuccessClosure(
                showListener,
                rankUpdatedNotice,
                isPuzzleRank,
                rankAdapter,
                tvLoading,
                tvRetry,
                rvHomeRankList,
                tvNoUserInRank
            )
        )
        request.onFailure(
            BusinessHttpManagerInitHomeRankDataNotifyFailureClosure(
                showListener,
                rankUpdatedNotice,
                isPuzzleRank,
                rankAdapter,
                tvLoading,
                tvRetry,
                rvHomeRankList,
                tvNoUserInRank
            )
        )
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            // A skipped duplicate leaves the loading text visible and the other views hidden,
            // exactly as set at the top of this method.
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerInitHomeRankDataExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerInitHomeRankDataCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerInitHomeRankDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * Loads one page of rank data into the list views. It is internal rather than private, so
     * other code in the module can reload a board, for example with isLastWeek = true, without the
     * notice request that initHomeRankData makes first.
     */
    internal fun setRankData(
        isPuzzleRank: Boolean = false,
        isLastWeek: Boolean = false,
        rankAdapter: HomeRankListAdapter?,
        tvLoading: TextView,
        tvRetry: TextView,
        rvHomeRankList: RecyclerView,
        tvNoUserInRank: TextView
    ) {
        val request = NetworkRequest<String>()
        // getRankUrl already puts size and page into the URL, and params are not set in this
        // method, so nothing is appended to the URL later.
        request.url = getRankUrl(isPuzzleRank, isLastWeek)
        // The request is typed as String. RankDataHandler gets every view plus the adapter and
        // isPuzzleRank, while the failure callback gets only the four state views.
        request.onSuccess(
            RankDataHandler(
                isPuzzleRank,
                tvRetry,
                tvLoading,
                rvHomeRankList,
                tvNoUserInRank,
                rankAdapter
            )
        )
        request.onFailure(
            RankDataFailureCallback(
                tvLoading,
                tvRetry,
                rvHomeRankList,
                tvNoUserInRank
            )
        )
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            // When a matching rank call is already running, this one is dropped and the views keep
            // whatever state the caller last left them in.
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerSetRankDataExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerSetRankDataCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerSetRankDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * Example: puzzle rank for last week gives PUZZLE_WEEK_RANK_LIST_DATA followed by
     * "?lastWeek=true&size=10&current=1". The national board for this week gives
     * THIS_WEEK_NATIONAL_RANK_LIST_DATA followed by "?size=10&page=1". Both boards ask for the
     * first page of 10 entries. The puzzle board uses "current" for the page number and the
     * national board uses "page".
     */
    private fun getRankUrl(isPuzzleRank: Boolean, isLastWeek: Boolean): String {
        return when {
            // isLastWeek is tested first, then isPuzzleRank, giving four URLs; only the puzzle
            // URLs carry a lastWeek flag, while the national board switches between two separate
            // endpoints.
            isLastWeek -> {
                if (isPuzzleRank) {//排位,上周榜
                    "${BusinessHttpConsts.PUZZLE_WEEK_RANK_LIST_DATA}?lastWeek=true&size=10&current=1"
                } else {//下棋榜,上周榜
                    "${BusinessHttpConsts.LAST_WEEK_NATIONAL_RANK_LIST_DATA}?size=10&page=1"
                }
            }
            else -> {
                if (isPuzzleRank) {//排位,本周榜
                    "${BusinessHttpConsts.PUZZLE_WEEK_RANK_LIST_DATA}?lastWeek=false&size=10&current=1"
                } else {//下棋榜,本周榜
                    "${BusinessHttpConsts.THIS_WEEK_NATIONAL_RANK_LIST_DATA}?size=10&page=1"
                }
            }
        }
    }

    /**
     * 获取对局房间信息
     */
    fun getRoomData(
        roomId: String,
        roomNum: String,
        onSuccess: ((FriendRoomModel) -> Unit),
        onFailure: (String, String) -> Unit
    ) {
        // The path is resolved against the square server's base URL. url stays an empty string if
        // that cannot be parsed as an HTTP URL. In that
        // case the request goes out with an empty URL, because the check below only asks whether
        // the URL was assigned.
        var url = ""
        // toHttpUrlOrNull is OkHttp's parser and returns null for anything that is not an http or
        // https URL; resolve then joins the FRIEND_ROOM_INFO path to the base URL by standard
        // relative-URL rules, and the builder adds the query.
        RetrofitManager.getInstance().baseUrl.toHttpUrlOrNull()?.resolve(BusinessHttpConsts.FRIEND_ROOM_INFO)?.let {
            it.newBuilder().apply {
                // Empty IDs are left out rather than sent blank. Example: roomId "" and roomNum
                // "8812" give only ?secret=8812; when both are non-empty, roomId comes first, then
                // secret.
                if (roomId.isNotEmpty()) addQueryParameter("roomId", roomId)
                if (roomNum.isNotEmpty()) addQueryParameter("secret", roomNum)
            }.build().toString().also { site -> url = site }
        }
        val request = NetworkRequest<FriendRoomModel>()
        request.url = url
        request.onSuccess(onSuccess)
        request.onFailure(onFailure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // The duplicate test sees the full query, so a call for a different room is not blocked
        // unless its URL begins with this one.
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerGetRoomDataExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerGetRoomDataCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerGetRoomDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 获取个人信息首页模块信息
     * @param curChess [String] 项目
     * @param userId [String] 用户Id
     * @param onSuccess Function1<[@kotlin.ParameterName] HomePageModel, Unit> 成功回调
     * @param onFailure Function2<[@kotlin.ParameterName] String, [@kotlin.ParameterName] String, Unit> 失败回调
     */
    fun getHomePageInfo(
        curChess: String?,
        userId: String = "",
        onSuccess: (HomePageModel) -> Unit,
        onFailure: (String, String) -> Unit
    ) {
        val request = NetworkRequest<HomePageModel>()
        request.url = BusinessHttpConsts.PERSONAL_HOME_APGE_INFO
        // curChess null becomes an empty string and userId defaults to empty, so both are always
        // handed to HomePageParams as strings.
        request.params(HomePageParams(curChess.orEmpty(), userId))
        // The caller's onSuccess is wrapped in HomePageSuccess, while onFailure is registered
        // unwrapped.
        request.onSuccess(HomePageSuccess(onSuccess))
        request.onFailure(onFailure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerGetHomePageInfoExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerGetHomePageInfoCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerGetHomePageInfoResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 佩戴成就徽章
     * @param curChess String? 项目，为空时取当前项目
     * @param achievementId String
     * @param level Int? 为空时按1处理
     * @param view View 点击的View，请求期间不可点击
     * @param onSuccess () -> Unit
     */
    fun wearAchievement(
        curChess: String?,
        achievementId: String,
        level: Int?,
        view: View,
        onSuccess: () -> Unit
    ) {
        // The clicked view is disabled before the request so a second tap cannot send the call
        // again, and both callbacks receive the view. If the call is dropped as a duplicate below,
        // nothing in this method enables it again.
        view.isEnabled = false
        val request = NetworkRequest<String>()
        // The format string takes three values in this order: achievementId, level and game.
        // Example: id "a7", level null and curChess null give "a7", "1" and SquareUtils.curChess.
        request.url = String.format(
            BusinessHttpConsts.WEAR_ACHIEVEMENT,
            achievementId,
            level?.toString() ?: "1",
            curChess ?: SquareUtils.curChess
        )
        // Sent as POST_JSON; this method sets neither params nor json, so all the data travels in
        // the formatted URL.
        request.method = NetworkRequest.Method.POST_JSON
        request.onSuccess(BusinessHttpManagerWearAchievementUserAchievementChangeClosure(onSuccess, view))
        request.onFailure(BusinessHttpManagerWearAchievementFailureToastClosure(view))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerWearAchievementExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerWearAchievementCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerWearAchievementResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                // Because method is POST_JSON, the Retrofit path always ends up in this branch
                // when no scope is set.
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 处理未拿的成就徽章个数，不足7个时用占位徽章补齐
     * @param mutableList MutableList<AchievementItemModel>
     */
    internal fun addUnachiedMedal(mutableList: MutableList<AchievementItemModel>) {
        // One placeholder is built per call, and the same instance is added for every empty slot.
        val unAchievedMedalModel = AchievementItemModel(
            achievementId = "empty_achievemtn_id",
            level = 5,
            highestLevel = 5,
            title = "待获取",
            image = "https://cdn.example/not_get.png",
            checked = false,
            achieved = false,
            worn = false,
        )

        // Pads the list to exactly seven. Example: 3 achievements give 7 - 3 = 4 placeholders; an
        // empty list gets 7; a list of 7 or more is left unchanged because the branch is not
        // taken.
        val achievementSize = mutableList.size
        when {
            achievementSize < 7 -> {
                repeat(7 - achievementSize) {
                    mutableList.add(unAchievedMedalModel)
                }
            }
        }
    }

    /**
     * 获取成就徽章列表
     * @param curChess String? 项目  围棋、国际象棋等
     * @param achievementCategory String 成就分类
     * @param userId String 用户Id
     * @param onSuccess Function1<[@kotlin.ParameterName] List<AchievementItemModel>, Unit>
     * @param onFailure Function2<[@kotlin.ParameterName] String, [@kotlin.ParameterName] String, Unit>
     */
    fun getAchievement(
        curChess: String?,
        achievementCategory: String? = "CHESS_CAREER",
        userId: String,
        onSuccess: (List<AchievementItemModel>) -> Unit,
        onFailure: (String, String) -> Unit = BusinessHttpManagerGetAchievementClosure
    ) {
        // The response is typed as an array while onSuccess takes a List, so the success closure
        // sits between the two types.
        val request = NetworkRequest<Array<AchievementItemModel>>()
        request.url = BusinessHttpConsts.PERSONAL_ACHIEVEMENT
        // achievementCategory defaults to "CHESS_CAREER" but is nullable, so an explicit null
        // reaches the params closure as null; a null curChess is passed as an empty string.
        request.params(BusinessHttpManagerGetAchievementParamsClosure(achievementCategory, curChess.orEmpty(), userId))
        request.onSuccess(BusinessHttpManagerGetAchievementToListSuccessClosure(onSuccess))
        // The default onFailure is BusinessHttpManagerGetAchievementClosure; whatever the caller
        // passes is wrapped once more before it is registered.
        request.onFailure(BusinessHttpManagerGetAchievementForwardFailureClosure(onFailure))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerGetAchievementExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerGetAchievementCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerGetAchievementResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化首页顶部广告位
     * @param adImageView ImageView 广告位View
     * @param activity FragmentActivity
     */
    fun initHomeTopAd(
        adImageView: ImageView,
        activity: FragmentActivity
    ) {
        // Hidden first, and only a success callback is registered, so a failed request or a
        // skipped duplicate leaves the top ad hidden.
        adImageView.visibility = View.GONE

        val request = NetworkRequest<HomeAdModel>()
        request.url = BusinessHttpConsts.HOME_AD
        request.onSuccess(HomeTopAdBinder(adImageView, activity))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerInitHomeTopAdExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerInitHomeTopAdCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerInitHomeTopAdResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the home pop-up ad and then hands control to nextEvent; the default nextEvent is
     * EmptyHomeDialogAdAction.
     */
    fun initHomeDialogAd(
        fragmentManager: FragmentManager,
        nextEvent: () -> Unit = EmptyHomeDialogAdAction
    ) {
        // If the weakly held dialog still exists and is showing, nextEvent runs at once and no
        // request is made. A collected or dismissed dialog falls through to a new request.
        mAdDialog?.get()?.also {
            if (it.isShowing()) {
                nextEvent()
                return
            }
        }
        val request = NetworkRequest<HomeAdModel>()
        request.url = BusinessHttpConsts.HOME_DIALOG_AD
        // ShowHomeAdDialog gets nextEvent and the fragment manager; a failure hands nextEvent to
        // InvokeNextOnHomeAdResult.
        request.onSuccess(ShowHomeAdDialog(nextEvent, fragmentManager))
        request.onFailure(InvokeNextOnHomeAdResult(nextEvent))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            // Unlike the early exit above, this return does not call nextEvent, so a duplicate
            // call ends the caller's chain here.
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerInitHomeDialogAdExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerInitHomeDialogAdCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerInitHomeDialogAdResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    //--------首页tab广告位请求---------

    fun initHomeTabAd(
        adImageView: ImageView,
        defaultImg: Int,
        type: String,
        activity: FragmentActivity
    ) {
        // Unlike initHomeTopAd, the view is not hidden first and keeps its current image while the
        // request runs. type is formatted into HOME_AD_INFO, so each slot ID yields its own URL
        // for the duplicate check.
        val request = NetworkRequest<HomeAdModel>()
        request.url = String.format(BusinessHttpConsts.HOME_AD_INFO, type)
        request.onSuccess(HomeAdBindLambda(adImageView, defaultImg, activity))
        // On failure a placeholder closure gets the same view, default image and activity as the
        // success closure.
        request.onFailure(HomeAdPlaceholderLambda(adImageView, defaultImg, activity))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerInitHomeTabAdExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerInitHomeTabAdCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerInitHomeTabAdResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 广告跳转
     */
    fun adJump(homeAd: HomeAdModel, activity: FragmentActivity?) {
        // A null id means there is nothing to open: a toast is shown and no jump happens.
        homeAd.id ?: let {
            Toaster.show("敬请期待")
            return
        }

        // Ads flagged login need an account: a full account goes straight to the jump, a visitor
        // is asked to bind a phone, and anyone else is sent to login. With a null activity the
        // visitor case does nothing.
        if (homeAd.login) {
            when {
                SquareUtils.isAccountLogin() -> jumpAdPage(homeAd, activity)
                SquareUtils.isVisitorLogin() -> activity?.supportFragmentManager?.let { FunctionManager.getInstance().showBindPhoneDialog(it) }
                else -> JumpRouterManager.getInstance().startLoginActivity()
            }
        } else {
            jumpAdPage(homeAd, activity)
        }
    }

    /**
     * Opens the ad's redirectUrl according to pageType; a null redirectUrl makes the whole call a
     * no-op whatever the type, and pageType -1 does nothing.
     */
    private fun jumpAdPage(homeAd: HomeAdModel, activity: FragmentActivity?) {
        val link = homeAd.redirectUrl ?: return
        // -1: 不跳转；0: 按链接中的pageCode打开页面；2: 打开小程序；其余: 打开h5
        when (homeAd.pageType) {
            -1 -> {}
            0 -> {
                // Uri.getQueryParameter returns null when pageCode is absent, which gives -1;
                // "?pageCode=5" gives 5. A non-numeric value makes toInt throw
                // NumberFormatException, which is not caught here.
                val pageCode = Uri.parse(link).getQueryParameter("pageCode")?.toInt() ?: -1
                JumpRouterManager.getInstance().startPageWithCode(pageCode)
            }
            2 -> {
                // The mini program needs an activity; with none the call ends here. A missing
                // appId or backupUrl is sent as an empty string.
                activity ?: return
                FunctionManager.getInstance().openMiniapp(
                    activity,
                    homeAd.appId.orEmpty(),
                    link,
                    homeAd.backupUrl.orEmpty()
                )
            }
            else -> {
                val screenMode = link.getQueryParameter("screenMode")
                // Any pageType not listed, such as 1, opens a web view. A screenMode that is
                // absent, blank or "vs" means portrait; any other value, such as "hs", means
                // landscape.
                val isPortrait =
                    screenMode.isNullOrBlank() || screenMode == "vs"
                // screenType only carries the portrait choice to the orientation below: 1 becomes
                // SCREEN_ORIENTATION_PORTRAIT and 2 becomes SCREEN_ORIENTATION_LANDSCAPE.
                val screenType = if (isPortrait) 1 else 2
                val isFullScreen = link.getQueryParameter("isFullScreen")
                // isFullScreen absent, blank or "no" makes fullScreen true, and that value is
                // passed as isShowToolbar; a link with isFullScreen=yes therefore opens without
                // the toolbar.
                val fullScreen = isFullScreen.isNullOrBlank() || isFullScreen == "no"
                JumpRouterManager.getInstance().startWebviewActivity(
                    url = link,
                    isShowToolbar = fullScreen,
                    orientation = if (screenType == 1) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                )
            }
        }
    }

    /**
     * 初始化邀请码弹窗
     * @param fragmentManager FragmentManager
     * @param pageName String 归属页面
     * @param nextEvent () -> Unit 下一步事件
     */
    fun initInvitationCodeDialog(
        fragmentManager: FragmentManager,
        pageName: String,
        nextEvent: () -> Unit
    ) {
        // Only an account login with the first-login preference set to true asks the server;
        // visitors, logged-out users and users without that flag fall through to nextEvent at the
        // bottom without any request.
        if (SquareUtils.isAccountLogin()) {
            if (PreferenceUtil.getBoolean("app_first_login_key", false)) {
                val request = NetworkRequest<Boolean>()
                request.url = BusinessHttpConsts.INVITATION_CODE_DIALOG_SHOW
                request.onSuccess(
                    InvitationCodeDialogLauncher(nextEvent, pageName, fragmentManager)
                )
                // The failure path uses InvitationCodeSuccessHandler, given nextEvent alone; the
                // success path also gets the page name and fragment manager.
                request.onFailure(InvitationCodeSuccessHandler(nextEvent))
                if (!request.urlIsInitialized()) {
                    throw IllegalArgumentException("网络请求的URL必须设置")
                }
                if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                        .any { it.request().url.toString().startsWith(request.url) }
                ) {
                    // Returning here skips the nextEvent call at the end of the method, so a
                    // duplicate request ends the chain.
                    return
                }
                if (request.scope != null) {
                    request.job = request.scope?.safeLaunch(
                        exceptionHandler = BusinessHttpManagerInitInvitationCodeDialogExceptionHandlerClosure(
                            CoroutineExceptionHandler.Key,
                            request
                        ),
                        block = BusinessHttpManagerInitInvitationCodeDialogCoroutineRequestClosure(request)
                    )
                    // This return, and the one after the Retrofit send, keep the method from
                    // falling through to nextEvent; on the request path nextEvent is reachable
                    // only through the callbacks.
                    return
                }
                if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                    request.url = request.url.appendParameters(request.params)
                }
                val callback = BusinessHttpManagerInitInvitationCodeDialogResponseCallbackClosure(request)
                when (request.method) {
                    NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                    NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                    NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
                    else -> {}
                }
                return
            }
        }
        nextEvent()
    }

    /**
     * 初始化活动相关的红点
     */
    fun initActivityRedDot(activityRedDot: View) {
        // Without an account login the activity red dot is shown and no request is made; a visitor
        // login counts as not logged in here.
        if (!SquareUtils.isAccountLogin()) {
            activityRedDot.visibility = View.VISIBLE
            return
        }

        val request = NetworkRequest<Boolean>()
        request.url = BusinessHttpConsts.HOME_ACTIVITY_RED_DOT
        // Success passes the server's Boolean to a visibility closure; failure goes to a separate
        // closure built on the same view.
        request.onSuccess(BusinessHttpManagerInitActivityRedDotSuccessVisibilityClosure(activityRedDot))
        request.onFailure(BusinessHttpManagerInitActivityRedDotShowOnFailureClosure(activityRedDot))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerInitActivityRedDotExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerInitActivityRedDotCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerInitActivityRedDotResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 广告曝光日志
     * @param homeAdModel HomeAdModel
     * @param otherParams Array<out Pair<String, String>>
     */
    fun adShowLog(homeAdModel: HomeAdModel, vararg otherParams: Pair<String, String?>) {
        // An ad without an id logs nothing. The four fixed pairs come first and otherParams are
        // spread after them; null ad fields are logged as empty strings.
        homeAdModel.id ?: return
        LogUtils.action(
            "ad_show",
            "ad_type" to homeAdModel.typeName.orEmpty(),
            "ad_name" to homeAdModel.name.orEmpty(),
            "ad_link" to homeAdModel.redirectUrl.orEmpty(),
            "ad_id" to homeAdModel.id,
            *otherParams
        )
    }

    /**
     * 广告点击日志
     * @param homeAdModel HomeAdModel
     * @param otherParams Array<out Pair<String, String>>
     */
    fun adClickLog(homeAdModel: HomeAdModel, vararg otherParams: Pair<String, String?>) {
        homeAdModel.id ?: return
        // The click is logged with the ad's typeName as the event name, passed as is even when
        // null, while adShowLog uses the fixed "ad_show" action and logs typeName under "ad_type".
        LogUtils.click(
            homeAdModel.typeName,
            "ad_name" to homeAdModel.name.orEmpty(),
            "ad_link" to homeAdModel.redirectUrl.orEmpty(),
            "ad_id" to homeAdModel.id,
            *otherParams
        )
    }


    /**
     * 更新首页排行榜，好友列表，任务中心的三个红点
     */
    fun updateHomeMsgRedDot(
        achievementRedDot: View,
        msgRedDot: View,
        friendRedDot: View
    ) {
        // Logged-out users get no request, so all three dots keep their current visibility.
        if (SquareUtils.isNotLogin()) return

        val request = NetworkRequest<NewMsg>()
        request.url = BusinessHttpConsts.CHECK_HAVE_NEW_MSG
        // The NewMsg result goes to one handler holding all three dots. No failure callback is
        // registered here.
        request.onSuccess(
            RedDotVisibilityHandler(achievementRedDot, msgRedDot, friendRedDot)
        )
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerUpdateHomeMsgRedDotExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerUpdateHomeMsgRedDotCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerUpdateHomeMsgRedDotResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 首页近期赛事
     * @param onSuccess Function1<[@kotlin.ParameterName] ContestInfoModel, Unit>
     * @param onFailure Function2<[@kotlin.ParameterName] String, [@kotlin.ParameterName] String, Unit>
     */
    fun homeContest(
        onSuccess: (ContestInfoModel) -> Unit,
        onFailure: (String, String) -> Unit = ::HomeContestNoOpCallback
    ) {
        val request = NetworkRequest<ContestInfoModel>()
        // The endpoint is chosen by login state at call time; a user who logs in afterwards needs
        // a new call to reach the logged-in endpoint. The default onFailure is a reference to
        // HomeContestNoOpCallback.
        request.url = if (SquareUtils.isNotLogin()) BusinessHttpConsts.HOME_CONTEST_DATA_NOT_LOGIN
        else BusinessHttpConsts.HOME_CONTEST_DATA
        request.onSuccess(onSuccess)
        request.onFailure(onFailure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerHomeContestExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerHomeContestCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerHomeContestResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }
    /**
     * 首页近期赛事(瑞士制)
     * @param onSuccess Function1<[@kotlin.ParameterName] ContestInfoModel, Unit>
     * @param onFailure Function2<[@kotlin.ParameterName] String, [@kotlin.ParameterName] String, Unit>
     */
    fun homeSwissContest(
        onSuccess: (ContestInfoModel) -> Unit,
        onFailure: (String, String) -> Unit = HomeSwissContestEmptyFunction
    ) {
        val request = NetworkRequest<ContestInfoModel>()
        // Same choice for the Swiss-system contest: logged-out users hit the NOT_LOGIN endpoint.
        // The default failure handler is HomeSwissContestEmptyFunction.
        request.url = if (SquareUtils.isNotLogin()) {
            BusinessHttpConsts.HOME_SWISS_CONTEST_DATA_NOT_LOGIN
        } else {
            BusinessHttpConsts.HOME_SWISS_CONTEST_DATA
        }
        request.onSuccess(onSuccess)
        request.onFailure(onFailure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerHomeSwissContestExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerHomeSwissContestCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerHomeSwissContestResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }
    fun onFollowClick(userId: String, relationStatus: Int, onSuccess: (Int) -> Unit) {
        when (relationStatus) {
            // Statuses 3 and 2 lead to an unfollow that needs confirming: a dialog is built whose
            // confirm button gets FollowClickAction with the same user, status and callback. Any
            // other status, such as 0, is logged as a follow and sent through changeFollow at
            // once.
            3, 2 -> {
                LogUtils.click("好友列表", "取消关注")
                SquareDialog()
                    .setMessage("确认取消关注吗？")
                    .setNegativeButton("再想想")
                    .setPositiveButton(
                        "确认",
                        listener = FollowClickAction(userId, relationStatus, onSuccess)
                    )
            }
            else -> {
                LogUtils.click("好友列表", "加关注")
                changeFollow(userId, relationStatus, onSuccess)
            }
        }
    }

    fun changeFollow(userId: String, relationStatus: Int, onSuccess: (Int) -> Unit) {
        val request = NetworkRequest<String>()
        // The user ID is formatted into GIVE_USER_FOLLOW. relationStatus is not sent to the
        // server; it goes only to the success closure along with onSuccess.
        request.url = String.format(BusinessHttpConsts.GIVE_USER_FOLLOW, userId)
        request.onSuccess(BusinessHttpManagerChangeFollowOnSuccessClosure(relationStatus, onSuccess))
        request.onFailure(BusinessHttpManagerChangeFollowErrorDialogClosure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerChangeFollowExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerChangeFollowCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerChangeFollowResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    fun completeShareTask(
        showToast: Boolean = true,
        event: () -> Unit = ShareTaskNoOp
    ) {
        val request = NetworkRequest<String>()
        request.url = BusinessHttpConsts.RECEIVE_SHARE_SUCCESS_AWARD
        // POST_JSON with params holding "event" to "902"; json is not set here, so when json is
        // empty the dispatch sends that map through postJson.
        request.method = NetworkRequest.Method.POST_JSON
        request.params = mutableMapOf("event" to "902")
        // showToast and event go to both handlers, so the caller's event is handed to the failure
        // path as well as the success path.
        request.onSuccess(ShareTaskSuccessHandler(showToast, event))
        request.onFailure(ShareTaskFailureHandler(showToast, event))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            // If a share-award call is already running, this one is dropped and event is not
            // passed to any handler.
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerCompleteShareTaskExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerCompleteShareTaskCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerCompleteShareTaskResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }

    }

    //领取活动系列的奖励
    fun receiveTaskActive(
        bean: TimeLimitedRewardItemModel,
        fragmentManager: FragmentManager?,
        onSuccess: () -> Unit
    ) {
        val request = NetworkRequest<String>()
        request.url = BusinessHttpConsts.RECEIVE_ACTIVE_REWARD
        // The reward's id is the only parameter; whether it goes in the URL or the body depends on
        // the request's method, which is not set here.
        request.params = mutableMapOf("id" to bean.id)
        // On success the closure gets the fragment manager, which may be null, the reward item and
        // onSuccess; failures go to a closure that receives no arguments from this call.
        request.onSuccess(BusinessHttpManagerReceiveTaskActiveShowRewardDialogClosure(fragmentManager, bean, onSuccess))
        request.onFailure(BusinessHttpManagerReceiveTaskActiveFailureToastClosure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerReceiveTaskActiveExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerReceiveTaskActiveCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerReceiveTaskActiveResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    //领取任务系列的奖励
    fun receiveTaskReward(
        bean: TimeLimitedTaskItemModel,
        fragmentManager: FragmentManager?,
        onSuccess: () -> Unit
    ) {
        val request = NetworkRequest<String>()
        request.url = BusinessHttpConsts.RECEIVE_TASK_REWARD
        // Same flow as receiveTaskActive, but for task items and against RECEIVE_TASK_REWARD;
        // ReceiveTaskRewardFailure is also registered without per-call arguments.
        request.params = mutableMapOf("id" to bean.id)
        request.onSuccess(ReceiveTaskRewardShowDialog(fragmentManager, bean, onSuccess))
        request.onFailure(ReceiveTaskRewardFailure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerReceiveTaskRewardExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerReceiveTaskRewardCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerReceiveTaskRewardResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 刷新全局埋点参数的任务中心的相关参数
     */
    fun updateTaskCommonParams() {
        // The six task keys are removed before the request, and only a success callback is
        // registered, so after a failed or skipped request the common log params hold none of them
        // instead of their old values.
        LogUtils.removeCommonParams(
            "task_limit_id",
            "task_limit_numb",
            "task_limit_gift",
            "task_new_id",
            "task_new_numb",
            "task_new_gift"
        )
        val request = NetworkRequest<TaskCommonParams>()
        request.url = BusinessHttpConsts.TASK_COMMON_PARAMS
        // UpdateTaskCommonParamsLogger receives the TaskCommonParams result and is registered
        // without per-call arguments.
        request.onSuccess(UpdateTaskCommonParamsLogger)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerUpdateTaskCommonParamsExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerUpdateTaskCommonParamsCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerUpdateTaskCommonParamsResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 获取课程是否有评论
     * @param keCourseId String?
     * @return Boolean
     */
    suspend fun hasCourseComment(keCourseId: String?): Boolean {
        // Any exception from the API call is printed and turned into null, which then counts as no
        // comment. Since Exception includes CancellationException, a cancelled call also lands
        // here. A null course ID is sent as an empty string.
        val response = try {
            BusinessRepository.apiService.hasCourseComment(courseId = keCourseId.orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Starts false, so a null response, a non-2xx response and a missing "hasComment" key all
        // return false.
        var hasComment = false
        if (response != null && response.isSuccessful) {
            // toBooleanStrict accepts only "true" or "false" exactly; any other value, such as "1"
            // or "TRUE", throws IllegalArgumentException, and this line is outside the try, so
            // that exception reaches the caller.
            hasComment = (response.body()?.get("hasComment") ?: "false").toBooleanStrict()
        }
        return hasComment
    }

    fun checkStatus(
        user: FriendItemModel,
        action: String,
        clickView: View,
        onListUpdate: () -> Unit
    ) {
        // Disabled before sending so a repeat tap cannot start a second check; both callbacks
        // receive clickView. A duplicate drop below leaves it disabled.
        clickView.isEnabled = false
        val request = NetworkRequest<FriendStatusChecker>()
        request.url = BusinessHttpConsts.INVITATION_PRE_CHECK
        request.params = mutableMapOf(
            "opponentUserId" to user.userId,
            "action" to action
        )
        // The result handler is given the same action that is sent in params, along with the view,
        // the user and onListUpdate.
        request.onSuccess(CheckStatusResultHandler(clickView, action, user, onListUpdate))
        request.onFailure(CheckStatusErrorHandler(clickView))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerCheckStatusExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerCheckStatusCoroutineRequestClosure(request)
            )
        } else {
            // opponentUserId and action are folded into the URL here only if the request's method
            // is GET; for POST the map is passed to postResponseToString.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerCheckStatusResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    internal fun jumpToWatching(
        curChess: String?,
        gameId: String?,
        nonKingBattle: Boolean?,
        from: String?,
        jieqiBattle: Boolean?
    ) {
        // Without a game ID nothing happens. A null curChess falls back to SquareUtils.curChess,
        // and null flags count as false.
        gameId ?: return
        // from is kept only when curChess is exactly "xiangqi"; otherwise "invitation" is sent.
        // The test reads the raw argument, so a null curChess sends "invitation" even when the
        // fallback game is "xiangqi". jumpType 2 and isClose "true" are the same for every call.
        JumpRouterManager.getInstance().startGamingPage(
            id = gameId,
            curChess = curChess ?: SquareUtils.curChess,
            jumpType = 2,
            nonKingBattle = nonKingBattle ?: false,
            jieqiBattle = jieqiBattle ?: false,
            from = if (curChess == "xiangqi") from else "invitation",
            otherParams = mutableMapOf("isClose" to "true")
        )
    }

    /**
     * 开始每日挑战
     * @param challengeId String 每日挑战id
     * @param questionId String 题目id
     * @param questionIndex Int 题目序号
     * @param isReview Boolean 是否是复盘
     */
    fun startChallenge(
        challengeId: String,
        questionId: String?,
        questionIndex: Int?,
        isReview: Boolean
    ) {
        // A review needs no server call: the web page opens directly with the question ID and
        // index, and the index may be null. challengeId is not read on this path.
        if (isReview) {
            JumpRouterManager.getInstance().startDailyChallengeWebPage(
                questionId.orEmpty(),
                questionIndex,
                true
            )
            return
        }
        val request = NetworkRequest<StartChallengeModel>()
        request.url = BusinessHttpConsts.START_DAILY_CHALLENGE
        // A null questionId is sent as an empty string alongside the challenge id.
        request.params = mutableMapOf(
            "id" to challengeId,
            "questionId" to questionId.orEmpty()
        )
        // Both callbacks are registered without per-call arguments; on success the
        // StartChallengeModel result goes to the page-opening closure.
        request.onSuccess(BusinessHttpManagerStartChallengeOpenDailyChallengePageClosure)
        request.onFailure(BusinessHttpManagerStartChallengeFailureToastClosure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = BusinessHttpManagerStartChallengeExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = BusinessHttpManagerStartChallengeCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = BusinessHttpManagerStartChallengeResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化选择年龄段弹窗提醒
     * @param activity FragmentActivity
     * @param nextEvent (guideShow: Boolean) -> Unit
     */
    fun initSelectAgeDialog(
        activity: FragmentActivity,
        nextEvent: (guideShow: Boolean) -> Unit
    ) {
        // nextEvent(false) runs and the dialog is skipped for a logged-out user, when the
        // first-login flag is not set, or when the stored age is anything other than -1. Only a
        // logged-in first-login user whose age is -1 sees the dialog.
        if (SquareUtils.isNotLogin()
            || !PreferenceUtil.getBoolean("app_first_login_key", false)
            || UserInfo.getInstance().age != -1
            ) {
            nextEvent.invoke(false)
            return
        }
        // nextEvent is not called directly here; it is handed to the closure registered through
        // onDismiss.
        SelectAgeDialog(500).show(activity).onDismiss(SelectAgeDialogConfirm(nextEvent))
    }
}
