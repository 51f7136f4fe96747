/*
 * Builds a developer settings screen as a RecyclerView of rows: radio groups that pick server base
 * URLs, check boxes that flip stored debug flags, and text rows that run one-off actions such as
 * clearing stored markers, copying the push token or opening test dialogs. setUpData fills mData,
 * initControls hands that list to a DevAdapter, and updateList rebuilds both so each row re-reads
 * its current stored value. Settings are kept in PreferenceUtil, except two base URLs kept through
 * FlutterPreferenceUtil; the rows that read a key and setUrl, which writes it, must use the same
 * store for that key. Most row actions are separate listener and closure classes, many of them
 * built with this activity as an argument.
 */
package com.youdao.square.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioButton
import androidx.core.view.get
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.IsSandboxActivatedReq
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.R
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.business.dialog.GoodGuideDialog
import com.youdao.square.common.dialog.SimpleEditDialog
import com.youdao.square.common.setting.dev.recycle.DevAdapter
import com.youdao.square.common.setting.dev.recycle.TypeInterface
import com.youdao.square.common.setting.dev.recycle.type.CheckBoxType
import com.youdao.square.common.setting.dev.recycle.type.RadioGroupType
import com.youdao.square.common.setting.dev.recycle.type.SimpleTextType
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydeyeprotect.EyeProtectManager
import com.youdao.ydpush.pushcore.common.YDPushCache
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Implements the BaseBindingActivity hooks; initControls is where the row list is first built and
 * attached to the view, and nothing else is set up before that.
 */
class DevModeActivity : BaseBindingActivity() {

    /**
     * Adapter, layout manager and list view stay null until initControls finds
     * R.id.rv_dev_options_list; updateList replaces mAdapter with a new instance each time, so an
     * adapter reference taken earlier goes stale.
     */
    private var mAdapter: DevAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Shared row model: setUpData clears and refills this same list, and each DevAdapter created
     * here is given this instance, so the order of rows on screen is the order of the mData.add
     * calls.
     */
    private val mData = ArrayList<TypeInterface>()

    override fun getLayoutId(): Int {
        return R.layout.activity_dev_mode
    }

    /**
     * No intent extras are read.
     */
    override fun readIntent() {}

    /**
     * Left empty because each row carries its own listeners, attached inside setUpData.
     */
    override fun setListeners() {}

    override fun initControls(savedInstanceState: Bundle?) {
        // Rows must exist before the block below runs, since both the cache size and the
        // DevAdapter read mData.
        setUpData()
        findViewById<RecyclerView>(R.id.rv_dev_options_list)?.apply {
            // Cache size equals the row count, so every row's view can be held in the cache
            // instead of being recycled and rebound while scrolling.
            setItemViewCacheSize(mData.size)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            mLayoutManager = LinearLayoutManager(context)
            layoutManager = mLayoutManager
            mAdapter = DevAdapter(mData, context)
            adapter = mAdapter
            // Kept so updateList can install a new adapter later; if the view lookup returns null
            // the whole block is skipped, mRecyclerView stays null and updateList's adapter swap
            // does nothing.
            this@DevModeActivity.mRecyclerView = this
        }
    }

