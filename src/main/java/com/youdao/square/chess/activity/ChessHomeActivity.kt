/*
 * Runs the chess home screen. It has a header for the user, two weekly rank panels and an entrance
 * area with four tabs. The selected tab lives in mCurrentPage, is saved to preferences and drives
 * all tab-dependent views through one observer. Setup binds views, loads data that depends on
 * login and starts a rank refresh timer that fires every five minutes. onStart then handles work
 * that flags set elsewhere have deferred: login changes, queued jumps and ability-test reloads.
 * For a logged-in user, the home-data response starts a chain where each step's callback starts
 * the next: age dialog, invitation code, check-in, dialog ad and finally the deeplink jump.
 */
package com.youdao.square.chess.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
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
import com.youdao.square.base.utils.OnValidClickListener
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.image.RoundedCornersTransform
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.activity.DailyChallengeActivity
import com.youdao.square.business.activity.FriendBattleActivity
import com.youdao.square.business.activity.FriendListActivity
import com.youdao.square.business.activity.FriendMsgListActivity
import com.youdao.square.business.activity.LastWeekRankListActivity
import com.youdao.square.business.activity.RankingListActivity
import com.youdao.square.business.adapter.HomeRankListAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.dialog.GoodGuideDialog
import com.youdao.square.business.dialog.PersonalHomePageDialog
import com.youdao.square.business.model.ContestInfoModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.net.OnlineStatusManager
import com.youdao.square.chess.R
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.chess.databinding.ActivityChessHomeBinding
import com.youdao.square.chess.model.ChessExamModel
import com.youdao.square.chess.model.ChessUserModel
import com.youdao.square.chess.model.HomeCourseStatus
import com.youdao.square.course.player.activity.course.AiCourseDetailActivity
import com.youdao.square.course.player.activity.course.KeCourseDetailActivity
import com.youdao.square.course.player.activity.course.KeCourseListActivity
import com.youdao.square.course.player.model.BaseCourseInfo
import com.youdao.square.mall.activity.MyShopActivity
import com.youdao.square.mall.activity.PurchaseGoodsDialogActivity
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.popwindow.PopWindow
import com.youdao.square.ui.roundCorners
import com.youdao.square.userinfo.userInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.square.vip.activity.AnimationCourseActivity
import com.youdao.tools.PreferenceUtil
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 来自-国象的首页 */
class ChessHomeActivity : BaseActivity<ActivityChessHomeBinding>() {

    /**
     * Holds the latest successful home contest result. It stays null until the first success, and
     * nothing clears it. updateBottomContestStatus and the contest click log read it.
     */
    private var mContestInfo: ContestInfoModel? = null

    /**
     * Holds the latest successful Swiss contest result. It plays the same role as mContestInfo for
     * the Swiss card and the bottom indicator.
     */
    private var mSwissContestInfo: ContestInfoModel? = null

    /**
     * Holds the ability-test result, or null after a failed request. It drives the red dot on the
     * more button, and in the popup it sets the popup width and the icon's visibility and image.
     */
    internal var mChessExamModel: ChessExamModel? = null

    /**
     * Holds the deeplink URL from the launching intent, or null. needJump reads its pageType query
     * parameter.
     */
    private var mDeeplinkUrl: String? = null

    /**
     * Holds the page code from the launching intent. -1 means the extra was absent, and needJump
     * treats -1 as no target unless the deeplink carries a pageType.
     */
    private var mPageCode = -1

    /**
     * Set by the "event_web_check_notification" event. While it is true, each onResume checks
     * whether notifications are enabled.
     */
    private var mNeedCheckNotification = false

    /**
     * Set when the login state changes while the activity is not in the foreground. The next
     * onStart clears it and runs initLoginData once.
     */
    private var mNeedDealOtherLogin = false

    /**
     * Together with mJumpedPage, holds a navigation queued by setOnStartJump. checkNeedJump
     * performs it at the next onStart.
     */
    private var mNeedJumpedOtherPage = false

    /**
     * True when the main rank panel shows last week's list, as the rank request's callback
     * reports. When it is false, the timer refreshes the panel, and it chooses which rank activity
     * opens.
     */
    private var mCurrentRankIsLastWeek = true

    /**
     * Same as mCurrentRankIsLastWeek, but for the puzzle rank panel.
     */
    private var mCurrentPuzzleRankIsLastWeek = true

    /**
     * Holds the selected tab index, 0 to 3, from the PAGE_ constants. It starts from the saved
     * preference, which defaults to the play-chess tab, and the observer in initLiveData writes
     * each change back.
     */
    private var mCurrentPage = MutableLiveData(PreferenceUtil.getInt(PREF_LAST_SELECTED_CHESS_TAB, PAGE_PLAY_CHESS))

    /**
     * Adapter for the main weekly rank list. initView creates it, and rank requests receive it.
     */
    private var mWeekRankAdapter: HomeRankListAdapter? = null

    /**
     * Adapter for the puzzle weekly rank list. It is created and used the same way as
     * mWeekRankAdapter.
     */
    private var mPuzzleWeekRankAdapter: HomeRankListAdapter? = null

    /**
     * A single timer that owns the rank refresh task. onDestroy cancels it.
     */
    private val mTimer = Timer()

    /**
     * Holds the periodic rank refresh task so that onDestroy can cancel it before the timer.
     */
    private var mRankTask: TimerTask? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private var mExitTime = 0L

    /**
     * Tab label that the observer sets and the rank click logs attach.
     */
    private var mTabName = ""

    /**
     * True until the first onStart as a logged-in user. onNewIntent and login changes set it
     * again, so that onStart repeats the first-entry path.
     */
    private var mIsFirstEnter = true

    /**
     * When it is true, onStart clears it and requests the ability-test data again.
     */
    internal var mHasJumpTest = false

    /**
     * Course id from the last course status that had a lesson, or an empty string. checkNeedJump
     * uses it for both course detail jumps.
     */
    internal var mCourseId = ""

    /**
     * Course title that goes with mCourseId. checkNeedJump passes it to the AI course detail page.
     */
    internal var mCourseTitle = ""

    /**
     * Holds one of the JUMP_ constants, or an empty string when no jump is queued.
     */
    private var mJumpedPage = ""

    /**
     * When an extra is missing, the fields become -1 and null. onNewIntent also calls this after
     * replacing the intent.
     */
    override fun readIntent() {
        mPageCode = intent.getIntExtra("intent_page_code_key", -1)
        mDeeplinkUrl = intent.getStringExtra("intent_deeplink_url_key")
    }

