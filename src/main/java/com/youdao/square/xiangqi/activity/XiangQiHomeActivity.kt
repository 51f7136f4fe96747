/*
 * Runs the xiangqi home screen. It shows the user header, coins, red dots and a rank preview, and
 * it switches between the play, exercise and course tabs, all held in one LiveData whose value is
 * saved to preferences. For logged-in users, initLoginData starts a chain of popups in which each
 * step starts the next from its callback: age dialog, invitation code, level placement, newbie
 * guide, check-in, dialog ad and finally the page-code or deeplink jump. onActivityResult resumes
 * that chain when the placement and guide screens return. EventBus strings and onStart refresh
 * parts of the header, and a Timer reloads the rank list every five minutes unless it shows last
 * week's board.
 */
package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.launch
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.activity.DailyChallengeActivity
import com.youdao.square.business.activity.FriendListActivity
import com.youdao.square.business.activity.FriendMsgListActivity
import com.youdao.square.business.activity.LastWeekRankListActivity
import com.youdao.square.business.activity.RankingListActivity
import com.youdao.square.business.adapter.HomeRankListAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.dialog.PersonalHomePageDialog
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.net.OnlineStatusManager
import com.youdao.square.mall.activity.MyShopActivity
import com.youdao.square.mall.activity.PurchaseGoodsDialogActivity
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.roundCorners
import com.youdao.square.userinfo.getUserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.constant.XiangQiUserInfo
import com.youdao.square.xiangqi.databinding.ActivityXiangqiHomeBinding
import com.youdao.square.xiangqi.net.XiangQiNetUtils
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * 中象学棋首页
 */
class XiangQiHomeActivity : BaseActivity<ActivityXiangqiHomeBinding>() {

    /**首页跳转的页面id.*/
    private var mPageCode = -1
    /**首页跳转的deeplink.*/
    private var mDeeplinkUrl: String? = null
    /**是否正在处理deeplink跳转. */
    private var mHasBeenSolvedDeeplink = false

    /**
     * Current tab, seeded from the tab last saved in preferences, or PAGE_PLAY_CHESS when none is
     * saved. Every assignment runs the observer set in initLiveData, which saves the value back
     * and redraws the tab layers.
     */
    private var mCurrentPage = MutableLiveData(PreferenceUtil.getInt(PREF_LAST_SELECTED_XIANGQI_TAB, PAGE_PLAY_CHESS))

    /**点击返回时间记录.*/
    private var mExitTime: Long = 0

    /**后台时登录状态变化，回到前台再处理登录数据.*/
    private var mNeedDealOtherLogin = false
    /**是否需要跳转到其他页面.*/
    private var mNeedJumpedOtherPage = false
    /**需要跳转到的页面.*/
    private var mJumpedPage = ""
    /**定时刷新排行榜的任务.*/
    private var mRankTask: TimerTask? = null
    /**
     * Set by the rank loader callback. The timer task reloads the rank list only while this is
     * false, so a last-week board is not reloaded every five minutes.
     */
    private var mCurrentRankIsLastWeek = true
    /**
     * Chooses the onStart branch. It is true on a fresh start, after onNewIntent, after a login
     * change and after level placement returns, so the next onStart treats the screen as newly
     * entered.
     */
    private var mIsFirstEnter = true
    /**
     * Single Timer used only for the rank refresh. It is cancelled in onDestroy, and after that it
     * cannot schedule tasks again.
     */
    private val mTimer: Timer = Timer()
    /**
     * Created in initView and passed to the rank loader, which fills it. It is null until initView
     * runs.
     */
    private var mAdapter: HomeRankListAdapter? = null

    /**记录网络返回的是否有完成的课程.*/
    private var mNetShowCourseStatus = false

    /**
     * Reads the page code (-1 when absent) and the deeplink URL, which needJump and initHomeJump
     * use to route onward once the popups are done.
     */
    override fun readIntent() {
        mPageCode = intent.getIntExtra("intent_page_code_key", -1)
        mDeeplinkUrl = intent.getStringExtra("intent_deeplink_url_key")
        Logcat.d(TAG, "Deeplink: $mDeeplinkUrl")
    }

    /**
     * setIntent must come before readIntent so the new extras are the ones read. mIsFirstEnter is
     * reset so the following onStart acts as a first entry, and initBinding runs again with a null
     * bundle to reload the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntent()
        mIsFirstEnter = true
        mBinding.initBinding(null)
    }

    /**
     * Order matters here. initLiveData registers the tab observer before initDefaultUserAvatar
     * reads mCurrentPage, and initView creates mAdapter before initLoginData starts the rank load
     * that fills it.
     */
    override fun ActivityXiangqiHomeBinding.initBinding(savedInstanceState: Bundle?) {
        initLiveData(this)
        initShadow()
        initView(this)
        initDefaultUserAvatar()
        initLoginData()
        initTimer()
        //注册EventBus
        EventBus.getDefault().registerOnCreate(this@XiangQiHomeActivity)
    }