    /**
     * Each row captures its selected URL or toggle state when it is constructed, so a value
     * changed elsewhere only appears on screen after this runs again.
     */
    private fun setUpData() {
        // Clearing first keeps repeated calls from updateList from appending duplicate rows.
        mData.clear()
        // 点击选择服务器地址
        mData.add(
            RadioGroupType(
                "所有测试服切换",
                listOf(
                    "线上",
                    "预发",
                    "测试1",
                    "测试2",
                    "测试3",
                    "当前需求测试服"
                ),
                PreferenceUtil.getString("dev_mode_square_url", "线上"),
                { group, checkId ->
                    val radioButton = group[checkId] as RadioButton
                    // The child of the group at position checkId is taken as the chosen button,
                    // and its visible label is the environment name, so the labels in the list
                    // above must match the cases in setUrl(item) exactly.
                    val item = radioButton.text.toString()
                    setUrl(item)
                    toast("修改成功，请重启APP，其他不符合的请另外修改")
                    // Rebuilding lets the per-service rows preselect the URLs just written;
                    // choosing 测试1 stores the third board entry under kSquareBaseUrl, and the
                    // 围棋服务&Web测试服 row then reopens with its third entry selected.
                    updateList()
                },
            ),
        )
        // isFlutterKey is true here because setUrl writes kCourseBaseUrl through
        // FlutterPreferenceUtil; the row has to read from the same store it is written to.
        mData.add(
            baseUrl(
                "精品课主站服务端地址",
                listOf(
                    "https://lesson.example/",
                    "https://lesson-t1.example/",
                    "https://lesson-t2.example/",
                    "https://lesson-t3.example/",
                    "https://lesson-t4.example/",
                    "https://lesson-t5.example/",
                    "https://lesson-t7.example/",
                    "https://lesson-t8.example/",
                    "https://lesson-dev.example/",
                    "https://lesson-prod.example/"
                ),
                "https://lesson.example/",
                "kCourseBaseUrl",
                true
            ),
        )
        // Plain PreferenceUtil key; setUrl writes the keLiveServerUrl argument here.
        mData.add(
            baseUrl(
                "精品课直播服务端地址",
                listOf(
                    "https://stream.example/",
                    "https://stream-t0.example/",
                    "https://stream-t1.example/",
                    "https://stream-t2.example/",
                    "https://stream-t3.example/",
                    "https://stream-t4.example/",
                    "https://stream-pre.example/",
                ),
                "https://stream.example/",
                "dev_mode_live_base_url",
            ),
        )
        // Second Flutter-stored key, matching the FlutterPreferenceUtil write of goBaseUrl in
        // setUrl.
        mData.add(
            baseUrl(
                "围棋服务&Web测试服",
                listOf(
                    "https://board.example/",
                    "https://board-pre.example/",
                    "https://board-in.example/",
                    "https://board-in2.example/",
                    "https://board-t3.example/",
                    "https://board-t4.example/",
                ),
                "https://board.example/",
                "kSquareBaseUrl",
                true
            ),
        )
        mData.add(
            baseUrl(
                "棋院通用服务测试服",
                listOf(
                    "https://hub.example/",
                    "https://hub-m1.example/",
                    "https://hub-m2.example/",
                    "https://hub-m3.example/",
                    "https://hub-t.example/",
                    "https://hub-pre.example/",
                ),
                "https://hub.example/",
                "square_common_server_url",
            ),
        )
        mData.add(
            baseUrl(
                "国象服务端地址",
                listOf(
                    "https://kings-api.example/",
                    "https://kings-api-s1.example/",
                    "https://kings-api-s2.example/",
                    "https://kings-api-s3.example/",
                    "https://kings-api-pre.example/",
                    "https://kings-api-t.example/",
                ),
                "https://kings-api.example/",
                "square_chess_base_url",
            ),
        )
        mData.add(
            baseUrl(
                "国象web端地址",
                listOf(
                    "https://kings-web.example/#/",
                    "https://kings-web-s1.example/#/",
                    "https://kings-web-s2.example/#/",
                    "https://kings-web-s3.example/#/",
                    "https://kings-web-pre.example/#/"
                ),
                "https://kings-web.example/#/",
                "square_chess_web_base_url",
            ),
        )
        // This row and the web row below share one URL list, and setUrl writes a single value to
        // both keys, so an environment switch sets them identically; picking an entry in either
        // row changes only that row's key.
        mData.add(
            baseUrl(
                "中象服务端地址",
                listOf(
                    "https://elephant.example/",
                    "https://elephant-s1.example/",
                    "https://elephant-s2.example/",
                    "https://elephant-s3.example/",
                    "https://elephant-pre.example/"
                ),
                "https://elephant.example/",
                "square_xiangqi_server_base_url",
            ),
        )
        mData.add(
            baseUrl(
                "中象web端地址",
                listOf(
                    "https://elephant.example/",
                    "https://elephant-s1.example/",
                    "https://elephant-s2.example/",
                    "https://elephant-s3.example/",
                    "https://elephant-pre.example/"
                ),
                "https://elephant.example/",
                "square_xiangqi_web_base_url",
            ),
        )
        mData.add(
            baseUrl(
                "课程服务地址",
                listOf(
                    "https://class.example/",
                    "https://class-s1.example/",
                    "https://class-s2.example/",
                    "https://class-pre.example/"
                ),
                "https://class.example/",
                "square_course_base_url",
            ),
        )
        mData.add(
            baseUrl(
                "题库服务地址",
                listOf(
                    "https://quizbank.example/",
                    "https://quizbank-s1.example/",
                    "https://quizbank-pre.example/"
                ),
                "https://quizbank.example/",
                "square_tiku_base_url",
            ),
        )
        // The default is the literal 线上服 entry rather than a URL, so with nothing stored that
        // entry is preselected; among the environment presets only 当前需求测试服 writes this key.
        mData.add(
            baseUrl(
                "直播互动题测试服",
                listOf(
                    "https://play-s1.example",
                    "线上服"
                ),
                "线上服",
                "square_live_interaction_quiz_url",
            ),
        )
        // Defaults to the first entry; the 当前需求测试服 preset stores the third entry's host here.
        mData.add(
            baseUrl(
                "直播随堂测测试服",
                listOf(
                    "https://pop.example",
                    "https://static-cdn.example/livequiz",
                    "https://play-s1.example"
                ),
                "https://pop.example",
                "square_live_quiz_base_url",
            ),
        )
        // Entries are bare hosts without a trailing slash, unlike the service base URLs above.
        mData.add(
            baseUrl(
                "AI课互动题测试服",
                listOf(
                    "https://play.example",
                    "https://play-s1.example",
                ),
                "https://play.example",
                "square_ai_course_interaction_quiz_url",
            ),
        )
        mData.add(
            CheckBoxType(
                "夜间模式debug"
            ) {
                // Read once per setUpData from the eye-protection debug flag, defaulting to off.
                defaultToggleState = PreferenceUtil.getBoolean(
                    EyeProtectManager.Config.EYE_DEBUG,
                    false
                )
                // Each check box row gets its own listener instance built with this activity, so
                // rebuilding the list creates fresh listeners.
                setCheckedChangeListener(DevModeActivitySetUpDataEyeDebugClosure(this@DevModeActivity))
                // The pair is the input hint and the current value; the value is the stored
                // EYE_TIME5 int, 10000 when nothing is stored.
                setInputPartHints(
                    Pair(
                        "护眼模式触发时间,单位秒（默认10秒）",
                        PreferenceUtil.getInt(
                            EyeProtectManager.Config.EYE_TIME5, 10000
                        ).toString()
                    )
                )
                setInputPartConfirmedListener(DevModeActivitySetUpDataEyeProtectTimeClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "webview不验证https证书"
            ) {
                // Default false, so on a fresh install the toggle shows off.
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_ignore_ssl", false)
                setCheckedChangeListener(DevModeActivitySetUpDataClearDailyChampionFailureClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "每次启动都刷新Cookie"
            ) {
                // Unlike the other flags this one defaults to true, so the toggle starts on until
                // false has been stored.
                defaultToggleState = PreferenceUtil.getBoolean("is_refersh_cookie", true)
                setCheckedChangeListener(RefreshCookieSwitchListener(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "意见反馈测试服"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_use_form_test", false)
                setCheckedChangeListener(FormTestSwitchListener(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "推送测试服"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_push_debug", false)
                setCheckedChangeListener(PushDebugSwitchListener(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "设置好评弹窗缓存期(单位：分钟)"
            ) {
                // Forced on instead of read from storage; the row exists for its input part, whose
                // current value defaults to 43200 minutes, which is 30 days.
                defaultToggleState = true
                setInputPartHints(
                    Pair(
                        "设置好评弹窗缓存期(单位：分钟)",
                        PreferenceUtil.getInt(
                            "show_good_guide_cache_time", 43200
                        ).toString()
                    )
                )
                setInputPartConfirmedListener(CacheTimeInputListener(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "每次进入webview页面都清除缓存"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_clear_web_cache", false)
                setCheckedChangeListener(ClearWebCacheSwitchListener(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "不使用Webview资源缓存"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_not_use_cache", false)
                setCheckedChangeListener(NotUseCacheSwitchListener(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "不判断中国象棋的多端登录"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("DEV_MODE_NOT_JUDGE_MULTI_PLAY", false)
                setCheckedChangeListener(DevModeActivitySetUpDataNotJudgeMultiPlayClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "中象课程购买测试服"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_course_buy_test", false)
                setCheckedChangeListener(DevModeActivitySetUpDataCourseBuyTestClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "谜题榜单奖励每次都弹出"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_clear_award_tag", false)
                setCheckedChangeListener(DevModeActivitySetUpDataClearAwardTagClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "不验证是否是华为设备"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("not_judge_device", false)
                setCheckedChangeListener(DevModeActivitySetUpDataNotJudgeDeviceClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "课程列表显示CourseId"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_show_course_id", false)
                setCheckedChangeListener(DevModeActivitySetUpDataShowCourseIdClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "显示用户在线状态"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("dev_mode_show_online_status", false)
                setCheckedChangeListener(DevModeActivitySetUpDataShowOnlineStatusClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "AI课开发者模式"
            ) {
                defaultToggleState = PreferenceUtil.getBoolean("show_ai_video_progress_debug_key", false)
                setCheckedChangeListener(DevModeActivitySetUpDataAiVideoProgressDebugClosure(this@DevModeActivity))
            }
        )
        mData.add(
            CheckBoxType(
                "测试环境小程序"
            ) {
                // Stored as an int, not a boolean: any non-zero value shows as checked, so 0 is
                // off while 1 or 2 both show on.
                defaultToggleState = PreferenceUtil.getInt("dev_mode_wx_mini_program_type", 0) != 0
                setCheckedChangeListener(DevModeActivitySetUpDataWxMiniProgramTypeClosure(this@DevModeActivity))
            }
        )

        // This row's tap action is a shared closure object that needs no activity reference,
        // unlike the lambdas below that call activity methods.
        mData.add(
            SimpleTextType(
                "App信息查看",
                "点击查看APP信息",
                DevModeActivitySetUpDataShowAppInfoDialogClosure,
            ),
        )
        // The text shows the raw stored int, 600000 when unset, read once here; it changes on
        // screen only after the list is rebuilt, even though the dialog asks for seconds.
        mData.add(
            SimpleTextType(
                "设置wifi状态下日志的上传间隔",
                "目前日志上传间隔：${PreferenceUtil.getInt("dev_mode_log_upload_wifi_interval", 10 * 60 * 1000)}",
                {
                    // The confirmed text is passed to a closure created with this activity.
                    showEditDialog(
                        "输入日志的上传间隔",
                        "单位（秒）",
                        "输入时间",
                        positiveBtnClickListener = DevModeActivitySetUpDataLogUploadWifiIntervalClosure(this)
                    )
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "让Cookie过期",
                {
                    val instance = YDUserManager.getInstance(this)
                    // Rewrites the user record keeping ydUserId, userId, persistCookie and type
                    // but passing empty strings in the fourth and fifth positions; the row treats
                    // that as an expired cookie.
                    instance.update(
                        instance.ydUserId,
                        instance.userId,
                        instance.persistCookie,
                        "",
                        "",
                        instance.type,
                    )
                    toast("过期成功，已经生效了")
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "url跳转webview",
                "点击输入url",
                {
                    showEditDialog(
                        "url跳转",
                        "输入url",
                        "记得加http://或者https://",
                        positiveBtnClickListener = DevModeActivitySetUpDataOpenWebviewUrlClosure
                    )
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "url跳转竖屏webview",
                "点击输入竖屏url",
                {
                    showEditDialog(
                        "竖屏url跳转",
                        "输入竖屏url",
                        "记得加http://或者https://",
                        positiveBtnClickListener = DevModeActivitySetUpDataOpenPortraitWebviewUrlClosure
                    )
                },
            ),
        )
        // Shows the stored override, -1 when unset; per the label, -1 means the countdown from the
        // server is used.
        mData.add(
            SimpleTextType(
                "好友房倒计时时间",
                "点击输入时间，单位：秒，当前：${PreferenceUtil.getInt(
                    "dev_mode_friend_room_countdown", -1
                )}（设置为-1时才会使用服务器返回的时间）",
                {
                    showEditDialog(
                        "好友房倒计时时间（只有房主有效）",
                        "输入倒计时时间，单位：秒",
                        "",
                        positiveBtnClickListener = DevModeActivitySetUpDataFriendRoomCountdownClosure(this)
                    )
                },
            ),
        )

        mData.add(
            SimpleTextType(
                "Deeplink测试",
                "点击进入测试页面",
                {
                    // The positive button uses a shared closure object, while the negative one
                    // needs a closure built with this activity.
                    SquareDialog(this).apply {
                        setMessage("请选择Deeplink测试方式")
                        setPositiveButton("自带浏览器", true, DevModeActivitySetUpDataDeeplinkTestInAppBrowserClosure)
                        setNegativeButton("系统浏览器", true, DevModeActivitySetUpDataDeeplinkTestSystemBrowserClosure(this@DevModeActivity))
                    }
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "制造一个崩溃",
                DevModeActivitySetUpDataMakeCrashClosure,
            ),
        )
        mData.add(
            SimpleTextType(
                "推送的Token",
                "点击复制推送的Token",
                {
                    // Copies the cached push token as plain text labelled token; the success toast
                    // is shown unconditionally after the copy.
                    val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("token", YDPushCache.getToken(this)))
                    toast("token复制成功")
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "点击清除签到弹窗的本地记录",
                "点击清除签到弹窗记录",
                {
                    // The key is per user, the current userId followed by a fixed suffix, so only
                    // the signed-in user's record is removed.
                    PreferenceUtil.remove(YDAccountInfoManager.getInstance().userId + "last_auto_show_dialog_time")
                    Toaster.show("清除成功")
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "好评弹窗",
                "点击弹出好评弹窗",
                {
                    GoodGuideDialog.newInstance()
                        .showAllowingStateLoss(supportFragmentManager, "好评弹窗")
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "清除地区弹窗的标记",
                "点击清除地区弹窗的标记",
                DevModeActivitySetUpDataClearNoLocationDialogFlagClosure,
            ),
        )
        mData.add(
            SimpleTextType(
                "设置APP的渠道",
                "请输入APP的渠道",
                {
                    // Offers the fixed channel list from the companion; the picked label is stored
                    // under DEV_MODE_CHANNEL and, per the toast, applies after a restart.
                    BottomMenu
                        .show(channels)
                        .setOnMenuItemClickListener { _, text, _ ->
                            PreferenceUtil.putString(DEV_MODE_CHANNEL, text.toString())
                            Toaster.show("修改成功，重启后生效")
                            false
                        }
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "清除通知时间的标记",
                "",
                {
                    PreferenceUtil.remove("show_notification_dialog_key")
                    Toaster.show("清除成功，已生效")
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "清除好友弹窗的标记",
                "",
                {
                    PreferenceUtil.remove("showed_guide_dialog_key")
                    Toaster.show("清除成功，已生效")
                },
            ),
        )
        mData.add(
            SimpleTextType(
                "清除当前棋类的每日挑战状元弹窗标记",
                "",
                {
                    WaitDialog.show(this, "清除中...")
                    // Builds a NetworkRequest and dispatches it inline below, choosing between a
                    // coroutine path and a callback path.
                    val request = NetworkRequest<DailyChallengeModel>()
                    request.url = BusinessHttpConsts.DAILY_CHALLENGE_ACTIVITY
                    // Success and failure handlers are attached before dispatch so both paths
                    // below can reach them through the request object.
                    request.onSuccess(DevModeActivitySetUpDataIgnoreSslClosure(this))
                    request.onFailure(DevModeActivitySetUpDataClearDailyChampionSuccessClosure)
                    // Guards against a request with no URL reaching either dispatch path; here url
                    // is assigned just above.
                    if (!request.urlIsInitialized()) {
                        throw IllegalArgumentException("网络请求的URL必须设置")
                    }
                    if (request.isSingle) {
                        // 同一地址的请求仍在进行时不再重复发起
                        for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                            // Matching is by string prefix, so a running call to the same URL with
                            // extra query parameters also counts as a duplicate.
                            if (call.request().url.toString().startsWith(request.url)) {
                                // Returns only from this click lambda, not from setUpData, so the
                                // tap is simply dropped.
                                return@SimpleTextType
                            }
                        }
                    }
                    // With a scope the request runs as a coroutine whose Job is stored on the
                    // request; without one it falls back to the RetrofitManager callback methods.
                    if (request.scope != null) {
                        request.job = request.scope?.safeLaunch(
                            exceptionHandler = DevModeActivitySetUpDataClearDailyChampionExceptionHandlerClosure(
                                CoroutineExceptionHandler.Key,
                                request
                            ),
                            block = DevModeActivitySetUpDataClearDailyChampionCoroutineRequestClosure(request),
                        )
                    } else {
                        // Only GET folds params into the URL; the POST branches send them as a
                        // body instead.
                        if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                            request.url = request.url.appendParameters(request.params)
                        }
                        // One callback object, built from the request, is shared by every method
                        // branch below.
                        val callback = DevModeActivitySetUpDataClearDailyChampionResponseCallbackClosure(request)
                        // Methods other than these three send nothing.
                        when (request.method) {
                            NetworkRequest.Method.GET -> {
                                RetrofitManager.getInstance()
                                    .getResponseToString(request.url, request.headers, callback)
                            }
                            NetworkRequest.Method.POST -> {
                                RetrofitManager.getInstance()
                                    .postResponseToString(request.url, request.headers, request.params, callback)
                            }
                            NetworkRequest.Method.POST_JSON -> {
                                // An empty json string means the params map is sent as JSON;
                                // otherwise the json string is sent and params are not used for
                                // the body.
                                if (request.json.isEmpty()) {
                                    RetrofitManager.getInstance()
                                        .postJson(request.url, request.headers, request.params, callback)
                                } else {
                                    RetrofitManager.getInstance()
                                        .postJson(request.url, request.headers, request.json, callback)
                                }
                            }
                            else -> {}
                        }
                    }
                },
            ),
        )
        // The tap is handled by a shared handler object with no activity reference.
        mData.add(
            SimpleTextType(
                "测试弹窗视频",
                "点击弹出弹窗视频",
                StartVideoClickHandler,
            ),
        )
        mData.add(
            SimpleTextType(
                "华为沙盒环境是否可用",
                "点击判断",
                {
                    // Queries the IAP client for sandbox status; the result or error arrives
                    // asynchronously through the listeners below.
                    val task = Iap.getIapClient(this).isSandboxActivated(IsSandboxActivatedReq())
                    task.addOnSuccessListener { result ->
                        toast("✅沙盒支付可用：$result")
                    }.addOnFailureListener { e ->
                        if (e is IapApiException) {
                            // IapApiException carries a status code, so it is reported with that
                            // code; any other error falls back to its message and full stack
                            // trace.
                            toast("❌沙盒支付不可用：${e.statusCode} ${e.message}")
                        } else {
                            toast("❌沙盒支付不可用：${e.message}, ${e.stackTraceToString()}")
                        }
                    }
                }
            ),
        )
    }

    /**
     * 弹窗输入
     * @param isHasOtherInput 是否有其他输入
     * @param negativeBtnClickListener 取消按钮点击
     * @param positiveBtnClickListener 确定之后的回调
     */
    private fun showEditDialog(
        firstTitle: String,
        secondTitle: String,
        editHint: String,
        dialogText: String = "",
        isHasOtherInput: Boolean = false,
        isAiMathInput: Boolean = false,
        negativeBtnClickListener: (() -> Unit)? = null,
        positiveBtnClickListener: (input: String) -> Unit
    ) {
        // Flags are only switched on, never off, so DialogInfo's own defaults apply when these
        // arguments are false.
        val dialogInfo = SimpleEditDialog.DialogInfo(firstTitle, secondTitle, editHint)
        if (isHasOtherInput) {
            dialogInfo.isHasOtherInput = true
        }
        if (isAiMathInput) {
            dialogInfo.isAiMathInput = true
        }
        // SHOW_INPUT_DIALOG (-1) is passed as the dialog's request code; the three-argument
        // listener below receives a requestCode.
        val dialog = SimpleEditDialog.newInstance(SHOW_INPUT_DIALOG, dialogInfo)
        // Prefills the input; with the default argument the field starts empty.
        dialog.setText(dialogText)
        // The one-argument positive callback is wrapped so it fits the (requestCode, result,
        // resultInt) listener the dialog takes.
        setDialogBtnListener(
            dialog,
            negativeBtnClickListener,
            EditDialogConfirmListener(positiveBtnClickListener)
        )
        // Shown with an empty tag, so repeated opens cannot be told apart by tag.
        dialog.show(supportFragmentManager, "")
    }

    /**
     * 设置弹窗的按钮点击事件
     * @param dialog 弹窗实体
     * @param negativeBtnClickListener 设置取消按钮事件
     * @param positiveBtnClickListener 设置确定按钮事件
     */
    private fun setDialogBtnListener(
        dialog: SimpleEditDialog,
        negativeBtnClickListener: (() -> Unit)? = null,
        positiveBtnClickListener: (
            requestCode: Int,
            result: String,
            resultInt: Int,
        ) -> Unit,
    ) {
        // Both callbacks go into one listener object set on the dialog; a null negative callback
        // is passed through as null.
        dialog.setListener(DevModeActivitySetDialogBtnListenerClosure(positiveBtnClickListener, negativeBtnClickListener))
    }

    internal fun isUrlValid(urlStr: String?): Boolean {
        if (urlStr?.startsWith("http://") == true || urlStr?.startsWith("https://") == true) {
            return true
        } else {
            val message = getString(R.string.url_warn)
            toast(message)
        }
        return false
    }

    /**
     * Internal so that other classes in the module can reach it.
     */
    internal fun toast(str: String) {
        Toaster.show(str)
    }

    /**
     * True when the text is null, empty or contains any non-digit: 120 gives false, while 12a and
     * -1 give true because the minus sign is not a digit.
     */
    internal fun isDigitsStrInvalid(str: String?): Boolean {
        return TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)
    }

    /**
     * Re-runs setUpData and installs a new DevAdapter on the same view, so every row reads its
     * stored value again.
     */
    internal fun updateList() {
        setUpData()
        mAdapter = DevAdapter(mData, context)
        mRecyclerView?.adapter = mAdapter
    }

    /**
     * Stores the chosen label first so the top radio group reselects it after updateList, then
     * writes that environment's preset URLs; a label matching no case stores only the label.
     */
    private fun setUrl(item: String) {
        PreferenceUtil.putString("dev_mode_square_url", item)
        when (item) {
            "线上" -> {
                setUrl(
                    "https://board.example/",
                    "https://hub.example/",
                    "https://kings-api.example/",
                    "https://kings-web.example/#/",
                    "https://elephant.example/",
                    "https://class.example/",
                    "https://quizbank.example/",
                    "https://lesson.example/",
                    "https://stream.example/",
                )
            }
            "测试1" -> {
                setUrl(
                    "https://board-in.example/",
                    "https://hub-m1.example/",
                    "https://kings-api-s1.example/",
                    "https://kings-web-s1.example/#/",
                    "https://elephant-s1.example/",
                    "https://class-s1.example/",
                    "https://quizbank-s1.example/",
                    "https://lesson-t1.example/",
                    "https://stream-t1.example/",
                )
            }
            "测试2" -> {
                // 测试2 keeps the same question-bank value as 测试1.
                setUrl(
                    "https://board-in2.example/",
                    "https://hub-m2.example/",
                    "https://kings-api-s2.example/",
                    "https://kings-web-s2.example/#/",
                    "https://elephant-s2.example/",
                    "https://class-s2.example/",
                    "https://quizbank-s1.example/",
                    "https://lesson-t2.example/",
                    "https://stream-t2.example/",
                )
            }
            "测试3" -> {
                // 测试3 shares its course and question-bank values with 测试2.
                setUrl(
                    "https://board-t3.example/",
                    "https://hub-m3.example/",
                    "https://kings-api-s3.example/",
                    "https://kings-web-s3.example/#/",
                    "https://elephant-s3.example/",
                    "https://class-s2.example/",
                    "https://quizbank-s1.example/",
                    "https://lesson-t3.example/",
                    "https://stream-t3.example/",
                )
            }
            "预发" -> {
                // For 预发 the lesson server goes to the last entry of its list.
                setUrl(
                    "https://board-pre.example/",
                    "https://hub-pre.example/",
                    "https://kings-api-pre.example/",
                    "https://kings-web-pre.example/#/",
                    "https://elephant-pre.example/",
                    "https://class-pre.example/",
                    "https://quizbank-pre.example/",
                    "https://lesson-prod.example/",
                    "https://stream-pre.example/",
                )
            }
            "当前需求测试服" -> {
                // A mixed preset: several services stay on their first (online) entries while the
                // others use test entries.
                setUrl(
                    "https://board-in.example/",
                    "https://hub-m2.example/",
                    "https://kings-api.example/",
                    "https://kings-web.example/#/",
                    "https://elephant.example/",
                    "https://class-s2.example/",
                    "https://quizbank.example/",
                    "https://lesson-dev.example/",
                    "https://stream-t2.example/",
                )
                // Only this preset also sets the three quiz keys, all to the same host; switching
                // to another preset afterwards leaves these values in place.
                PreferenceUtil.putString(
                    "square_live_interaction_quiz_url",
                    "https://play-s1.example",
                )
                PreferenceUtil.putString(
                    "square_ai_course_interaction_quiz_url",
                    "https://play-s1.example",
                )
                PreferenceUtil.putString(
                    "square_live_quiz_base_url",
                    "https://play-s1.example",
                )
            }
        }
    }

    /**
     * Writes ten keys from nine values: xiangqiBaseUrl fills both xiangqi keys, and goBaseUrl and
     * keServerUrl go to FlutterPreferenceUtil while the others go to PreferenceUtil.
     */
    private fun setUrl(
        goBaseUrl: String,
        commonBaseUrl: String,
        chessServerUrl: String,
        chessWebUrl: String,
        xiangqiBaseUrl: String,
        courseServerUrl: String,
        tikuServerUrl: String,
        keServerUrl: String,
        keLiveServerUrl: String,
    ) {
        FlutterPreferenceUtil.putString("kSquareBaseUrl", goBaseUrl)
        PreferenceUtil.putString("square_common_server_url", commonBaseUrl)
        PreferenceUtil.putString("square_chess_base_url", chessServerUrl)
        PreferenceUtil.putString("square_chess_web_base_url", chessWebUrl)
        PreferenceUtil.putString("square_xiangqi_server_base_url", xiangqiBaseUrl)
        // Same value as the server key above, so an environment switch never gives the xiangqi web
        // row a different URL from the server row.
        PreferenceUtil.putString("square_xiangqi_web_base_url", xiangqiBaseUrl)
        PreferenceUtil.putString("square_course_base_url", courseServerUrl)
        PreferenceUtil.putString("square_tiku_base_url", tikuServerUrl)
        FlutterPreferenceUtil.putString("kCourseBaseUrl", keServerUrl)
        PreferenceUtil.putString("dev_mode_live_base_url", keLiveServerUrl)
    }

    /**
     * Builds one service row: the preselected entry is the value stored under preferenceKey in the
     * store chosen by isFlutterKey, or onlineUrl when nothing is stored there.
     */
    private fun baseUrl(
        title: String,
        urls: List<String>,
        onlineUrl: String,
        preferenceKey: String,
        isFlutterKey: Boolean = false,
    ): TypeInterface {
        // The fourth argument handles picking a listed entry; the fifth opens a dialog for a
        // hand-typed address, and its save closure is given the group, text view, store choice and
        // key.
        return RadioGroupType(
            title,
            urls,
            if (isFlutterKey) {
                FlutterPreferenceUtil.getString(preferenceKey, onlineUrl)
            } else {
                PreferenceUtil.getString(preferenceKey, onlineUrl)
            },
            DevModeActivityBaseUrlClosure(isFlutterKey, preferenceKey, this),
            { textView, group ->
                showEditDialog(
                    "设置$title",
                    "输入完整服务器地址(末尾带/)",
                    "http:// 或者 https://",
                    positiveBtnClickListener = DevModeActivityBaseUrlSaveCustomUrlClosure(this, group, textView, isFlutterKey, preferenceKey)
                )
            },
        )
    }

    companion object {
        /**
         * Public key under which the channel row stores the picked channel.
         */
        const val DEV_MODE_CHANNEL = "dev_mode_channel"

        /**
         * Request code given to the input dialog built by showEditDialog.
         */
        private const val SHOW_INPUT_DIALOG = -1

        /**
         * Fixed channel labels offered, in this order, by the channel row's bottom menu.
         */
        val channels = listOf(
            "index",
            "zhihuiyun",
            "xiaomi",
            "yingyongbao",
            "oppo",
            "vivo",
            "baidu",
            "wandoujia",
            "jingdongfang",
            "m360",
            "sougou",
            "panda",
            "bbk",
            "bbg",
            "byd",
            "dushulang",
            "youxuepai",
            "lanren",
            "xiaobawang",
            "kuaiyitong",
            "samsung",
            "xiaodu",
            "xiaotiancai",
            "toutiao",
            "mumu",
            "market1",
            "market2",
            "market3",
            "market4",
            "market5",
            "market6",
            "market7",
            "market8",
            "market9",
            "market10",
            "market11",
            "market12",
            "market13",
            "market14",
            "market15",
            "market16",
            "market17",
            "market18",
            "market19",
            "market20",
        )
    }
}