    override fun onStart() {
        super.onStart()
        // The top ad is requested again on every start, not only the first.
        BusinessHttpManager.initHomeTopAd(mBinding.ivAd, this)

        // On the first entry while logged out, this shows the dialog ad, whose callback can lead
        // to the deeplink jump, and leaves mIsFirstEnter true, so every start while logged out
        // takes this branch. On the first entry while logged in, it loads the course tab status
        // and clears the flag. Every later start only requests the dialog ad, without the jump
        // callback.
        when {
            mIsFirstEnter && SquareUtils.isNotLogin() -> initDialogAd()
            mIsFirstEnter && !SquareUtils.isNotLogin() -> {
                initHomeLiveTab()
                mIsFirstEnter = false
            }
            else -> BusinessHttpManager.initHomeDialogAd(supportFragmentManager)
        }

        // LiveData's setValue notifies active observers even when the value is unchanged. Setting
        // the same value again after 100 ms therefore re-runs the observer: the course tab reloads
        // its live-course status and replays its animation each time the screen comes back.
        if (mCurrentPage.value == PAGE_COURSE) {
            launch {
                delay(100)
                mCurrentPage.value = mCurrentPage.value
            }
        }

        // The message red dots are refreshed on every start, so changes made on other screens show
        // up here.
        initHomeMsgStatus(mBinding)
        // 更新福利活动的小红点状态
        BusinessHttpManager.initActivityRedDot(mBinding.viewActivityRedDot)

        // The flag is cleared before the request, so each setting of the flag reloads the ability
        // test only once.
        if (mHasJumpTest) {
            mHasJumpTest = false
            initChessAbilityTest()
        }

        // Performs the login reload that onEvent deferred while the activity was in the
        // background.
        if (mNeedDealOtherLogin) {
            mNeedDealOtherLogin = false
            initLoginData(mBinding)
        }

        // Runs last, so that the queued page opens after this screen's refresh requests have
        // started.
        checkNeedJump()
    }

    /**
     * Performs at most one queued jump. An unknown page value opens nothing, but the flag and the
     * page are cleared in every case, so a queued jump never repeats.
     */
    private fun checkNeedJump() {
        if (mNeedJumpedOtherPage) {
            when (mJumpedPage) {
                JUMP_AI_COURSE_DETAIL_PAGE -> {
                    // The course id and title come from the most recent updateCourseView that had
                    // a lesson.
                    AiCourseDetailActivity.start(mContext, mCourseId, mCourseTitle)
                }
                JUMP_COURSE_DETAIL_PAGE -> {
                    startActivity(Intent(this, KeCourseDetailActivity::class.java).apply {
                        putExtra("intent_ke_course_id_key", mCourseId)
                    })
                }
                JUMP_DAILY_CHALLENGE_PAGE -> {
                    startActivity(Intent(this, DailyChallengeActivity::class.java))
                }
            }
            mJumpedPage = ""
            mNeedJumpedOtherPage = false
        }
    }

    override fun onDestroy() {
        // Cancels the task and then the timer, so that no more rank refreshes get posted to the UI
        // thread once the activity is gone.
        mRankTask?.cancel()
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before readIntent, or readIntent would read the old extras.
        setIntent(intent)
        readIntent()
        // Resetting the flag makes the next onStart take the first-entry branch again for the new
        // intent.
        mIsFirstEnter = true
        initDefaultUserAvatar(mBinding)
        initLoginData(mBinding)
    }