    private fun initView(binding: ActivityXiangqiHomeBinding) {
        binding.rvHomeRankList.apply {
            // The adapter's row callback sends guests to login and sends logged-in users to
            // whichever rank page startRankActivity picks.
            mAdapter = HomeRankListAdapter(SoftReference(this@XiangQiHomeActivity)){
                //跳转排行榜
                if (!YDAccountInfoManager.getInstance().isLogin()) {
                    JumpRouterManager.getInstance().startLoginActivity()
                } else {
                    startRankActivity()
                }
            }
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // Formats the app version name into the footer label.
        binding.tvAppVersion.text = String.format("版本V%s", FunctionManager.getInstance().appVersionName())
    }

    /**
     * 初始化用户信息默认值.
     */
    private fun initDefaultUserAvatar() {
        // This is also called from the profile request callback, which can arrive after the screen
        // has closed, so views are touched only while the activity is alive.
        if (!isFinishing && !isDestroyed) {
            mBinding.apply {
                if (YDAccountInfoManager.getInstance().isLogin()){
                    userAvatar.setAvatar(getUserInfo().userAvatar)
                    userAvatar.setAvatarFrame(getUserInfo().avatarFrame)
                    updateUserName()
                    tvUserLevel.text = getUserInfo().xiangqiLevelName
                    // The expiry notice and the days-left text both come from cached user info.
                    // The text is set even when the notice stays hidden.
                    tvVipLeftTime.visibility = if (getUserInfo().showExpireNotice) View.VISIBLE else View.GONE
                    tvVipLeftTime.text = String.format("还剩%d天到期", getUserInfo().validDate)
                    ivWearedAchievement.loadImage(getUserInfo().achievementMedal)
                } else {
                    // Guests get the bundled default avatar, an empty frame, and no task dot, VIP
                    // notice or new-task icon.
                    userAvatar.setAvatar(R.drawable.ic_default_avatar)
                    userAvatar.setAvatarFrame("")
                    viewTaskRedDot.visibility = View.GONE
                    tvVipLeftTime.visibility = View.GONE
                    ivNewTaskDialog.visibility = View.GONE
                }
                //游客昵称变长，压缩宽度
                if (SquareUtils.isVisitorLogin()) {
                    tvUserNickname.maxWidth = pt(120)
                    tvVisitorLeftTime.visibility = View.VISIBLE
                    tvVisitorLeftTime.text = String.format("（剩余%d天）", getUserInfo().visitorLeftDays)
                } else {
                    tvUserNickname.maxWidth = pt(240)
                    tvVisitorLeftTime.visibility = View.GONE
                }
                // The login container, the coin box and the not-logged-in label all follow the
                // same isLogin check, so exactly one of viewLogin and tvNotLogin is visible.
                viewLogin.visibility = if (YDAccountInfoManager.getInstance().isLogin()) View.VISIBLE else View.GONE
                tvNotLogin.visibility = if (YDAccountInfoManager.getInstance().isLogin()) View.GONE else View.VISIBLE
                flCoin.visibility = if (YDAccountInfoManager.getInstance().isLogin()) View.VISIBLE else View.GONE
                // The VIP icon shows only for a logged-in VIP. Its drawable is still chosen
                // between the SVIP and plain VIP images even when the icon is hidden.
                ivVipSymbol.visibility = if (!SquareUtils.isNotLogin() && getUserInfo().isVip()) View.VISIBLE else View.GONE
                //显示正确会员图标
                ivVipSymbol.loadImage(null, null, if (getUserInfo().isSvip()) R.drawable.ic_home_user_svip else R.drawable.ic_home_user_vip)
                //专属徽章
                ivWearedAchievement.visibility = if (getUserInfo().achievementMedal.isNotEmpty()) View.VISIBLE else View.GONE
                //当前页是做题且不是超级会员时，才显示无限做题提示
                viewXiangqiHomeEntrance.tvVipUnlimitedPuzzle.visibility = if (mCurrentPage.value == PAGE_DO_EXERCISE && !getUserInfo().isSvip()) View.VISIBLE else View.GONE
            }
        }
    }

    /**登录相关数据单独拎出来拿，方便单独调用刷新.*/
    private fun initLoginData() {
        // Account data loads only when logged in. initSelectAgeDialog is the entry point of the
        // popup chain that ends in the dialog ad and the home jump.
        if (YDAccountInfoManager.getInstance().isLogin()) {
            initBaseUserData()
            initXiangQiUserInfo()
            //更新任务相关的通用参数
            BusinessHttpManager.updateTaskCommonParams()
            //任务状态
            initTaskStatus()
            initHomeMsgStatus()
            initCoinData()
            //选择年龄弹窗
            initSelectAgeDialog()
        }
        //未登录也可以加载排位数据
        initHomeRankData()
        // The rank preview and the finished-course notice load for guests as well.
        initFinishedCourseNotice()
    }

    private fun initXiangQiUserInfo() {
        // After the chess profile refresh, the level label is updated, and so is the level value
        // attached to every later log event.
        XiangQiUserInfo.updateUserInfo(mContext, {
            mBinding.tvUserLevel.text = getUserInfo().xiangqiLevelName
            LogUtils.addCommonParams(Pair("user_xiangqi_level", getUserInfo().xiangqiElo.toString()))
        })
    }

    /**初始化首页任务图标状态.*/
    private fun initTaskStatus() {
        // The manager wires the task icon, red dot, newbie animation, new-task icon and daily task
        // box. Its callback reruns this method and reloads coins, so the icon follows each task
        // change.
        BusinessHttpManager.initHomeTaskIcon(mBinding.ivTaskIcon, mBinding.viewTaskRedDot,
            mBinding.lavNewbie, mBinding.ivNewTaskDialog, mBinding.flDailyTask, getLogPageName(), this, launcher) {
            //刷新任务状态
            initTaskStatus()
            //刷新金币
            initCoinData()
        }
    }

    /**初始化年龄选择的对话框.*/
    private fun initSelectAgeDialog() {
        // The chain moves on to the invitation code dialog whatever the age dialog result is. A
        // successful age choice first reloads the task status.
        BusinessHttpManager.initSelectAgeDialog(this) { success ->
            if (success) {
                initTaskStatus()
            }
            initInvititationCodeDialog()
        }
    }

    /**邀请码对话框.*/
    private fun initInvititationCodeDialog() {
        // Once the invitation code flow calls back, the level placement check runs next.
        BusinessHttpManager.initInvitationCodeDialog(supportFragmentManager, getLogPageName()) {
            initChangeLevel()
        }
    }

    /**接口返回可定级且当前页面是首页时才弹出定级页.*/
    private fun initChangeLevel() {
        // Guests skip placement, and with it the rest of the popup chain.
        if (YDAccountInfoManager.getInstance().isLogin()) {
            // The request is built by hand: URL, then success and failure handlers, then the same
            // dispatch steps used in initNewbieGuide and initFinishedCourseNotice.
            val request = NetworkRequest<String>()
            request.url = XiangQiHttpConsts.XIANGQI_CAN_CHANGE_LEVEL
            request.onSuccess {
                // A missing placeLevel key reads as false.
                val canChangeLevel = JSONObject(it).optBoolean("placeLevel")
                // Placement opens only while this activity is the top one by name. If it is not on
                // top, or placement is not allowed, the chain goes straight to the newbie guide
                // check.
                val isCurPageOnTop = FunctionManager.getInstance().curActivity() == "XiangQiHomeActivity"
                if (canChangeLevel && isCurPageOnTop) {
                    val intent = Intent(mContext, ChangeXiangQiLevelActivity::class.java)
                    // Forwards the home intent extras, so the placement screen gets the same page
                    // code and deeplink.
                    intent.putExtras(getIntent().extras ?: Bundle())
                    // The result returns to onActivityResult under SELECT_LEVEL_REQUEST, which
                    // continues with initNewbieGuide.
                    startActivityForResult(intent, SELECT_LEVEL_REQUEST)
                } else {
                    initNewbieGuide()
                }
            }
            // A failed check is logged and does not stop the chain.
            request.onFailure { code, errMsg ->
                initNewbieGuide()
                Logcat.d(TAG, "code: $code, msg: $errMsg")
            }
            // The URL must have been assigned above. Without it, dispatch stops here with an
            // IllegalArgumentException.
            if (!request.urlIsInitialized()) {
                throw IllegalArgumentException("网络请求的URL必须设置")
            }
            //同一URL的请求仍在进行时不再重复发起
            if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                    .any { it.request().url.toString().startsWith(request.url) }) {
                // Returning here drops this request and its handlers, so the chain step that
                // depends on them does not run from this call.
                return
            }
            // With a coroutine scope, the request runs through safeLaunch with closure objects for
            // the body and for errors, and the resulting Job is stored on the request.
            if (request.scope != null) {
                //有协程作用域时在协程中请求
                request.job = request.scope?.safeLaunch(
                    exceptionHandler = XiangQiHomeActivityInitChangeLevelExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                    block = XiangQiHomeActivityInitChangeLevelCoroutineRequestClosure(request)
                )
            } else {
                // For GET, the params are appended to the URL as query parameters, because the GET
                // call below takes no params map.
                if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                    request.url = request.url.appendParameters(request.params)
                }
                val callback = XiangQiHomeActivityInitChangeLevelResponseCallbackClosure(request)
                // POST sends form params. POST_JSON sends the raw json string when it is set, and
                // the params otherwise. Any other method makes no call at all.
                when (request.method) {
                    NetworkRequest.Method.GET -> RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                    NetworkRequest.Method.POST -> RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
                    NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                    else -> {}
                }
            }
        }
    }

    /**检查是否走过新手引导.*/
    private fun initNewbieGuide() {
        // The server answers whether this user has finished the newbie guide, and that boolean
        // decides between check-in and the guide page.
        val request = NetworkRequest<Boolean>()
        request.url = XiangQiHttpConsts.XIANGQI_HAVE_NEWBIE_GUIDE
        request.onSuccess {
            if (it) {
                //已走过，执行签到
                initCheckInDialog()
            } else {
                // The guide web page returns under NEWBIE_GUIDE_PAGE_REQUEST, and onActivityResult
                // then opens check-in.
                JumpRouterManager.getInstance().startWebviewActivityForResult(this@XiangQiHomeActivity, XiangQiHttpConsts.XIANGQI_NEWBIE_GUIDE_PAGE, requestCode = NEWBIE_GUIDE_PAGE_REQUEST)
            }
        }
        // A failed guide check still goes on to check-in, so the ad and jump steps are still
        // reached.
        request.onFailure { _, _ ->
            //失败直接执行签到
            initCheckInDialog()
        }
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        //同一URL的请求仍在进行时不再重复发起
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }) {
            return
        }
        // Dispatch follows the same steps as in initChangeLevel, but the callback closures here
        // belong to this method's Boolean request.
        if (request.scope != null) {
            //有协程作用域时在协程中请求
            request.job = request.scope?.safeLaunch(
                exceptionHandler = XiangQiHomeActivityInitNewbieGuideExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = XiangQiHomeActivityInitNewbieGuideCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = XiangQiHomeActivityInitNewbieGuideResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**中象学棋对话框广告拉取和跳转.*/
    private fun initDialogAd() {
        // The dialog ad is the last popup step. The page-code or deeplink jump runs only from its
        // callback.
        BusinessHttpManager.initHomeDialogAd(supportFragmentManager) {
            //根据deeplink页面id尝试跳转
            initHomeJump()
        }
    }

    /**弹窗消失后再根据页面id或deeplink跳转.*/
    private fun initHomeJump() {
        // mHasBeenSolvedDeeplink blocks a second jump until the router's callback clears it, so a
        // repeated callback during a jump does not open the page twice.
        if (needJump()) {
            mHasBeenSolvedDeeplink = true
            JumpRouterManager.getInstance().startPageWithCode(mPageCode, mDeeplinkUrl) { mHasBeenSolvedDeeplink = false }
        }
    }

    /**刷新成就、消息、好友红点.*/
    private fun initHomeMsgStatus() {
        // Updates the achievement, message and friend dots in a single call.
        BusinessHttpManager.updateHomeMsgRedDot(mBinding.viewAchievementRedDot, mBinding.viewMsgRedDot, mBinding.viewFriendRedDot)
    }

    /**初始化基本用户信息数据.*/
    private fun initBaseUserData() {
        // After the profile loads, the login-days log parameter is set and the whole header is
        // redrawn from the fresh info.
        UserInfoHttpManager.getProfileData(mContext, {
            LogUtils.addCommonParams(Pair("days_login", getUserInfo().loginDays.toString()))
            initDefaultUserAvatar()
        })
    }

    /**检查签到数据.*/
    private fun initCheckInDialog() {
        // The first callback reloads coins and tasks after a reward. The trailing lambda runs once
        // check-in is finished and moves on to the dialog ad.
        BusinessHttpManager.initHomeIncentiveDialog(launcher, {
            initCoinData()
            initTaskStatus()
        }) {
            //签到结束后，拉取广告
            initDialogAd()
        }
    }

    /**初始化金币数量.*/
    private fun initCoinData() {
        // On success the coin box shows the formatted count. On failure it is hidden.
        FunctionManager.getInstance().getCoin({
            mBinding.flCoin.visibility = View.VISIBLE
            mBinding.tvCoin.text = SquareUtils.getCoinString(it)
        }, {
            mBinding.flCoin.visibility = View.GONE
        })
    }

    private fun initTimer() {
        // A TimerTask runs on the Timer's own thread, so the rank check and reload are posted to
        // the UI thread.
        val task = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (!mCurrentRankIsLastWeek) {
                        initHomeRankData()
                    }
                }
            }
        }
        mRankTask = task
        // The first run comes after 60 * 5 * 1000 = 300000 ms (five minutes), and it then repeats
        // every 300000 ms.
        mTimer.schedule(task, (60 * 5 * 1000).toLong(), (60 * 5 * 1000).toLong())
    }

    /**下载象棋首页排位数据.*/
    private fun initHomeRankData() {
        mBinding.apply {
            // The loader fills mAdapter and switches between the loading, retry, empty and list
            // views. Its callback reports whether the board is last week's, and the timer task
            // reads that value.
            BusinessHttpManager.initHomeRankData(false, tvRankUpdated, mAdapter, tvLoading, tvRetry, rvHomeRankList, tvNoUserInRank) { isLastWeek: Boolean -> mCurrentRankIsLastWeek = isLastWeek }
        }
    }

    /**初始化课程tab广告.*/
    private fun initTabAdData() {
        // Loads the course tab ad into ivHomeTabAd with a bundled fallback image. The id "32" is
        // passed as given.
        BusinessHttpManager.initHomeTabAd(mBinding.viewXiangqiHomeEntrance.ivHomeTabAd, R.drawable.iv_xiangqi_home_ad_default,
            "32", this)
    }

    /**检查是否有课程完成.*/
    private fun initFinishedCourseNotice() {
        val ivNotice = mBinding.viewXiangqiHomeEntrance.ivFinishCourseNotice
        val request = NetworkRequest<String>()
        request.url = XiangQiHttpConsts.XIANGQI_FINISH_COURSE_NOTICE
        request.onSuccess {
            // The flag is kept so the tab observer can show the icon later, when the course tab is
            // selected. A missing key reads as false.
            mNetShowCourseStatus = JSONObject(it).optBoolean("displayFlag", false)
            // Shows the icon right away only if the course tab is the current one.
            ivNotice.visibility = if (mCurrentPage.value == PAGE_COURSE && mNetShowCourseStatus) View.VISIBLE else View.GONE
        }
        // Failure is handled by a closure object that holds the icon view.
        request.onFailure(XiangQiHomeActivityInitFinishedCourseNoticeFailureClosure(ivNotice))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        //同一URL的请求仍在进行时不再重复发起
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }) {
            return
        }
        // Dispatch follows the same steps as in initChangeLevel.
        if (request.scope != null) {
            //有协程作用域时在协程中请求
            request.job = request.scope?.safeLaunch(
                exceptionHandler = XiangQiHomeActivityInitFinishedCourseNoticeExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = XiangQiHomeActivityInitFinishedCourseNoticeCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = XiangQiHomeActivityInitFinishedCourseNoticeResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * Each entry either logs and acts directly, or goes through setOnLoginListener with a log
     * label and optional extra log params.
     */
    override fun ActivityXiangqiHomeBinding.setListeners() {
        //回到通用首页
        ivHome.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "home键")
            JumpRouterManager.getInstance().startCommonHomeActivity(mContext, "from_xiangqi")
        }
        //个人信息
        rlUserInfo.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "个人中心")
            //登陆后才能进个人中心
            if (SquareUtils.isNotLogin()) {
                JumpRouterManager.getInstance().startLoginActivity()
            } else {
                // if_red records whether the achievement dot is visible at the moment of the
                // click.
                LogUtils.click(getLogPageName(), "头像点击-看自己", Pair("if_red", if (viewAchievementRedDot.visibility == View.VISIBLE) "是" else "否"))
                startActivity(Intent(this@XiangQiHomeActivity, PersonalHomePageDialog::class.java))
            }
        }
        //金币
        flCoin.setOnLoginListener("金币"){
            // Opens the purchase dialog with the purchase_goods_is_rule extra set to true.
            startActivity(Intent(this@XiangQiHomeActivity, PurchaseGoodsDialogActivity::class.java).apply {
                putExtra("purchase_goods_is_rule", true)
            })
        }
        //好友
        flFriendList.setOnLoginListener("好友", mutableMapOf(Pair("if_red", if (viewFriendRedDot.visibility == View.VISIBLE) "是" else "否"))) {
            // The if_red value passed above is read once, when setListeners runs, not again at
            // each click.
            launcher.launch(
                FriendListActivity::class.java,
                bundleOf()
            ){resultCode, _ ->
                //全部已读了才刷新
                if (resultCode == Activity.RESULT_OK) initHomeMsgStatus()
            }
        }
        //消息
        flFriendMsg.setOnLoginListener("消息", mutableMapOf(Pair("if_red", if (viewMsgRedDot.visibility == View.VISIBLE) "是" else "否"))) {
            launcher.launch(FriendMsgListActivity::class.java, bundleOf()) { resultCode, _ ->  //全部已读了才刷新
                if (resultCode == Activity.RESULT_OK) initHomeMsgStatus()
            }
        }
        //小店
        ivMall.setOnLoginListener("小店"){
            startActivity(Intent(this@XiangQiHomeActivity, MyShopActivity::class.java))
        }
        //福利活动
        flActivity.setOnValidClickListener {
            // Here, unlike the friend and message entries, if_red is read at click time.
            LogUtils.click(getLogPageName(), "福利活动", Pair("if_red", if (viewActivityRedDot.visibility == View.VISIBLE) "是" else "否"))
            JumpRouterManager.getInstance().startWebviewActivity(BusinessHttpConsts.SQUARE_ACTIVITIES_PAGE)
        }
        //棋谱战绩
        ivXiangqiRecord.setOnLoginListener("我的战绩"){
            startActivity(Intent(this@XiangQiHomeActivity, XiangQiRecordActivity::class.java))
        }
        //会员中心
        ivVip.setOnLoginListener("会员中心", listener = VipPageClick)
        //错题/收藏
        ivCollect.setOnLoginListener("错题/收藏", listener = CollectPageClick)
        //设置
        ivSetting.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "设置")
            // Opens settings under the setting_system_settings key.
            JumpRouterManager.getInstance().startSettingActivity("setting_system_settings")
        }
        //排行榜
        ivMore.setOnLoginListener {
            // The more arrow and the empty-rank label both go through startRankActivity.
            startRankActivity()
        }
        //没排名点击也进排行榜
        tvNoUserInRank.setOnLoginListener {
            startRankActivity()
        }
        //点击重试
        tvRetry.setOnValidClickListener { initHomeRankData() }
        //首页入口
        viewXiangqiHomeEntrance.apply {
            //棋力晋升
            ivBattle.setOnLoginListener("棋力晋升", listener = {
                //检查匹配状态
                XiangQiNetUtils.checkMatchStatus(lifecycleScope, mContext, 1, listOf(
                    ivBattle, ivJieBattle, ivFriendBattle, ivAiBattle
                ), StartBattleAction(this@XiangQiHomeActivity))
            })
            //挑战AI
            ivAiBattle.setOnLoginListener("挑战AI", listener = {
                //检查匹配状态
                XiangQiNetUtils.checkMatchStatus(lifecycleScope, mContext, 4, listOf(
                    ivBattle, ivJieBattle, ivFriendBattle, ivAiBattle
                ), AiBattleAction)
            })
            //好友约战
            ivFriendBattle.setOnLoginListener("好友约战", listener = {
                //检查匹配状态
                XiangQiNetUtils.checkMatchStatus(lifecycleScope, mContext, 3, listOf(
                    ivBattle, ivJieBattle, ivFriendBattle, ivAiBattle
                ), StartFriendBattleAction(this@XiangQiHomeActivity))
            })
            //揭棋
            ivJieBattle.setOnLoginListener("揭棋晋升", listener = {
                //检查匹配状态
                XiangQiNetUtils.checkMatchStatus(lifecycleScope, mContext, 2, listOf(
                    ivBattle, ivJieBattle, ivFriendBattle, ivAiBattle
                ), StartJieBattleAction(this@XiangQiHomeActivity))
            })
            // The four battle entries above pass a number from 1 to 4, plus all four battle views,
            // to checkMatchStatus before they act. This entry opens its screen directly.
            ivCheckmate.setOnLoginListener("杀法教学") {
                startActivity(Intent(this@XiangQiHomeActivity, CheckmateActivity::class.java))
            }
            //杀法谜题
            ivXiangqiPuzzle.setOnLoginListener("杀法谜题", listener = XiangqiPuzzleClick)
            //每日挑战
            ivDailyChallenge.setOnLoginListener("每日挑战卡片"){
                // Opens the daily challenge screen. onStart opens the same screen when an event
                // requested it.
                startActivity(Intent(this@XiangQiHomeActivity, DailyChallengeActivity::class.java))
            }
            //象棋名课
            ivCourse.setOnLoginListener{
                // Opens the course list screen.
                startActivity(Intent(this@XiangQiHomeActivity, XiangQiCourseActivity::class.java))
            }
        }

        // The three bottom buttons only set mCurrentPage. The observer does the actual switching
        // and disables the button of the selected tab.
        viewXiangqiHomeEntrance.btnBottomBattle.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "下棋tab")
            mCurrentPage.value = PAGE_PLAY_CHESS
        }
        viewXiangqiHomeEntrance.btnBottomDoExercise.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "做题tab")
            mCurrentPage.value = PAGE_DO_EXERCISE
        }
        viewXiangqiHomeEntrance.btnBottomCourse.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "课程tab")
            mCurrentPage.value = PAGE_COURSE
        }
    }

    /**
     * Replaces the click listener with a closure object that receives the log label, this
     * activity, the extra log params and the action. The defaults pass no label and no extra
     * params.
     */
    private fun View.setOnLoginListener(clickLocation: String? = null, otherParams: Map<String, String> = emptyMap(), listener: (View) -> Unit) {
        setOnClickListener(XiangQiHomeActivitySetOnLoginListenerClosure(clickLocation, this@XiangQiHomeActivity, otherParams, listener))
    }

    /**跳转排行榜.*/
    private fun startRankActivity() {
        // A visible tvRankUpdated label picks the last-week list and reloads the preview.
        // Otherwise the live ranking list opens. The branch taken also yields the is_newborn log
        // value, 是 or 否.
        val isNewborn = if (mBinding.tvRankUpdated.visibility == View.VISIBLE) {
            startActivity(Intent(this, LastWeekRankListActivity::class.java))
            //打开排行榜就要刷新一次
            initHomeRankData()
            "是"
        } else {
            startActivity(Intent(this, RankingListActivity::class.java))
            "否"
        }
        //排行榜点击打点
        LogUtils.click(
            getLogPageName(),
            "排行榜",
            mapOf(Pair("is_newborn", isNewborn))
        )
    }

    /**
     * Gives all nine entry views the same rounded shadow.
     */
    private fun initShadow() {
        mBinding.viewXiangqiHomeEntrance.apply {
            setShadow(ivBattle)
            setShadow(ivAiBattle)
            setShadow(ivFriendBattle)
            setShadow(ivJieBattle)
            setShadow(ivCheckmate)
            setShadow(ivDailyChallenge)
            setShadow(ivXiangqiPuzzle)
            setShadow(ivCourse)
            setShadow(flHomeTabAd)
        }
    }

    private fun initLiveData(binding: ActivityXiangqiHomeBinding) {
        // onNewIntent reruns initBinding. This guard keeps a single tab observer, because a second
        // one would repeat every save, log and animation.
        if (mCurrentPage.hasObservers()) {
            return
        }
        // Runs for the current value as soon as observe is called, and again for every later
        // assignment.
        val function: (Int?) -> Unit = {
            // 记录上次的tab
            PreferenceUtil.putInt(PREF_LAST_SELECTED_XIANGQI_TAB, it!!)

            //加载广告
            if (it == PAGE_COURSE) {
                // The course ad reloads on every switch to the course tab.
                initTabAdData()
            }
            if (it == PAGE_PLAY_CHESS) {
                LogUtils.dialog("下棋tab")
            } else if (it == PAGE_DO_EXERCISE) {
                LogUtils.dialog("做题tab")
            } else if (it == PAGE_COURSE) {
                LogUtils.dialog("课程tab")
            }
            binding.viewXiangqiHomeEntrance.apply {
                // Exactly one of the three layers is visible for tabs 0, 1 and 2.
                battleLayer.visibility = if (it == PAGE_PLAY_CHESS) View.VISIBLE else View.GONE
                doExerciseLayer.visibility = if (it == PAGE_DO_EXERCISE) View.VISIBLE else View.GONE
                courseLayer.visibility = if (it == PAGE_COURSE) View.VISIBLE else View.GONE
                //显示课程小图标
                ivFinishCourseNotice.visibility = if(it == PAGE_COURSE && mNetShowCourseStatus) View.VISIBLE else View.GONE
                //做题页且不是超级会员时显示无限做题提示
                tvVipUnlimitedPuzzle.visibility = if(it == PAGE_DO_EXERCISE && !getUserInfo().isSvip()) View.VISIBLE else View.GONE
                //等于当前选中的tab时，禁用按钮
                btnBottomBattle.isEnabled = it != PAGE_PLAY_CHESS
                btnBottomDoExercise.isEnabled = it != PAGE_DO_EXERCISE
                btnBottomCourse.isEnabled = it != PAGE_COURSE
                // Both layers slide in from pt(-226) and pt(226) to 0 while fading in over 500 ms,
                // with the right layer starting 20 ms later. The bottom selector then moves to the
                // tab index times pt(206) in 300 ms; for example, the course tab (2) moves it to 2
                // * pt(206).
                ViewAnimator.animate(leftLayer)
                    .translationX(pt(-226).toFloat(), 0.toFloat())
                    //下面是用于淡入淡出
                    .andAnimate(leftLayer).alpha(0f, 1f).duration(500)
                    .andAnimate(rightLayer)
                    .translationX(pt(226).toFloat(), 0.toFloat())
                    //下面是用于淡入淡出
                    .andAnimate(rightLayer).alpha(0f, 1f).duration(500).startDelay(20)
                    .start().attachLifecycle(this@XiangQiHomeActivity)
                //tab底部动画
                ViewAnimator.animate(btnBottomSelect)
                    .translationX((it * pt(206)).toFloat())
                    .duration(300)
                    .start().attachLifecycle(this@XiangQiHomeActivity)
            }
        }
        // Uses this activity as lifecycle owner, so updates are delivered only while it is at
        // least started.
        mCurrentPage.observe(this, FunctionObserver(function))
        // In the developer online-status mode, the nickname is redrawn on each status change.
        if (PreferenceUtil.getBoolean("dev_mode_show_online_status", false)) {
            val function1: (String?) -> Unit = {
                updateUserName()
            }
            OnlineStatusManager.mCurStatus.observe(this, FunctionObserver(function1))
        }
    }

    /**
     * Defaults to the cached nickname, or empty when that is null. In developer mode the current
     * online status is added in front, as "(status) name".
     */
    private fun updateUserName(userName: String = getUserInfo().userNickname.orEmpty()) {
        if (PreferenceUtil.getBoolean("dev_mode_show_online_status", false)) {
            mBinding.tvUserNickname.text = "(" + OnlineStatusManager.mCurStatus.value.toString() + ") " + userName
        } else {
            mBinding.tvUserNickname.text = userName
        }
    }

    private fun setShadow(view: View) {
        // Every entry view gets the same fixed sizes and Color.DKGRAY.
        view.roundCorners(0, pt(32).toFloat(), 0f, 0, pt(45),
                           Color.DKGRAY)
    }

    /*接受消息通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // There are two separate when blocks. Avatar and dot events are handled in the first one
        // and then fall into the second block's else, which returns; every other event is matched
        // only in the second block.
        when (event) {
            "user_avatar_change" -> {
                mBinding.userAvatar.setAvatar(getUserInfo().userAvatar)
                mBinding.userAvatar.setAvatarFrame(getUserInfo().avatarFrame)
            }
            //刷新小点
            "event_update_home_msg_status" -> initHomeMsgStatus()
            else -> {}
        }
        when (event) {
            "user_login_state_change" -> {
                //刷新一次，避免未重新刷新默认变量
                mIsFirstEnter = true
                // The header redraws at once. If the login change arrives while the screen is in
                // the background, the network reloads wait for onStart.
                initDefaultUserAvatar()
                if (!mIsForeground) {
                    mNeedDealOtherLogin = true
                } else {
                    initLoginData()
                }
            }
            "user_coin_change" -> initCoinData()
            "finish_all_course_event" -> initFinishedCourseNotice()
            "user_avatar_frame_change" -> {
                initBaseUserData()
            }
            "event_user_achievement_change" -> {
                initBaseUserData()
            }
            "event_update_daily_task_status" -> {
                initTaskStatus()
            }
            "user_nick_name_change" -> {
                // Applies the same width and visitor-days logic as initDefaultUserAvatar, without
                // reloading the rest of the header.
                updateUserName()
                //游客昵称变长，压缩宽度
                if (SquareUtils.isVisitorLogin()) {
                    mBinding.tvUserNickname.maxWidth = pt(120)
                    mBinding.tvVisitorLeftTime.visibility = View.VISIBLE
                    mBinding.tvVisitorLeftTime.text = String.format("（剩余%d天）", getUserInfo().visitorLeftDays)
                } else {
                    mBinding.tvUserNickname.maxWidth = pt(240)
                    mBinding.tvVisitorLeftTime.visibility = View.GONE
                }
            }
            "event_jump_to_daily_challenge" -> {
                // The jump is only recorded here and is performed in the next onStart.
                setOnStartJump(JUMP_DAILY_CHALLENGE_PAGE)
            }
            "user_xiangqi_level_change" -> {
                mBinding.tvUserLevel.text = getUserInfo().xiangqiLevelName
                LogUtils.addCommonParams(Pair("user_xiangqi_level", getUserInfo().xiangqiElo.toString()))
            }
            "user_vip_change" -> {
                // A VIP change redraws the header from cached info, including the VIP icon and the
                // unlimited-puzzle hint.
                initDefaultUserAvatar()
            }
            else -> {
                return
            }
        }
    }

    /**记录需要在onStart中跳转的页面.*/
    private fun setOnStartJump(jumpPage: String) {
        // onStart reads these two fields and clears them.
        mNeedJumpedOtherPage = true
        mJumpedPage = jumpPage
    }

    override fun onDestroy() {
        // Both the task and the timer are cancelled before teardown, so no refresh is posted to a
        // destroyed activity.
        mRankTask?.cancel()
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        //拉取广告
        BusinessHttpManager.initHomeTopAd(mBinding.ivAd, this)
        //未登录时第一次进入首页，拉取弹窗广告并处理跳转
        if (mIsFirstEnter && SquareUtils.isNotLogin()) {
            // On a guest's first entry, the dialog ad runs and then the home jump. The flag stays
            // true in this branch, so every onStart while logged out comes here. A logged-in first
            // entry leaves the ad to the popup chain and clears the flag. Later starts show the
            // dialog ad without any jump.
            initDialogAd()
        } else if (mIsFirstEnter && !SquareUtils.isNotLogin()) {
            //第一次进入首页且已登陆，则不弹出弹窗广告
            mIsFirstEnter = false
        } else {
            //非第一次进入，拉取弹窗广告
            BusinessHttpManager.initHomeDialogAd(supportFragmentManager)
        }
        if (mCurrentPage.value == PAGE_COURSE) {
            // After 100 ms the course value is assigned again. LiveData notifies observers even
            // when the value is the same, so the course ad, the notice icon and the animations
            // refresh.
            launch {
                delay(100)
                mCurrentPage.value = mCurrentPage.value
            }
        }
        // Message dots refresh on every start, because child screens may have marked items read.
        initHomeMsgStatus()
        //福利活动状态
        BusinessHttpManager.initActivityRedDot(mBinding.viewActivityRedDot)
        // Runs the login reload that onEvent deferred while the screen was in the background.
        if (mNeedDealOtherLogin) {
            mNeedDealOtherLogin = false
            initLoginData()
        }
        // Only the daily challenge target is handled. The flag and the page are cleared either
        // way.
        if (mNeedJumpedOtherPage) {
            if (mJumpedPage == JUMP_DAILY_CHALLENGE_PAGE) {
                //跳转到每日挑战
                startActivity(Intent(this, DailyChallengeActivity::class.java))
            }
            mJumpedPage = ""
            mNeedJumpedOtherPage = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Two presses within 2000 ms exit. For example, presses at 10000 and 11500 exit, but a
        // second press at 12500 only shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toaster.show("再按一次退出应用")
            mExitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            // After super finishes this screen, exitApp also runs for the whole app.
            FunctionManager.getInstance().exitApp()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results continue the chain. A cancelled placement or guide ends it
        // there.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_LEVEL_REQUEST) {
                // Reset before the newbie guide check resumes the chain.
                mIsFirstEnter = true
                initNewbieGuide()
            } else if (requestCode == NEWBIE_GUIDE_PAGE_REQUEST) {
                //新手引导结束后执行签到逻辑
                initCheckInDialog()
            }
        }
    }

    /**
     * Decides whether initHomeJump should route anywhere, using the deeplink's pageType and
     * mPageCode.
     */
    private fun needJump(): Boolean {
        var pageType = 0
        try {
            // A URL like "...?pageType=3" gives 3. A missing parameter leaves 0, and a non-numeric
            // value throws and is caught, which also leaves 0.
            val pageTypeStr = Uri.parse(mDeeplinkUrl).getQueryParameter("pageType")
            if (pageTypeStr != null)
                pageType = pageTypeStr.toInt()
        } catch (e: Exception) {
            //解析失败按0处理
            pageType = 0
        }
        // It jumps only when not launched from the app icon and no jump is in progress, and either
        // pageType is not 0 or the page code is not -1. For example, pageType 0 with mPageCode -1
        // returns false.
        return (!SquareUtils.isFromAppIcon() &&
                (pageType == 0 && mPageCode != -1 || pageType != 0)) &&
                !mHasBeenSolvedDeeplink
    }

    /**
     * Page name used by every click and dialog log on this screen.
     */
    public override fun getLogPageName(): String =
        "中象首页"

    companion object {
        private const val TAG = "XiangQiHomeActivity"
        /**
         * Preferences key for the last tab. The tab observer writes it, and it is read when
         * mCurrentPage is created.
         */
        const val PREF_LAST_SELECTED_XIANGQI_TAB = "pref_last_selected_xiangqi_tab"

        /**
         * 中国象棋-下棋
         */
        const val PAGE_PLAY_CHESS = 0
        /**
         * 中国象棋-做题
         */
        const val PAGE_DO_EXERCISE = 1
        /**
         * 中国象棋-课程
         */
        const val PAGE_COURSE = 2

        /**
         * Request codes passed to startActivityForResult. onActivityResult compares against them
         * to continue the popup chain.
         */
        private val SELECT_LEVEL_REQUEST = abs(-1138946351)
        private val NEWBIE_GUIDE_PAGE_REQUEST = abs(-1506307133)

        const val PRE_HAD_CLICK_STUDY = "pre_had_click_study"
        /**跳转每日挑战页.*/
        const val JUMP_DAILY_CHALLENGE_PAGE = "jump_daily_challenge_page"
    }
}