    /**
     * initLoginData needs the rank adapters that initView creates, because its rank requests
     * receive them. initTimer comes last, and its first run is five minutes after this point.
     */
    override fun ActivityChessHomeBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@ChessHomeActivity)
        initLiveData(this)
        initShadow()
        initView(this)
        initDefaultUserAvatar(this)
        initLoginData(this)
        initTimer()
    }

    /**
     * Builds the two rank adapters. Tapping a list item logs the tap and then opens either login
     * or the matching rank page. The main list checks login through YDAccountInfoManager, and the
     * puzzle list checks through SquareUtils.isNotLogin. The is_newborn value in the log comes
     * from whether the main panel's updated badge is showing.
     */
    private fun initView(binding: ActivityChessHomeBinding) {
        mWeekRankAdapter = HomeRankListAdapter(SoftReference(this)) {
            LogUtils.click(getLogPageName(), "排行榜", LinkedHashMap<String, String>().apply {
                put("is_newborn", if (binding.tvRankUpdated.isVisible) "是" else "否")
                put("tab_page", mTabName)
            })
            if (!YDAccountInfoManager.getInstance().isLogin) {
                JumpRouterManager.getInstance().startLoginActivity()
            } else {
                startRankActivity(binding)
            }
        }.also {
            binding.llHomeWeekRank.rvHomeRankList.adapter = it
        }

        mPuzzleWeekRankAdapter = HomeRankListAdapter(SoftReference(this)) {
            LogUtils.click(getLogPageName(), "排行榜", mapOf("is_newborn" to if (binding.tvRankUpdated.isVisible) "是" else "否"))
            if (SquareUtils.isNotLogin()) {
                JumpRouterManager.getInstance().startLoginActivity()
            } else {
                startRankActivity(binding, true)
            }
        }.also {
            binding.llHomePuzzleWeekRank.rvHomeRankList.adapter = it
        }

        // 版本号
        binding.tvAppVersion.text = "版本V%s".format(FunctionManager.getInstance().appVersionName())
    }

    /**
     * Clears the handled-deeplink preference each time the activity is created, so this instance
     * can handle its deeplink once. initHomeJump sets it back to true, and nothing else here
     * resets it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceUtil.putBoolean(PRE_HAS_BEEN_SOLVED_CHESS_DEEPLINK, false)
    }

    /**
     * Fills the header from the cached userInfo. Network callbacks and events call it again, so
     * the guard skips all view work once the activity is finishing or destroyed. When logged out,
     * it shows the default avatar with no frame and hides the task dot and the new-task hint.
     */
    private fun initDefaultUserAvatar(binding: ActivityChessHomeBinding) {
        if (!isFinishing && !isDestroyed) {
            if (YDAccountInfoManager.getInstance().isLogin) {
                binding.userAvatar.setAvatar(userInfo.userAvatar)
                binding.userAvatar.setAvatarFrame(userInfo.avatarFrame)
                updateUserName()
                binding.tvElo.text = userInfo.elo.toString()
                binding.tvVipLeftTime.isVisible = userInfo.showExpireNotice
                // For example, a validDate of 7 gives "还剩7天到期". This text shows only while
                // userInfo.showExpireNotice is true.
                binding.tvVipLeftTime.text = "还剩%d天到期".format(userInfo.validDate)
                binding.ivWearedAchievement.loadImage(userInfo.achievementMedal)
            } else {
                binding.userAvatar.setAvatar(R.drawable.ic_default_avatar)
                binding.userAvatar.setAvatarFrame("")
                binding.viewTaskRedDot.isVisible = false
                binding.ivNewTaskDialog.isVisible = false
            }
            // For visitors, the nickname width shrinks to pt(120) to make room for the
            // remaining-days label. For example, visitorLeftDays 5 shows "（剩余5天）". Other users get
            // pt(240).
            if (SquareUtils.isVisitorLogin()) {
                binding.tvUserNickname.maxWidth = pt(120)
                binding.tvVisitorLeftTime.isVisible = true
                binding.tvVisitorLeftTime.text = "（剩余%d天）".format(userInfo.visitorLeftDays)
            } else {
                binding.tvUserNickname.maxWidth = pt(240)
                binding.tvVisitorLeftTime.isVisible = false
            }
            binding.viewLogin.isVisible = YDAccountInfoManager.getInstance().isLogin
            binding.tvNotLogin.isVisible = !YDAccountInfoManager.getInstance().isLogin
            binding.flCoin.isVisible = YDAccountInfoManager.getInstance().isLogin
            // The VIP icon shows only when the user is logged in and is a VIP. The svip or vip
            // image is loaded even when the icon is hidden.
            binding.ivVipSymbol.isVisible = !SquareUtils.isNotLogin() && userInfo.isVip()
            binding.ivVipSymbol.loadImage(
                resId = if (userInfo.isSvip()) R.drawable.ic_home_user_svip else R.drawable.ic_home_user_vip
            )
            // The medal view shows only when the medal value is not empty. Its image was loaded
            // above only for logged-in users.
            binding.ivWearedAchievement.isVisible = userInfo.achievementMedal.isNotEmpty()
        }
    }

    /**
     * User-specific data loads only when logged in. The rank panels, the ability test and the
     * contest cards load for everyone.
     */
    private fun initLoginData(binding: ActivityChessHomeBinding) {
        if (YDAccountInfoManager.getInstance().isLogin) {
            initChessUserData(binding)
            BusinessHttpManager.updateTaskCommonParams()
            initCoinData()
            initHomeMsgStatus(binding)
        }
        initHomeRankData(binding)
        initChessAbilityTest()
        initHomeContest(binding)
    }

    /**
     * A TimerTask runs on the timer's own thread, so its work is posted to the UI thread. Both the
     * delay and the period are 1000 * 60 * 5 = 300000 ms, which is five minutes. Only panels whose
     * flag says the list is not last week's are reloaded.
     */
    private fun initTimer() {
        mRankTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (!mCurrentRankIsLastWeek) {
                        initHomeRankData(mBinding, false)
                    }
                    if (!mCurrentPuzzleRankIsLastWeek) {
                        initHomeRankData(mBinding, true)
                    }
                }
            }
        }.also {
            mTimer.schedule(it, 1000 * 60 * 5L, 1000 * 60 * 5L)
        }
    }

    /**
     * Makes two requests. The profile request updates the log parameters and redraws the header.
     * The home-data request copies the user fields into userInfo and saves them, then redraws the
     * header, loads the task status and starts the chain of dialogs. On failure it runs the same
     * three steps, so the chain still starts.
     */
    private fun initChessUserData(binding: ActivityChessHomeBinding) {
        UserInfoHttpManager.getProfileData(mContext, onSuccess = {
            LogUtils.addCommonParams(
                "login_status" to "登录",
                "first_source" to userInfo.chessSourceZh,
                "new_or_old" to userInfo.isNewZh(),
                "days_login" to "%s".format(userInfo.loginDays)
            )
            initDefaultUserAvatar(binding)
        })
        // The request is configured here and then sent by hand through the steps below.
        val request = NetworkRequest<ChessUserModel>()
        request.url = ChessHttpConsts.CHESS_HOME_USER_DATA
        request.onSuccess { result ->
            LogUtils.addCommonParams(
                "user_chess_status" to if (result.courseLabel == 1) "课程用户" else "非课程用户",
                "user_chess_level" to "${result.elo}"
            )
            // saveToSp persists the four copied fields before initDefaultUserAvatar reads them
            // back from userInfo.
            userInfo.apply {
                userAvatar = result.avatar
                userNickname = result.nickname
                courseLabel = result.courseLabel
                elo = result.elo
                saveToSp()
            }
            initDefaultUserAvatar(binding)
            initTaskStatus()
            initSelectAgeDialog()
        }
        request.onFailure { _, _ ->
            initDefaultUserAvatar(binding)
            initTaskStatus()
            initSelectAgeDialog()
        }
        // The URL was set just above, so this check passes here. It throws only if that assignment
        // is removed.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 同一URL的请求正在进行时不再重复发起
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            // The check is a prefix match. A running call to this URL with a query string, or to a
            // longer path that starts with it, also causes this return, and then neither callback
            // runs.
            return
        }
        // With a scope, the request runs as a coroutine whose job is stored on the request.
        // Without one, it goes through RetrofitManager's callback methods.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = ChessHomeActivityInitChessUserDataExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = ChessHomeActivityInitChessUserDataCoroutineRequestClosure(request)
            )
        } else {
            // For GET requests, the parameters become part of the URL before dispatch, because
            // getResponseToString takes no parameter map.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = ChessHomeActivityInitChessUserDataResponseCallbackClosure(request)
            // POST sends the parameters as a form. POST_JSON sends the json body when it is not
            // empty and the parameters otherwise. Any other method sends nothing.
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> Unit
            }
        }
    }

    /**
     * A single observer applies every tab-dependent change. It receives the current value when the
     * activity becomes active and again on each assignment to mCurrentPage.
     */
    private fun initLiveData(binding: ActivityChessHomeBinding) {
        mCurrentPage.observe(this) {
            // Each switch to the course tab reloads the live-course status.
            if (it == PAGE_COURSE) {
                initHomeLiveTab()
            }
            binding.apply {
                // The main rank panel shows on every tab except exercise, and the puzzle panel
                // shows only on exercise, so exactly one panel is visible. Each updated badge
                // needs its panel visible and its last-week flag set.
                llHomeWeekRank.llHomeRank.isVisible = it != PAGE_DO_EXERCISE
                tvRankUpdated.isVisible = llHomeWeekRank.llHomeRank.isVisible && mCurrentRankIsLastWeek
                llHomePuzzleWeekRank.llHomeRank.isVisible = !llHomeWeekRank.llHomeRank.isVisible
                tvPuzzleRankUpdated.isVisible =
                    llHomePuzzleWeekRank.llHomeRank.isVisible && mCurrentPuzzleRankIsLastWeek
            }
            // Any value other than 0, 1 or 2 falls through to the course label.
            mTabName = when (it) {
                PAGE_CONTEST -> "比赛tab"
                PAGE_PLAY_CHESS -> "下棋tab"
                PAGE_DO_EXERCISE -> "做题tab"
                else -> "课程tab"
            }
            val entrance = binding.viewChessHomeEntrance
            // Saving the tab lets the next creation of this screen open on the same tab.
            PreferenceUtil.putInt(PREF_LAST_SELECTED_CHESS_TAB, it)
            entrance.ivContestStatus.isVisible = PAGE_CONTEST == it
            entrance.ivSwissContestStatus.isVisible = PAGE_CONTEST == it
            // updateBottomContestStatus reads mCurrentPage.value, which already holds the new tab
            // when the observer runs.
            updateBottomContestStatus()
            entrance.contestLayer.isVisible = PAGE_CONTEST == it
            entrance.battleLayer.isVisible = PAGE_PLAY_CHESS == it
            entrance.doExerciseLayer.isVisible = PAGE_DO_EXERCISE == it
            entrance.courseLayer.isVisible = PAGE_COURSE == it
            // Disabling the selected tab's button stops taps on it from setting the same tab
            // again.
            entrance.btnBottomContest.isEnabled = PAGE_CONTEST != it
            entrance.btnBottomPlayChess.isEnabled = PAGE_PLAY_CHESS != it
            entrance.btnBottomDoExercise.isEnabled = PAGE_DO_EXERCISE != it
            entrance.btnBottomCourse.isEnabled = PAGE_COURSE != it
            // The left and right layers slide in from -pt(226) and +pt(226) and fade from 0 to 1
            // over 500 ms. attachLifecycle ties the animation to this activity.
            ViewAnimator.animate(entrance.leftLayer)
                .translationX(-pt(226).toFloat(), 0f)
                .andAnimate(entrance.leftLayer)
                .alpha(0f, 1f)
                .duration(500)
                .andAnimate(entrance.rightLayer)
                .translationX(pt(226).toFloat(), 0f)
                .andAnimate(entrance.rightLayer)
                .alpha(0f, 1f)
                .duration(500)
                .start()
                .attachLifecycle(this)
            // The selector moves pt(202) per tab index. For example, the exercise tab (2) moves it
            // to pt(404), and the contest tab (0) moves it back to 0.
            ViewAnimator.animate(entrance.btnBottomSelect)
                .translationX(pt(202) * it.toFloat())
                .duration(300)
                .start()
                .attachLifecycle(this)
        }
        // Only when the developer preference is on does a change in online status redraw the
        // nickname with its status prefix.
        if (PreferenceUtil.getBoolean("dev_mode_show_online_status", false)) {
            OnlineStatusManager.mCurStatus.observe(this) {
                updateUserName()
            }
        }
    }

    /**
     * The name defaults to the cached nickname. In developer mode it gets a prefix, for example
     * "(status) name".
     */
    private fun updateUserName(userName: String? = userInfo.userNickname) {
        if (PreferenceUtil.getBoolean("dev_mode_show_online_status", false)) {
            mBinding.tvUserNickname.text = "(${OnlineStatusManager.mCurStatus.value}) $userName"
        } else {
            mBinding.tvUserNickname.text = userName
        }
    }

    /**
     * Gives each entrance card the same rounded corners and grey shadow.
     */
    private fun initShadow() = mBinding.viewChessHomeEntrance.run {
        setShadow(flContest)
        setShadow(flSwissContest)
        setShadow(ivBattle)
        setShadow(ivAiBattle)
        setShadow(ivFriendBattle)
        setShadow(ivPuzzle)
        setShadow(ivDailyChallenge)
        setShadow(ivPractice)
        setShadow(ivAnimationCourse)
        setShadow(flLiveCourse)
    }

    private fun setShadow(view: View) {
        // Uses pt(32) for the corners and pt(45) for the shadow radius, in grey.
        view.roundCorners(cornerSize = pt(32).toFloat(), shadowRadius = pt(45), shadowColor = Color.GRAY)
    }

    /**
     * The task icon, its dots, the animation and the daily task area all go to BusinessHttpManager
     * together with the result launcher. Its callback reloads the task status and the coins, so a
     * task change refreshes both.
     */
    private fun initTaskStatus() {
        BusinessHttpManager.initHomeTaskIcon(
            mBinding.ivTaskIcon,
            mBinding.viewTaskRedDot,
            mBinding.lavNewbie,
            mBinding.ivNewTaskDialog,
            mBinding.flDailyTask,
            getLogPageName(),
            this@ChessHomeActivity,
            launcher,
            {
                initTaskStatus()
                initCoinData()
            }
        )
    }

    private fun initCoinData() {
        // The coin area stays hidden until getCoin succeeds, and a failure keeps it hidden.
        mBinding.flCoin.isVisible = false
        FunctionManager.getInstance().getCoin({
            mBinding.flCoin.isVisible = true
            mBinding.tvCoin.text = SquareUtils.getCoinString(it)
        }, { mBinding.flCoin.isVisible = false })
    }

    /**
     * Updates the achievement, message and friend red dots together.
     */
    private fun initHomeMsgStatus(binding: ActivityChessHomeBinding) {
        BusinessHttpManager.updateHomeMsgRedDot(
            binding.viewAchievementRedDot,
            binding.viewMsgRedDot,
            binding.viewFriendRedDot
        )
    }

    private fun initSelectAgeDialog() {
        // Tasks are reloaded only when the callback reports the age as filled. The chain always
        // moves on to the invitation-code dialog.
        BusinessHttpManager.initSelectAgeDialog(this) { isFill ->
            if (isFill) {
                initTaskStatus()
            }
            initInvititationCodeDialog()
        }
    }

    private fun initInvititationCodeDialog() {
        // When the invitation-code step finishes, its callback moves on to the check-in dialog.
        BusinessHttpManager.initInvitationCodeDialog(supportFragmentManager, getLogPageName()) {
            initCheckInDialog()
        }
    }

    private fun initCheckInDialog() {
        // The first callback refreshes the coin count. The second continues the chain to the
        // dialog ad and reloads the task status.
        BusinessHttpManager.initHomeIncentiveDialog(launcher, {
            initCoinData()
        }, {
            initDialogAd()
            initTaskStatus()
        })
    }

    private fun initDialogAd() {
        // The ad's callback performs the deeplink jump, which ends the chain. onStart also enters
        // here directly on a logged-out first entry.
        BusinessHttpManager.initHomeDialogAd(supportFragmentManager) {
            initHomeJump()
        }
    }

    private fun initHomeJump() {
        if (needJump()) {
            // The deeplink is marked as handled before the jump starts, so later calls through
            // this path skip it.
            PreferenceUtil.putBoolean(PRE_HAS_BEEN_SOLVED_CHESS_DEEPLINK, true)
            JumpRouterManager.getInstance()
                .startPageWithCode(mPageCode, mDeeplinkUrl, ChessHomeActivityInitHomeJumpClosure)
        }
    }

    /**
     * Opens the last-week page when the panel's flag is set. Otherwise it opens the live ranking,
     * and the puzzle ranking passes intent_rank_page 2. Afterwards it reloads the panel so the
     * data is fresh when the user comes back.
     */
    private fun startRankActivity(binding: ActivityChessHomeBinding, isPuzzleRank: Boolean = false) {
        val isLastWeek = if (isPuzzleRank) mCurrentPuzzleRankIsLastWeek else mCurrentRankIsLastWeek
        LogUtils.click(
            getLogPageName(),
            "排行榜",
            mapOf("is_newborn" to if (isLastWeek) "是" else "否", "tab_page" to mTabName)
        )
        if (isPuzzleRank) {
            if (mCurrentPuzzleRankIsLastWeek) {
                startActivity(Intent(this, LastWeekRankListActivity::class.java).apply {
                    putExtra("is_puzzle_rank", true)
                })
            } else {
                startActivity(Intent(this, RankingListActivity::class.java).apply {
                    putExtra("intent_rank_page", 2)
                })
            }
            initHomeRankData(binding, true)
        } else {
            if (mCurrentRankIsLastWeek) {
                startActivity(Intent(this, LastWeekRankListActivity::class.java))
            } else {
                startActivity(Intent(this, RankingListActivity::class.java))
            }
            initHomeRankData(binding, false)
        }
    }

    /**
     * A null argument reloads both panels, as initLoginData does. true or false reloads only the
     * puzzle or the main panel. Each request's callback stores whether its list is last week's,
     * and that flag later drives the timer, the badges and startRankActivity.
     */
    private fun initHomeRankData(binding: ActivityChessHomeBinding, isPuzzleRank: Boolean? = null) {
        when (isPuzzleRank) {
            true -> {
                binding.llHomePuzzleWeekRank.also {
                    BusinessHttpManager.initHomeRankData(
                        true,
                        binding.tvPuzzleRankUpdated,
                        mPuzzleWeekRankAdapter,
                        it.tvLoading,
                        it.tvRetry,
                        it.rvHomeRankList,
                        it.tvNoUserInRank
                    ) {
                        mCurrentPuzzleRankIsLastWeek = it
                    }
                }
            }
            false -> {
                binding.llHomeWeekRank.also {
                    BusinessHttpManager.initHomeRankData(
                        false,
                        binding.tvRankUpdated,
                        mWeekRankAdapter,
                        it.tvLoading,
                        it.tvRetry,
                        it.rvHomeRankList,
                        it.tvNoUserInRank
                    ) {
                        mCurrentRankIsLastWeek = it
                    }
                }
            }
            else -> {
                binding.llHomeWeekRank.also {
                    // Before the request, the updated badge of whichever panel the current tab
                    // shows is forced visible. The badge view is also handed to the request.
                    if (mCurrentPage.value != PAGE_DO_EXERCISE) {
                        binding.tvRankUpdated.isVisible = true
                    }
                    BusinessHttpManager.initHomeRankData(
                        false,
                        binding.tvRankUpdated,
                        mWeekRankAdapter,
                        it.tvLoading,
                        it.tvRetry,
                        it.rvHomeRankList,
                        it.tvNoUserInRank
                    ) { isLast ->
                        mCurrentRankIsLastWeek = isLast
                    }
                }
                binding.llHomePuzzleWeekRank.also {
                    if (mCurrentPage.value == PAGE_DO_EXERCISE) {
                        binding.tvPuzzleRankUpdated.isVisible = true
                    }
                    BusinessHttpManager.initHomeRankData(
                        true,
                        binding.tvPuzzleRankUpdated,
                        mPuzzleWeekRankAdapter,
                        it.tvLoading,
                        it.tvRetry,
                        it.rvHomeRankList,
                        it.tvNoUserInRank
                    ) { isLast ->
                        mCurrentPuzzleRankIsLastWeek = isLast
                    }
                }
            }
        }
    }

    /**
     * Sets the more-button red dot from the cached model before the request and again from the
     * result. A failure sets the model to null but leaves the dot as it was, and the request is
     * sent the same way as in initChessUserData.
     */
    private fun initChessAbilityTest() {
        mBinding.viewMoreRedDot.isVisible = mChessExamModel?.hasRedDot == true
        val request = NetworkRequest<ChessExamModel>()
        request.url = ChessHttpConsts.CHESS_ABILITY_TEST
        request.onSuccess { result ->
            mChessExamModel = result
            mBinding.viewMoreRedDot.isVisible = mChessExamModel?.hasRedDot == true
        }
        request.onFailure { _, _ ->
            mChessExamModel = null
        }
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 同一URL的请求正在进行时不再重复发起
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = ChessHomeActivityInitChessAbilityTestExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = ChessHomeActivityInitChessAbilityTestCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = ChessHomeActivityInitChessAbilityTestResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> Unit
            }
        }
    }

    /**
     * Makes the home contest and Swiss contest requests separately. Each success stores its model,
     * sets the card's status image and cover, and recomputes the bottom indicator. The Swiss
     * failure path gets the binding through its own handler.
     */
    private fun initHomeContest(binding: ActivityChessHomeBinding) {
        BusinessHttpManager.homeContest({
            mContestInfo = it
            binding.viewChessHomeEntrance.ivContestStatus.loadImage(resId = it.chessContestDrawable)
            binding.viewChessHomeEntrance.ivContestEntrance.loadImage(
                url = it.frontPageAppUrl,
                errorImgRes = R.drawable.ic_chess_contest_content,
                transformation = RoundedCornersTransform(
                    mContext,
                    pt(24),
                    leftBottom = false,
                    rightBottom = false
                )
            )
            loadTopCornerImage(it.frontPageAppUrl, R.drawable.ic_chess_contest_content, binding.viewChessHomeEntrance.ivContestEntrance)
            updateBottomContestStatus()
        })

        BusinessHttpManager.homeSwissContest(
            {
                mSwissContestInfo = it
                binding.viewChessHomeEntrance.ivSwissContestStatus.loadImage(resId = it.chessContestDrawable)
                loadTopCornerImage(
                    it.frontPageAppUrl,
                    R.drawable.ic_chess_swiss_contest_content,
                    binding.viewChessHomeEntrance.ivSwissContestEntrance
                )
                updateBottomContestStatus()
            },
            ChessHomeActivityInitHomeContestSwissContestFailureClosure(binding)
        )
    }

    /**
     * For example, on the play tab with a Swiss contest running, the indicator shows. On the
     * contest tab it is always hidden, because both cards' statuses are visible there.
     */
    private fun updateBottomContestStatus() {
        mBinding.viewChessHomeEntrance.ivBottomContestStatus.isVisible =
            mCurrentPage.value != PAGE_CONTEST &&
            (mContestInfo?.haveChessContest == true || mSwissContestInfo?.haveChessContest == true)
    }

    /**
     * Rounds only the top corners, by pt(24). When the URL fails or is null, the fallback image is
     * loaded.
     */
    private fun loadTopCornerImage(url: String?, defaultImage: Int, target: ImageView) {
        target.loadImage(
            url = url,
            errorImgRes = defaultImage,
            transformation = RoundedCornersTransform(
                mContext,
                pt(24),
                leftBottom = false,
                rightBottom = false
            )
        )
    }

    /**
     * A logged-out user gets the ad right away, with no request. Otherwise the request requires
     * code 0 in the response and is marked single, so it is skipped while a call to the same URL
     * is running. The ad shows on failure or when the user has no course, and updateCourseView
     * runs on every success.
     */
    private fun initHomeLiveTab() {
        if (SquareUtils.isNotLogin()) {
            initHomeTabAd()
            return
        }
        val request = NetworkRequest<HomeCourseStatus>()
        request.url = BusinessHttpConsts.HOME_COURSE_STATUS
        request.judgeCode = "code" to 0
        request.isSingle = true
        request.params(HomeLiveTabParams)
        request.onSuccess {
            if (!it.hasCourse) {
                initHomeTabAd()
            }
            updateCourseView(it)
        }
        request.onFailure { _, _ ->
            initHomeTabAd()
        }
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 同一URL的请求正在进行时不再重复发起
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = ChessHomeActivityInitHomeLiveTabExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = ChessHomeActivityInitHomeLiveTabCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = ChessHomeActivityInitHomeLiveTabResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> Unit
            }
        }
    }

    /**
     * Shows the ad or the my-course image depending on hasCourse. With no lesson, the card opens
     * the course list and the method stops there. With a lesson, it stores the course id and
     * title, defaults the group id to "-1", prefers level2Title for the course info, and styles
     * the card for a lesson that is live or upcoming.
     */
    private fun updateCourseView(homeCourseStatus: HomeCourseStatus) {
        mBinding.viewChessHomeEntrance.apply {
            ivAdImage.isVisible = !homeCourseStatus.hasCourse
            ivMyCourse.isVisible = homeCourseStatus.hasCourse
            // performClick runs the course tab listener, which logs the tap and sets mCurrentPage.
            // The observer then calls initHomeLiveTab again, and because the tab is already the
            // course tab when that response arrives, the check stops a loop.
            if (homeCourseStatus.needChangeTab && mCurrentPage.value != PAGE_COURSE) {
                btnBottomCourse.performClick()
            }
            val schedule = homeCourseStatus.lesson
            llCourseInfo.isVisible = schedule != null
            if (schedule == null) {
                flLiveCourse.setOnValidClickListener {
                    LogUtils.click(getLogPageName(), "我的直播课")
                    startActivity(Intent(this@ChessHomeActivity, KeCourseListActivity::class.java))
                }
                return
            }
            mCourseId = homeCourseStatus.courseId ?: ""
            mCourseTitle = homeCourseStatus.courseTitle ?: ""
            val groupId = homeCourseStatus.groupId ?: "-1"
            schedule.baseCourseInfo = BaseCourseInfo(
                mCourseId,
                homeCourseStatus.level2Title ?: schedule.title,
                groupId,
                false
            )
            ivIcon.loadImage(
                resId = if (schedule.isLiving()) R.drawable.ic_square_home_course_living else R.drawable.ic_square_home_course_clock
            )
            // A live lesson aligns the info to the start and selects it. An upcoming lesson
            // centres it and leaves it unselected.
            llCourseInfo.gravity = if (schedule.isLiving()) Gravity.START else Gravity.CENTER_HORIZONTAL
            llCourseInfo.isSelected = schedule.isLiving()
            tvScheduleTitle.isEnabled = schedule.isLiving()
            tvScheduleTitle.text = homeCourseStatus.homeLiveTitle
            tvScheduleTitle.isSelected = true
            flLiveCourse.setOnValidClickListener(
                ChessHomeActivityUpdateCourseViewLiveCourseClickClosure(schedule, homeCourseStatus, this@ChessHomeActivity, groupId)
            )
        }
    }

    /**
     * Hides the course views and fills the ad image, with a default image as the fallback.
     */
    private fun initHomeTabAd() = mBinding.viewChessHomeEntrance.apply {
        ivMyCourse.isVisible = false
        llCourseInfo.isVisible = false
        ivAdImage.isVisible = true
        BusinessHttpManager.initHomeTabAd(
            ivAdImage,
            R.drawable.ic_chess_home_right_ad_content,
            "23",
            this@ChessHomeActivity
        )
    }

    /**
     * Receives plain string events on the main thread. An unknown string does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            "user_elo_change" -> mBinding.tvElo.text = userInfo.elo.toString()
            "user_avatar_change" -> {
                mBinding.userAvatar.setAvatar(YDAccountInfoManager.getInstance().userImageUrl)
                mBinding.userAvatar.setAvatarFrame(userInfo.avatarFrame)
            }
            "event_web_check_notification" -> {
                mNeedCheckNotification = true
            }
            "event_update_home_msg_status" -> initHomeMsgStatus(mBinding)
            "user_login_state_change" -> {
                // A login change sets the first-entry flag again and redraws the header at once.
                // The heavier data load runs now only in the foreground. Otherwise
                // mNeedDealOtherLogin defers it to onStart.
                mIsFirstEnter = true
                initDefaultUserAvatar(mBinding)
                if (mIsForeground) {
                    initLoginData(mBinding)
                } else {
                    mNeedDealOtherLogin = true
                }
            }
            "event_game_victory" -> {
                if (GoodGuideDialog.needShowGoodGuideDialog()) {
                    GoodGuideDialog.newInstance().showAllowingStateLoss(supportFragmentManager, "好评弹窗")
                }
            }
            "user_coin_change" -> initCoinData()
            "user_avatar_frame_change" -> {
                // Fetches the profile again, so the header redraws with the new frame or medal
                // from the server rather than the cached one.
                UserInfoHttpManager.getProfileData(mContext, onSuccess = {
                    initDefaultUserAvatar(mBinding)
                })
            }
            "event_user_achievement_change" -> {
                UserInfoHttpManager.getProfileData(mContext, onSuccess = {
                    initDefaultUserAvatar(mBinding)
                })
            }
            "event_update_daily_task_status"-> initTaskStatus()
            "user_nick_name_change" -> {
                // Repeats the visitor width and days-label logic from initDefaultUserAvatar for
                // the new name.
                updateUserName()
                if (SquareUtils.isVisitorLogin()) {
                    mBinding.tvUserNickname.maxWidth = pt(120)
                    mBinding.tvVisitorLeftTime.isVisible = true
                    mBinding.tvVisitorLeftTime.text = "（剩余%d天）".format(userInfo.visitorLeftDays)
                } else {
                    mBinding.tvUserNickname.maxWidth = pt(240)
                    mBinding.tvVisitorLeftTime.isVisible = false
                }
            }
            "event_jump_to_daily_challenge" -> setOnStartJump(JUMP_DAILY_CHALLENGE_PAGE)
            "user_vip_change" -> initDefaultUserAvatar(mBinding)
        }
    }

    /**
     * A later call before the next onStart replaces an earlier page that has not run yet.
     */
    internal fun setOnStartJump(jumpPage: String) {
        mNeedJumpedOtherPage = true
        mJumpedPage = jumpPage
    }

    override fun onResume() {
        // The flag is cleared only when notifications turn out to be disabled. While they are
        // enabled, it stays set, and every resume checks again.
        if (mNeedCheckNotification) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                mNeedCheckNotification = false
                SquareDialog(mContext)
                    .setTitle("开启比赛通知")
                    .setMessage("开启后将会收到比赛通知")
                    .setNegativeButton(highlight = false)
                    .setPositiveButton("立即开启", listener = NotificationSettingAction)
            }
        }
        super.onResume()
    }

    /**
     * Most entries use setOnLoginListener, so they need login before acting. The header, coin,
     * activity, retry and contest entries use plain valid-click listeners.
     */
    override fun ActivityChessHomeBinding.setListeners() {
        ivHome.setOnValidClickListener {
            JumpRouterManager.getInstance().startCommonHomeActivity(mContext, "from_chess")
            // Passing 0, 0 switches to the common home screen without a transition animation.
            overridePendingTransition(0, 0)
        }
        // 头像
        rlUserInfo.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "个人信息")
            if (SquareUtils.isNotLogin()) {
                JumpRouterManager.getInstance().startLoginActivity()
            } else {
                LogUtils.click(
                    getLogPageName(), "头像点击-看自己",
                    "if_red" to if (viewAchievementRedDot.isVisible) "是" else "否"
                )
                startActivity(Intent(this@ChessHomeActivity, PersonalHomePageDialog::class.java))
            }
        }
        // 金币
        flCoin.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "金币")
            startActivity(Intent(mContext, PurchaseGoodsDialogActivity::class.java).apply {
                putExtra("purchase_goods_is_rule", true)
            })
        }
        // 好友
        flFriendList.setOnLoginListener(
            "好友",
            LinkedHashMap<String, String>().apply {
                put("if_red", if (viewFriendRedDot.isVisible) "是" else "否")
            }
        ) {
            // The friend list opens through the launcher, and a RESULT_OK result refreshes the
            // message red dots.
            launcher.launch(FriendListActivity::class.java, bundleOf()) { code, _ ->
                if (code == Activity.RESULT_OK) {
                    // 刷新查看好友消息页面红点
                    initHomeMsgStatus(this@setListeners)
                }
            }
        }
        flFriendMsg.setOnLoginListener(
            "消息",
            LinkedHashMap<String, String>().apply {
                put("if_red", if (viewMsgRedDot.isVisible) "是" else "否")
            }
        ) {
            // The message list is handled the same way: a RESULT_OK result refreshes the red dots.
            launcher.launch(FriendMsgListActivity::class.java, bundleOf()) { code, intent ->
                if (code == Activity.RESULT_OK) {
                    initHomeMsgStatus(this@setListeners)
                }
            }
        }
        ivMoreEntrance.setOnValidClickListener {
            showMoreEntrance()
        }
        // Each retry reloads only its own panel.
        llHomeWeekRank.tvRetry.setOnValidClickListener {
            initHomeRankData(this@setListeners, false)
        }
        llHomePuzzleWeekRank.tvRetry.setOnValidClickListener {
            initHomeRankData(this@setListeners, true)
        }
        // The more button and the empty-rank text open the matching rank page once login succeeds.
        llHomeWeekRank.ivMore.setOnLoginListener {
            startRankActivity(this@setListeners)
        }
        llHomePuzzleWeekRank.ivMore.setOnLoginListener {
            startRankActivity(this@setListeners, true)
        }
        llHomeWeekRank.tvNoUserInRank.setOnLoginListener {
            startRankActivity(this@setListeners)
        }
        llHomePuzzleWeekRank.tvNoUserInRank.setOnLoginListener {
            startRankActivity(this@setListeners, true)
        }
        ivMall.setOnLoginListener("我的小店") {
            startActivity(Intent(mContext, MyShopActivity::class.java))
        }
        // 福利活动
        flActivity.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "福利活动", "if_red" to if (viewActivityRedDot.isVisible) "是" else "否")
            JumpRouterManager.getInstance().startWebviewActivity(BusinessHttpConsts.SQUARE_ACTIVITIES_PAGE)
        }
        // 战绩
        ivChessRecord.setOnLoginListener("国象我的战绩") {
            startActivity(Intent(this@ChessHomeActivity, ChessRecordActivity::class.java))
        }
        // 会员
        ivVip.setOnLoginListener("会员中心", listener = VipPageClick)
        // 错题/收藏
        ivCollect.setOnLoginListener("错题/收藏", listener = CollectPageClick)

        viewChessHomeEntrance.apply {
            // 国象竞技对抗赛
            flContest.setOnValidClickListener {
                // Logs the contest status text, or an empty string before contest data arrives,
                // and then runs the login check with the contest action.
                LogUtils.click("国象竞技对抗赛", mutableMapOf("competition_status" to (mContestInfo?.chessContestStatusZh ?: "")))
                this@ChessHomeActivity.checkLoginStatus(true, ChessContestAction)
            }
            // 国象瑞士制比赛
            flSwissContest.setOnValidClickListener {
                // Does the same as the home contest card, for the Swiss contest card.
                LogUtils.click("国象瑞士制比赛", mutableMapOf("competition_status" to (mSwissContestInfo?.chessContestStatusZh ?: "")))
                this@ChessHomeActivity.checkLoginStatus(true, SwissContestAction)
            }
            // 升级对战
            ivBattle.setOnLoginListener("国象升级对战") {
                startActivity(Intent(mContext, ChessBattleActivity::class.java))
            }
            // 好友约战
            ivFriendBattle.setOnLoginListener("国象好友约战") {
                startActivity(Intent(this@ChessHomeActivity, FriendBattleActivity::class.java))
            }
            // AI对战
            ivAiBattle.setOnLoginListener("国象挑战AI", listener = AiBattleStatusClick)
            // 智能谜题
            ivPuzzle.setOnLoginListener("国象智能谜题", listener = ChessHomeActivitySetListenersPuzzleClickClosure)
            // 闯关做题
            ivPractice.setOnLoginListener("国象闯关做题", listener = ChessHomeActivitySetListenersPracticeClickClosure)
            // 每日挑战卡片
            ivDailyChallenge.setOnLoginListener("每日挑战卡片") {
                startActivity(Intent(this@ChessHomeActivity, DailyChallengeActivity::class.java))
            }
            // 动画课
            ivAnimationCourse.setOnLoginListener {
                startActivity(Intent(this@ChessHomeActivity, AnimationCourseActivity::class.java))
            }
            // The tab buttons only log and set mCurrentPage. The observer in initLiveData does the
            // rest.
            btnBottomContest.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "比赛tab")
                mCurrentPage.value = PAGE_CONTEST
            }
            btnBottomPlayChess.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "下棋tab")
                mCurrentPage.value = PAGE_PLAY_CHESS
            }
            btnBottomDoExercise.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "做题tab")
                mCurrentPage.value = PAGE_DO_EXERCISE
            }
            btnBottomCourse.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "课程tab")
                mCurrentPage.value = PAGE_COURSE
            }
        }
    }

    /**
     * The popup is pt(476) wide when the ability-test icon is visible and pt(380) otherwise. It
     * opens below the more button, offset by pt(-170) and pt(-15). Each child handler receives the
     * popup window.
     */
    private fun showMoreEntrance() {
        val width = pt(if (mChessExamModel?.isVisible == true) 476 else 380)
        PopWindow.Builder(mContext)
            .setWidthAndHeight(width, pt(187))
            .setView(R.layout.window_chess_home_entrance)
            .setChildrenView(object : PopWindow.ViewInterface {
                override fun getChildView(view: View, layoutResId: Int, pop: PopupWindow) {
                    view.findViewById<View>(R.id.iv_setting)?.setOnValidClickListener(
                        ChessHomeActivityShowMoreEntranceGetChildViewSettingClickClosure(this@ChessHomeActivity, pop)
                    )
                    view.findViewById<View>(R.id.iv_play_rules)?.setOnValidClickListener(
                        ChessHomeActivityShowMoreEntranceGetChildViewPlayRulesClickClosure(this@ChessHomeActivity, pop)
                    )
                    view.findViewById<View>(R.id.iv_chess_clock)?.setOnValidClickListener(
                        ChessHomeActivityShowMoreEntranceGetChildViewChessClockClickClosure(this@ChessHomeActivity, pop)
                    )
                    val ivAbilityTest = view.findViewById<ImageView>(R.id.iv_ability_test)
                    ivAbilityTest?.isVisible = mChessExamModel?.isVisible == true
                    // When there is no model or no image, -1 is passed as the resource id.
                    ivAbilityTest?.loadImage(resId = mChessExamModel?.img ?: -1)
                    ivAbilityTest?.setOnValidClickListener(
                        ChessHomeActivityShowMoreEntranceGetChildViewAbilityTestClickClosure(this@ChessHomeActivity, pop)
                    )
                }
            })
            .create()
            .showOnTargetBottom(mBinding.ivMoreEntrance, xOff = pt(-170), yOff = pt(-15))
    }

    /**
     * Wraps the click in OnValidClickListener. It asks for a login check, passing the listener and
     * the clicked view to its success path. The click is logged only when clickLocation is given,
     * and the log is written right after the check is requested.
     */
    private fun View.setOnLoginListener(
        clickLocation: String? = null,
        otherParams: Map<String, String> = emptyMap(),
        listener: (view: View) -> Unit
    ) {
        this.setOnClickListener(object : OnValidClickListener() {
            override fun onValidClick(view: View) {
                this@ChessHomeActivity.checkLoginStatus(
                    onSuccess = ChessHomeActivitySetOnLoginListenerOnValidClickLoginSuccessClosure(listener, view)
                )
                clickLocation?.let { LogUtils.click(getLogPageName(), it, otherParams) }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // For example, a press at 10000 ms with mExitTime 0 shows the toast and stores 10000. A
        // press at 11500 ms is within 2000 ms, so it exits the app.
        if (System.currentTimeMillis() - mExitTime > 2000L) {
            Toaster.show("再按一次退出应用")
            mExitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            FunctionManager.getInstance().exitApp()
        }
    }

    /**
     * A null URL makes the non-null assertion throw, and a missing or non-numeric pageType also
     * fails. The catch turns each of these into 0.
     */
    private fun needJump(): Boolean {
        val pageType = try {
            Uri.parse(mDeeplinkUrl!!).getQueryParameter("pageType")?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        // The middle condition comes down to pageType != 0 or mPageCode != -1. For example,
        // pageType 3 jumps with any page code, while pageType 0 with mPageCode -1 never jumps.
        // Launches from the app icon and deeplinks already handled are always skipped.
        return !SquareUtils.isFromAppIcon() &&
            (((pageType == 0 && mPageCode != -1) || pageType != 0)) &&
            !PreferenceUtil.getBoolean(PRE_HAS_BEEN_SOLVED_CHESS_DEEPLINK, false)
    }

    /**
     * Every click log on this screen uses this page name.
     */
    public override fun getLogPageName(): String =
        "国象首页"

    /**
     * The PAGE values double as tab indices. They set the selector offset and are the values saved
     * under PREF_LAST_SELECTED_CHESS_TAB.
     */
    companion object {
        // 比赛
        const val PAGE_CONTEST = 0

        // 下棋
        const val PAGE_PLAY_CHESS = 1

        // 做题
        const val PAGE_DO_EXERCISE = 2

        // 课程
        const val PAGE_COURSE = 3

        /**
         * Preference key for the last selected tab, which mCurrentPage reads at creation.
         */
        const val PREF_LAST_SELECTED_CHESS_TAB = "pref_last_selected_chess_tab"
        /**
         * Preference key for whether the deeplink has been handled. onCreate resets it, and
         * initHomeJump sets it.
         */
        const val PRE_HAS_BEEN_SOLVED_CHESS_DEEPLINK = "pre_has_been_solved_chess_deeplink"

        /**
         * The JUMP_ values are passed to setOnStartJump and matched in checkNeedJump.
         */
        const val JUMP_AI_COURSE_DETAIL_PAGE = "jump_ai_course_detail_page"
        const val JUMP_COURSE_DETAIL_PAGE = "jump_course_detail_page"
        const val JUMP_DAILY_CHALLENGE_PAGE = "jump_daily_challenge_page"
    }
}
