/*
 * Builds and drives the Go home screen: it binds the views, loads the user header and several
 * network-backed panels, and refreshes some of them on timers and on EventBus string events. A
 * persisted LiveData tab index (0 to 3) picks which of four entrance layers is shown and animates
 * the switch. For logged-in users, startup dialogs run as a callback chain: age, invitation code,
 * level change, newbie guide, check-in, dialog ad, then the deeplink or page-code jump. Flags such
 * as mIsFirstEnter, mNeedDealOtherLogin, mHasJumpTest and mNeedJumpedOtherPage hold deferred work
 * that onStart and onResume carry out.
 */
package com.youdao.square.go.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.OnValidClickListener
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.http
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
import com.youdao.square.course.player.activity.course.AiCourseDetailActivity
import com.youdao.square.course.player.activity.course.KeCourseDetailActivity
import com.youdao.square.course.player.activity.course.KeCourseListActivity
import com.youdao.square.course.player.model.BaseCourseInfo
import com.youdao.square.go.R
import com.youdao.square.go.activity.gomoku.GomokuHomeActivity
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.ActivityGoHomeBinding
import com.youdao.square.go.databinding.ViewGoHomeEntranceBinding
import com.youdao.square.go.fragment.GoWelcomeDialog
import com.youdao.square.go.model.GoExamModel
import com.youdao.square.go.model.HomeCourseStatus
import com.youdao.square.mall.activity.MyShopActivity
import com.youdao.square.mall.activity.PurchaseGoodsDialogActivity
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.popwindow.PopWindow
import com.youdao.square.ui.roundCorners
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.square.vip.activity.AnimationCourseActivity
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay

/**
 * The suppression covers deprecated calls such as the onBackPressed override below.
 */
@Suppress("DEPRECATION")
class GoHomeActivity : BaseActivity<ActivityGoHomeBinding>() {
    /**
     * Read from the intent extras; needJump parses its pageType query parameter and initHomeJump
     * hands it to the router.
     */
    private var mDeeplinkUrl: String? = null
    /**
     * -1 means no page code was passed; needJump treats pageType 0 with -1 as nothing to jump to.
     */
    private var mPageCode = -1
    /**
     * Created in initTimer and cancelled in onDestroy.
     */
    private var mRankTask: TimerTask? = null
    private var mPeopleTask: TimerTask? = null
    /**
     * Set to true only once a contest label that is not blank arrives; the tab observer needs it
     * to show the contest status overlay on tab 0.
     */
    private var mNetShowContestStatus: Boolean = false
    /**
     * Both timer tasks run on this Timer's background thread, so each one posts its work back with
     * runOnUiThread.
     */
    private val mTimer: Timer = Timer()
    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always take the toast branch.
     */
    private var mExitTime: Long = 0
    /**
     * Latest contest model from homeContest; the points-race click log reads its status text and
     * falls back to an empty string while it is still null.
     */
    private var mContestInfoModel: ContestInfoModel? = null

    /**
     * From the selected_level_is_new extra; decides whether initNewbieGuideDialog shows the
     * welcome dialog before the check-in dialog.
     */
    private var mNeedShowNewbieGuide: Boolean = false
    /**
     * Selected tab index, restored from preferences with 1 as the default; the observer in
     * initLiveData writes every new value back under the same key.
     */
    private var mCurrentPage = MutableLiveData(PreferenceUtil.getInt(PREF_LAST_SELECTED_TAB, 1))
    /**
     * Picks the onStart branch. It is set back to true on a new intent, on a login change and
     * before opening the level-selection screen.
     */
    private var mIsFirstEnter = true

    //是否有待跳转的页面
    private var mNeedJumpedOtherPage = false

    /**
     * Filled by updateCourseView (empty when the server sends null); checkNeedJump passes these to
     * the course detail screens.
     */
    internal var mCourseId = ""
    internal var mCourseTitle = ""

    //登录状态变化时不在前台，回到前台后再刷新数据
    private var mNeedDealOtherLogin = false
    /**
     * Set by the initHomeRankData callback. It starts as true, so the five-minute rank task skips
     * refreshing until a load reports a current-week list.
     */
    private var mCurrentRankIsLastWeek = true

    /**
     * Created in initView before initNetData runs, because initHomeRankData passes it to the rank
     * loader.
     */
    private var mAdapter: HomeRankListAdapter? = null

    /**
     * Null until the ability-test request succeeds, and null again after a failure; it picks the
     * more-entrance layout and feeds the more red dot.
     */
    internal var mGoExamModel: GoExamModel? = null

    /**
     * Lazy, so the value is computed once on first access and reused for the life of the activity.
     */
    private val mHideTakePhoto: Boolean by lazy(GoHomeActivityMHideTakePhotoHidePieceCountClosure)

    /**
     * One of the JUMP_ constants while a jump is pending, otherwise empty.
     */
    private var mJumpedPage = ""

    /**
     * When true, the next onStart clears it and reloads the ability-test data.
     */
    internal var mHasJumpTest = false

    /**
     * setIntent must come before readIntent so the new extras are read. initBinding then runs
     * again, which rebuilds the adapter, reloads data and schedules new timer tasks; initLiveData
     * skips adding a second observer.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntent()
        mIsFirstEnter = true
        mBinding.initBinding(null)
    }

    /**
     * Missing extras fall back to -1, null and false, which needJump and initNewbieGuideDialog
     * read as "no jump" and "no guide".
     */
    override fun readIntent() {
        mPageCode = intent.getIntExtra(
            "intent_page_code_key",
            -1
        )
        mDeeplinkUrl = intent.getStringExtra("intent_deeplink_url_key")
        mNeedShowNewbieGuide = intent.getBooleanExtra(
            "selected_level_is_new",
            false
        )
        Logcat.d(TAG, "Deeplink: $mDeeplinkUrl")
    }

    /**
     * The flag is stored in preferences, so clearing it here lets this new activity handle its
     * deeplink once; initHomeJump sets it again before routing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //重置标记
        PreferenceUtil.putBoolean(PRE_HAS_BEEN_SOLVED_GO_DEEPLINK, false)
    }

    /**
     * Order matters: initView creates mAdapter before initNetData starts the rank load, and
     * EventBus registration comes after the first data requests are sent.
     */
    override fun ActivityGoHomeBinding.initBinding(savedInstanceState: Bundle?) {
        initView(this)
        initShadow(this)
        initBaseUserData(this)
        initLoginStatusView(this)
        initNetData(this)
        EventBus.getDefault().registerOnCreate(this@GoHomeActivity)
        initTimer()
        initLiveData()
    }

    public override fun getLogPageName(): String {
        return "首页"
    }

    /**
     * Rank-list clicks go to the rank screen for logged-in users and to login otherwise.
     */
    private fun initView(binding: ActivityGoHomeBinding) {
        mAdapter = HomeRankListAdapter(SoftReference(this)) {
            if (YDAccountInfoManager.getInstance().isLogin()) {
                startRankActivity()
            } else {
                JumpRouterManager.getInstance().startLoginActivity()
            }
        }
        binding.rvHomeRankList.apply {
            adapter = mAdapter
            layoutManager =
                LinearLayoutManager(mContext)
        }
        binding.tvAppVersion.text = String.format("版本V%s", FunctionManager.getInstance().appVersionName())
    }

    /**
     * Logged-out users get the header filled at once. Otherwise the profile is fetched first, the
     * login-days log parameter is added on success, and the header is refreshed on both success
     * and failure.
     */
    private fun initBaseUserData(binding: ActivityGoHomeBinding) {
        //初始化用户信息
        if (SquareUtils.isNotLogin()) {
            initLoginStatusView(binding)
        } else {
            UserInfoHttpManager.getProfileData(mContext, {
                LogUtils.addCommonParams(
                    "days_login" to "${UserInfo.getInstance().loginDays}"
                )
                initLoginStatusView(binding)
            }, {
                initLoginStatusView(binding)
            })
        }
    }

    /**
     * This can run from a network callback after the screen is closing, so it returns early rather
     * than touch views of a finishing activity.
     */
    private fun initLoginStatusView(binding: ActivityGoHomeBinding) {
        if (isFinishing || isDestroyed) return
        val isLogin = YDAccountInfoManager.getInstance().isLogin()
        if (isLogin) {
            binding.userAvatar.setAvatar(UserInfo.getInstance(mContext).userAvatar)
            binding.userAvatar.setAvatarFrame(UserInfo.getInstance(mContext).avatarFrame)
            updateUserName()
            binding.tvUserLevel.text = UserInfo.getInstance(mContext).levelString
            // The expiry hint shows only for VIPs with validDate of 7 or less; for example,
            // validDate 3 shows the hint with 3, while 8 hides it.
            binding.tvVipLeftTime.visibility =
                if (UserInfo.getInstance(mContext).isVip() && UserInfo.getInstance(mContext).validDate <= 7) View.VISIBLE else View.GONE
            binding.tvVipLeftTime.text =
                String.format(
                    "还剩%d天到期",
                    UserInfo.getInstance(mContext).validDate
                )
            binding.ivWearedAchievement.loadImage(UserInfo.getInstance().achievementMedal)
        } else {
            binding.userAvatar.setAvatar(com.youdao.square.ui.R.drawable.ic_default_avatar)
            binding.userAvatar.setAvatarFrame("")
            binding.viewTaskRedDot.visibility = View.GONE
            binding.tvVipLeftTime.visibility = View.GONE
            binding.ivNewTaskDialog.visibility = View.GONE
        }
        // Visitors get a narrower nickname (120pt instead of 240pt) so the remaining-days text
        // fits beside it.
        if (SquareUtils.isVisitorLogin()) {
            mBinding.tvUserNickname.maxWidth = 120.pt()
            binding.tvVisitorLeftTime.visibility = View.VISIBLE
            binding.tvVisitorLeftTime.text =
                String.format(
                    "（剩余%d天）",
                    UserInfo.getInstance(mContext).visitorLeftDays
                )
        } else {
            mBinding.tvUserNickname.maxWidth = 240.pt()
            binding.tvVisitorLeftTime.visibility = View.GONE
        }
        binding.viewLogin.visibility = if (YDAccountInfoManager.getInstance().isLogin()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvNotLogin.visibility = if (!YDAccountInfoManager.getInstance().isLogin()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.flCoin.visibility = if (YDAccountInfoManager.getInstance().isLogin()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Needs both a login and VIP status; a stale VIP flag alone does not show the icon while
        // logged out.
        binding.ivVipSymbol.visibility =
            if (!SquareUtils.isNotLogin() && UserInfo.getInstance().isVip()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.ivWearedAchievement.visibility =
            if (UserInfo.getInstance().achievementMedal.isNotEmpty()) View.VISIBLE else View.GONE

    }

    /**
     * True only when the label is not "UNPAID" and the level is at least 24. For example, level 24
     * with any other label gives true, while the defaults set in initGoUserData (level 25,
     * "UNPAID") give false.
     */
    private fun showNoviceRecommendedNotice(): Boolean {
        return UserInfo.getInstance(mContext).label != "UNPAID" && UserInfo.getInstance(
            mContext
        ).level >= 24
    }

    /**
     * Coins, Go profile, task parameters, the dialog chain, task icon and message dots load only
     * after login; online count, ranking, ability test and contest data always load.
     */
    private fun initNetData(binding: ActivityGoHomeBinding) {
        if (YDAccountInfoManager.getInstance().isLogin()) {
            initCoinData(binding)
            initGoUserData()
            BusinessHttpManager.updateTaskCommonParams()
            initSelectAgeDialog()
            initTaskStatus(binding)
            initHomeMsgStatus(binding)
        }
        initOnlinePeopleData(binding)
        initHomeRankData()
        initGoAbilityTest()
        initContestData(mBinding)
    }

    /**
     * The body is turned into a Boolean with Kotlin's toBoolean, which is true only for "true" in
     * any letter case. The result is kept in ivBell.tag so the tab observer can apply it again
     * later, and the bell shows only on tab 3.
     */
    private fun getCourse1v1BellData() {
        http<String> {
            url = GoHttpConsts.GO_1V1_TEACHING_BELL
            onSuccess {
                with(mBinding.viewGoHomeEntrance) {
                    ivBell.tag = it.toBoolean()
                    ivBell.visibility = if (it.toBoolean() && mCurrentPage.value == 3) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            onFailure(GoHomeActivityGetCourse1v1BellDataFailureClosure(this))
        }
    }

    /**
     * The online-people task first runs after 60 000 ms and then every 60 000 ms; the rank task
     * does the same with 300 000 ms.
     */
    private fun initTimer() {
        mPeopleTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    initOnlinePeopleData(mBinding)
                }
            }
        }
        mRankTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // While last week's list is shown, the periodic refresh is skipped.
                    if (!mCurrentRankIsLastWeek) {
                        initHomeRankData()
                    }
                }
            }
        }
        mTimer.schedule(mPeopleTask, 1 * 60 * 1000L, 1 * 60 * 1000L)
        mTimer.schedule(mRankTask, 5 * 60 * 1000L, 5 * 60 * 1000L)
    }

    /**
     * The hasObservers guard stops a second observer from being added when initBinding runs again
     * from onNewIntent. As with any LiveData, the observer also gets the current value once the
     * activity is started, so the saved tab is drawn at launch.
     */
    private fun initLiveData() {
        if (mCurrentPage.hasObservers()) return
        mCurrentPage.observe(this) {
            with(mBinding.viewGoHomeEntrance) {
                PreferenceUtil.putInt(PREF_LAST_SELECTED_TAB, it)
                // Entering the course tab reloads the course status or the tab ad each time.
                if (it == 3) {
                    initTabAdData(this)
                }
                when (it) {
                    0 -> LogUtils.dialog("比赛tab")
                    1 -> LogUtils.dialog("下棋tab")
                    2 -> LogUtils.dialog("做题tab")
                }
                // Exactly one of the four layers is visible, the one matching the index.
                layerContest.visibility = if (it == 0) View.VISIBLE else View.GONE
                layerPlayChess.visibility = if (it == 1) View.VISIBLE else View.GONE
                layerSubject.visibility = if (it == 2) View.VISIBLE else View.GONE
                layerCourse.visibility = if (it == 3) View.VISIBLE else View.GONE
                ivBell.visibility = if (it == 3) {
                    if (ivBell.tag as? Boolean == true) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }

                // The status overlay needs tab 0 and a label from the network. The text label
                // shows on the other tabs unless it holds the fixed published-ranking text.
                flContestStatus.visibility =
                    if (it == 0 && mNetShowContestStatus) View.VISIBLE else View.GONE
                tvContestStatus.visibility =
                    if (it != 0 && tvContestStatus.text.toString() != "榜单已出炉") View.VISIBLE else View.GONE
                tvNoviceRecommended.visibility =
                    if (it == 1 && showNoviceRecommendedNotice()) View.VISIBLE else View.GONE
                // The current tab's button is disabled, so tapping it again does not set the same
                // value and replay the animations.
                btnContest.isEnabled = it != 0
                btnPlayChess.isEnabled = it != 1
                btnSubject.isEnabled = it != 2
                btnCourse.isEnabled = it != 3
                // The left layer and bell slide in from -226pt and the right layer from +226pt,
                // all fading from 0 to 1 over 500 ms; tying the animation to the lifecycle stops
                // it with the activity.
                ViewAnimator.animate(layerLeft)
                    .translationX(AdaptScreenUtils.pt2Px(-226f).toFloat(), 0f)
                    .andAnimate(layerLeft)
                    .alpha(0f, 1f)
                    .duration(500)
                    .andAnimate(ivBell)
                    .translationX(AdaptScreenUtils.pt2Px(-226f).toFloat(), 0f)
                    .andAnimate(ivBell)
                    .alpha(0f, 1f)
                    .duration(500)
                    .andAnimate(layerRight)
                    .translationX(AdaptScreenUtils.pt2Px(226f).toFloat(), 0f)
                    .andAnimate(layerRight)
                    .alpha(0f, 1f)
                    .duration(500)
                    .start().attachLifecycle(this@GoHomeActivity)

                // 底部背景滑动到当前选中的tab下方
                ViewAnimator.animate(bottomBg).translationX(
                    when (it) {
                        // Tab 0 stays at 0. Tabs 1 and 2 use 216.pt() times the index minus 20,
                        // and tab 3 uses three times 216.pt() minus 40; for example, tab 2 moves
                        // to 2 × 216.pt() − 20.
                        0 -> {
                            0f
                        }

                        1, 2 -> {
                            216.pt() * it - 20f
                        }

                        else -> {
                            216.pt() * it - 40f
                        }
                    }
                ).duration(300).start().attachLifecycle(this@GoHomeActivity)
            }
        }
        // Only in this dev-mode setting does the name follow online-status changes, because only
        // then does updateUserName show the status.
        if (PreferenceUtil.getBoolean(
                "dev_mode_show_online_status",
                false
            )
        ) {
            OnlineStatusManager.mCurStatus.observe(this) {
                updateUserName()
            }
        }
    }

    /**
     * The default argument is read at call time, so a call with no argument shows the nickname
     * stored at that moment; dev mode puts the status in parentheses in front.
     */
    private fun updateUserName(userName: String? = UserInfo.getInstance().userNickname) {
        if (PreferenceUtil.getBoolean(
                "dev_mode_show_online_status",
                false
            )
        ) {
            mBinding.tvUserNickname.text =
                "(${OnlineStatusManager.mCurStatus.value.toString()}) $userName"
        } else {
            mBinding.tvUserNickname.text = userName
        }
    }

    private fun initShadow(binding: ActivityGoHomeBinding) {
        binding.viewGoHomeEntrance.apply {
            setShadow(flPointsRaceShadow)
            setShadow(ivExamContestShadow)
            setShadow(ivExamContestShadow)
            setShadow(flPeopleVsPeopleShadow)
            setShadow(ivGomokuShadow)
            setShadow(ivPeopleVsAiShadow)
            setShadow(ivEndingGameShadow)
            setShadow(ivFriendBattleShadow)
            setShadow(ivPuzzleShadow)
            setShadow(ivSpecialPracticeShadow)
            setShadow(ivDailyChallengeShadow)
            setShadow(ivPkAnswerShadow)
            setShadow(ivAnimationCourseShadow)
            setShadow(flLiveCourseShadow)
            setShadow(iv1v1TeachingShadow)
        }
    }

    /**
     * Each entrance card shadow gets an 8pt radius, a 45pt downward offset and a gray color.
     */
    private fun setShadow(view: View) {
        view.roundCorners(shadowRadius = 8.pt(), shadowDy = 45.pt(), shadowColor = Color.GRAY)
    }

    /**
     * Runs again on coin-change events and after the check-in and task callbacks.
     */
    private fun initCoinData(binding: ActivityGoHomeBinding) {
        FunctionManager.getInstance().getCoin(
            ShowCoin(binding),
            HideCoin(binding)
        )
    }

    /**
     * Missing fields fall back to level 25 and label "UNPAID", and the elvis operator also covers
     * a null from optString. The values are saved to preferences, shown in the header, added to
     * the common log parameters and copied to two Flutter preference keys.
     */
    private fun initGoUserData() {
        http<String> {
            url = GoHttpConsts.GO_USER_INFO
            onSuccess {
                val data = JSONObject(it)
                val level = data.optInt("level", 25)
                val label = data.optString("label", "UNPAID") ?: "UNPAID"

                UserInfo.getInstance(mContext).apply {
                    this.level = level
                    this.label = label
                    saveToSp()
                    mBinding.tvUserLevel.text = this.levelString
                    LogUtils.addCommonParams(
                        "user_weiqi_status" to UserInfo.getInstance(mContext).labelZh,
                        "user_weiqi_level" to UserInfo.getInstance(mContext).levelString
                    )
                    FlutterPreferenceUtil.putString(
                        "globalUserWeiqiStatusKey",
                        UserInfo.getInstance(mContext).labelZh
                    )
                    FlutterPreferenceUtil.putString(
                        "globalUserWeiqiLevelKey",
                        UserInfo.getInstance(mContext).levelString
                    )
                }
            }
            onFailure(GoUserDataFailureLogger(this))
        }
    }

    /**
     * The age dialog callback refreshes the task icon only when it passes true, and always goes on
     * to the invitation-code step.
     */
    private fun initSelectAgeDialog() {
        BusinessHttpManager.initSelectAgeDialog(this) {
            if (it) initTaskStatus(mBinding)
            initInvititationCodeDialog()
        }
    }

    private fun initInvititationCodeDialog() {
        BusinessHttpManager.initInvitationCodeDialog(supportFragmentManager, getLogPageName()) {
            initChangeLevel()
        }
    }

    /**
     * If the server allows a level change, the level-selection screen opens with the current
     * extras, and mIsFirstEnter is set so the onStart after returning takes a first-entry branch.
     * Otherwise, or on failure, the chain goes on to the newbie guide.
     */
    private fun initChangeLevel() {
        http<String> {
            url = GoHttpConsts.GO_USER_CAN_CHANGE_LEVEL
            onSuccess {
                val json = JSONObject(it)
                val changeLevelEnable = json.optBoolean("initEnabled", false)
                if (changeLevelEnable) {
                    mIsFirstEnter = true
                    startActivity(
                        Intent(
                            mContext,
                            SelectGoLevelActivity::class.java
                        ).putExtras(
                            intent.extras ?: Bundle()
                        )
                    )
                } else {
                    initNewbieGuideDialog()
                }

            }
            onFailure { _, _ ->
                initNewbieGuideDialog()
            }
        }
    }

    /**
     * The state-loss-tolerant show lets the chain continue even if it reaches this point after
     * state has been saved.
     */
    private fun initNewbieGuideDialog() {
        if (mNeedShowNewbieGuide) {
            GoWelcomeDialog.newInstace {
                initCheckInDialog()
            }.showAllowingStateLoss(supportFragmentManager, "新用户欢迎弹窗")
        } else {
            initCheckInDialog()
        }
    }

    /**
     * The first callback refreshes coins and tasks; the second goes on to the dialog ad and from
     * there to the home jump.
     */
    private fun initCheckInDialog() {
        BusinessHttpManager.initHomeIncentiveDialog(launcher, {
            initCoinData(mBinding)
            initTaskStatus(mBinding)
        }, {
            initDialogAd()
        })
    }

    /**
     * Both status views are hidden before the request. An empty label becomes the fixed published
     * text and stays hidden. A blank but not empty label such as " " is shown as text on tabs
     * other than 0, yet it never turns on the overlay, because isNullOrBlank is true for it.
     */
    private fun initContestData(binding: ActivityGoHomeBinding) {
        with(binding.viewGoHomeEntrance) {
            tvContestStatus.visibility = View.GONE
            flContestStatus.visibility = View.GONE
            BusinessHttpManager.homeContest({ model ->
                mContestInfoModel = model
                val status = model.goContestLabel
                tvContestStatus.text =
                    if (status.isEmpty() || status == "榜单已出炉")
                        "榜单已出炉"
                    else status
                tvContestStatus.visibility =
                    if (mCurrentPage.value == 0 || tvContestStatus.text.toString() == "榜单已出炉") View.GONE else View.VISIBLE
                ivPointsRace.loadImage(model.frontPageAppUrl, resId = R.drawable.ic_home_points_race)
                if (!status.isNullOrBlank()) {
                    mNetShowContestStatus = true
                    flContestStatus.visibility =
                        if (mCurrentPage.value == 0 && mNetShowContestStatus) View.VISIBLE else View.GONE
                    ivContestStatus.loadImage(resId = model.goContestDrawable)
                }
            })
        }
    }

    /**
     * After the ad flow ends, the deeplink or page-code jump runs.
     */
    private fun initDialogAd() {
        BusinessHttpManager.initHomeDialogAd(supportFragmentManager) {
            initHomeJump()
        }
    }

    /**
     * The callback reports whether the loaded list is last week's, and the rank timer reads that
     * value.
     */
    private fun initHomeRankData() {
        BusinessHttpManager.initHomeRankData(
            false, mBinding.tvRankUpdated, mAdapter,
            mBinding.tvLoading, mBinding.tvRetry,
            mBinding.rvHomeRankList, mBinding.tvNoUserInRank
        ) {
            mCurrentRankIsLastWeek = it
        }
    }

    private fun initGoAbilityTest() {
        // The dot is hidden only when the exam model has no red dot and the take-photo entry has
        // already been entered or is hidden. For example, a null model with notEnterTakePhoto true
        // and mHideTakePhoto false shows it. The dot is computed first from the cached model and
        // again after a successful load.
        mBinding.viewMoreRedDot.visibility = if ((mGoExamModel?.hasRedDot != true &&
                    (!notEnterTakePhoto || mHideTakePhoto))
        ) View.GONE else View.VISIBLE
        http<GoExamModel> {
            url = GoHttpConsts.GO_ABILITY_TEST
            onSuccess {
                mGoExamModel = it
                mBinding.viewMoreRedDot.visibility = if ((mGoExamModel?.hasRedDot != true &&
                            (!notEnterTakePhoto || mHideTakePhoto))
                ) View.GONE else View.VISIBLE
            }
            onFailure { _, _ ->
                mGoExamModel = null
            }
        }
    }

    /**
     * The flag is stored before routing so later calls in this process skip the jump until
     * onCreate clears it.
     */
    private fun initHomeJump() {
        if (needJump()) {
            //标记一下，关闭默认跳转功能
            PreferenceUtil.putBoolean(PRE_HAS_BEEN_SOLVED_GO_DEEPLINK, true)
            JumpRouterManager.getInstance().startPageWithCode(
                mPageCode,
                mDeeplinkUrl,
                ResetDeeplinkFlag
            )
        }
    }

    /**
     * The icon loader's callback calls this method again and reloads coins.
     */
    private fun initTaskStatus(binding: ActivityGoHomeBinding) {
        BusinessHttpManager.initHomeTaskIcon(
            binding.ivTaskIcon, binding.viewTaskRedDot,
            binding.lavNewbie, binding.ivNewTaskDialog,
            binding.flDailyTask, getLogPageName(), this, launcher
        ) {
            initTaskStatus(binding)
            initCoinData(binding)
        }
    }

    private fun initHomeMsgStatus(binding: ActivityGoHomeBinding) {
        BusinessHttpManager.updateHomeMsgRedDot(
            binding.viewAchievementRedDot, binding.viewMsgRedDot,
            binding.viewFriendRedDot
        )
    }

    /**
     * On first entry while logged out, the dialog ad chain starts here; since mIsFirstEnter stays
     * true in that branch, this repeats on each onStart until login. On first entry after login,
     * the dialog chain has already started in initNetData, so only the tab ad loads and the flag
     * clears. Later starts show the dialog ad with no follow-up.
     */
    override fun onStart() {
        super.onStart()
        Log.i(TAG, "onStart: ")
        BusinessHttpManager.initHomeTopAd(mBinding.ivAd, this)
        if (mIsFirstEnter && SquareUtils.isNotLogin()) {
            initDialogAd()
        } else if (mIsFirstEnter && !SquareUtils.isNotLogin()) {
            initTabAdData(mBinding.viewGoHomeEntrance)
            mIsFirstEnter = false
        } else {
            BusinessHttpManager.initHomeDialogAd(supportFragmentManager)
        }
        // Setting the same value after 100 ms makes LiveData dispatch again, so the course tab
        // replays its animations and reloads course data.
        if (mCurrentPage.value == 3) {
            launch {
                delay(100)
                mCurrentPage.value = mCurrentPage.value
            }
        }
        initHomeMsgStatus(mBinding)
        BusinessHttpManager.initActivityRedDot(mBinding.viewActivityRedDot)
        if (mHasJumpTest) {
            mHasJumpTest = false
            initGoAbilityTest()
        }
        // Login changes that arrived while the screen was in the background are handled here.
        if (mNeedDealOtherLogin) {
            mNeedDealOtherLogin = false
            initNetData(mBinding)
        }

        getCourse1v1BellData()
        checkNeedJump()

    }

    /**
     * From onResume, the daily-challenge case returns before clearing the flags, so it waits for
     * the next onStart; the course cases run from either caller. Each jump that runs clears the
     * pending state.
     */
    private fun checkNeedJump(isResume: Boolean = false) {
        if (mNeedJumpedOtherPage) {
            when (mJumpedPage) {
                JUMP_DAILY_CHALLENGE_PAGE -> {
                    if (isResume) return
                    startActivity(Intent(this, DailyChallengeActivity::class.java))
                }

                JUMP_COURSE_DETAIL_PAGE -> {
                    startActivity(
                        Intent(
                            this,
                            KeCourseDetailActivity::class.java
                        ).putExtra("intent_ke_course_id_key", mCourseId)
                    )
                }

                JUMP_AI_COURSE_DETAIL_PAGE -> {
                    AiCourseDetailActivity.start(
                        mContext,
                        mCourseId,
                        mCourseTitle
                    )
                }
            }
            mJumpedPage = ""
            mNeedJumpedOtherPage = false
        }
    }

    /**
     * Logged-out users see the tab ad. Otherwise the course status is requested, and the ad
     * replaces it when the user has no course or the request fails.
     */
    private fun initTabAdData(binding: ViewGoHomeEntranceBinding) {
        if (SquareUtils.isNotLogin()) {
            getTabAdData()
        } else {
            http<HomeCourseStatus> {
                url = GoHttpConsts.GO_HOME_COURSE_STATUS
                judgeCode = "code" to 0
                isSingle = true
                params = mutableMapOf(
                    "categoryId" to "126",
                    "isFilterXiaoban" to "true",
                    "api_version" to "1.37"
                )
                onSuccess {
                    if (!it.hasCourse) {
                        getTabAdData()
                    }
                    updateCourseView(binding, it)
                }
                onFailure { _, _ ->
                    getTabAdData()
                }
            }
        }
    }

    /**
     * When the server asks for a tab change and the course tab is not selected, performClick goes
     * through the course button's listener, which logs and sets tab 3.
     */
    private fun updateCourseView(
        binding: ViewGoHomeEntranceBinding,
        homeCourseStatus: HomeCourseStatus
    ) {
        binding.ivAdImg.visibility = if (!homeCourseStatus.hasCourse) View.VISIBLE else View.GONE
        binding.ivMyCourse.visibility = if (homeCourseStatus.hasCourse) View.VISIBLE else View.GONE
        if (homeCourseStatus.needChangeTab && mCurrentPage.value != 3) {
            binding.btnCourse.performClick()
        }
        val schedule = homeCourseStatus.lesson
        binding.llCourseInfo.visibility =
            if (schedule != null) View.VISIBLE else View.GONE

        // With no lesson, the live-course card opens the course list, and the lesson-specific
        // setup below is skipped.
        if (schedule == null) {
            binding.flLiveCourse.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "我的直播课")
                startActivity(Intent(this, KeCourseListActivity::class.java))
            }
            return
        }
        // Missing values fall back to empty ids and group "-1", and the title falls back from
        // level2Title to the lesson title.
        mCourseId = homeCourseStatus.courseId ?: ""
        mCourseTitle = homeCourseStatus.courseTitle ?: ""
        val groupId = homeCourseStatus.groupId ?: "-1"
        schedule.baseCourseInfo = (
            BaseCourseInfo(
                mCourseId,
                homeCourseStatus.level2Title ?: schedule.title,
                groupId,
                false
            )
        )
        // A lesson that is live gets the living icon, start gravity and the selected and enabled
        // states; otherwise it gets the clock icon and centered layout.
        binding.ivIcon.loadImage(
            resId = if (schedule.isLiving()) R.drawable.ic_square_home_course_living else R.drawable.ic_square_home_course_clock,
        )

        binding.llCourseInfo.gravity = if (schedule.isLiving()) Gravity.START else Gravity.CENTER_HORIZONTAL
        binding.llCourseInfo.isSelected = schedule.isLiving()
        binding.tvScheduleTitle.isEnabled = schedule.isLiving()
        binding.tvScheduleTitle.text = homeCourseStatus.getHomeLiveTitle()
        binding.tvScheduleTitle.isSelected = true
        binding.flLiveCourse.setOnValidClickListener(
            GoHomeActivityUpdateCourseViewLiveCourseClickClosure(schedule, homeCourseStatus, this, groupId)
        )

    }

    /**
     * Forces the ad layout: course views are hidden, the ad image is shown and filled, with a
     * default drawable while it loads.
     */
    private fun getTabAdData() {
        mBinding.viewGoHomeEntrance.ivMyCourse.visibility = View.GONE
        mBinding.viewGoHomeEntrance.llCourseInfo.visibility = View.GONE
        mBinding.viewGoHomeEntrance.ivAdImg.visibility = View.VISIBLE
        BusinessHttpManager.initHomeTabAd(
            mBinding.viewGoHomeEntrance.ivAdImg,
            R.drawable.ic_go_home_ad_default,
            "1000",
            this
        )
    }

    /**
     * The panel is hidden each time a request starts, including the one-minute refreshes; showing
     * it again depends on the success handler.
     */
    private fun initOnlinePeopleData(binding: ActivityGoHomeBinding) {
        with(binding.viewGoHomeEntrance) {
            flPeople.visibility = View.GONE
            http<String> {
                url = GoHttpConsts.GO_ONLINE_PEOPLE
                onSuccess(OnlinePeopleUpdater(this@with))
            }
        }

    }

    /**
     * Most entries use setOnLoginListener, so they run only after checkLoginStatus passes; the
     * points race, exam simulation and placement match call checkLoginStatus(true, ...) directly
     * after logging.
     */
    override fun ActivityGoHomeBinding.setListeners() {
        ivHome.setOnValidClickListener {
            JumpRouterManager.getInstance().startCommonHomeActivity(mContext, "from_go")
        }
        rlUserInfo.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "个人信息")
            if (SquareUtils.isNotLogin()) {
                JumpRouterManager.getInstance().startLoginActivity()
            } else {
                LogUtils.click(
                    getLogPageName(), "头像点击-看自己",
                    "if_red" to (if (viewAchievementRedDot.visibility == View.VISIBLE) "是" else "否")
                )
                startActivity(Intent(this@GoHomeActivity, PersonalHomePageDialog::class.java))
            }
        }
        flCoin.setOnValidClickListener {
            LogUtils.dialog("得币规则")
            LogUtils.click(getLogPageName(), "金币")
            startActivity(
                Intent(mContext, PurchaseGoodsDialogActivity::class.java)
                    .putExtra("purchase_goods_is_rule", true)
            )
        }
        flFriendList.setOnLoginListener(
            "好友",
            mutableMapOf("if_red" to if (viewFriendRedDot.visibility == View.VISIBLE) "是" else "否")
        ) {
            // Message red dots are refreshed only when the friend screen returns RESULT_OK.
            launcher.launch(FriendListActivity::class.java, bundleOf()) { code, _ ->
                if (code == Activity.RESULT_OK) {
                    initHomeMsgStatus(this@setListeners)
                }
            }
        }
        flFriendMsg.setOnLoginListener(
            "消息",
            mutableMapOf("if_red" to if (viewMsgRedDot.visibility == View.VISIBLE) "是" else "否")
        ) {
            launcher.launch(FriendMsgListActivity::class.java, bundleOf()) { code, _ ->
                if (code == Activity.RESULT_OK) {
                    initHomeMsgStatus(this@setListeners)
                }
            }
        }
        ivMoreEntrance.setOnValidClickListener {
            showMoreEntrance()
        }
        ivMore.setOnLoginListener {
            startRankActivity()
        }
        tvNoUserInRank.setOnLoginListener {
            startRankActivity()
        }
        ivMall.setOnLoginListener("小店") {
            startActivity(Intent(mContext, MyShopActivity::class.java))
        }
        flActivity.setOnValidClickListener {
            LogUtils.click(
                getLogPageName(), "福利活动",
                "if_red" to if (viewActivityRedDot.visibility == View.VISIBLE) "是" else "否"
            )
            JumpRouterManager.getInstance()
                .startWebviewActivity(BusinessHttpConsts.SQUARE_ACTIVITIES_PAGE)
        }
        ivGoRecord.setOnLoginListener("复盘") {
            startActivity(Intent(this@GoHomeActivity, GoRecordActivity::class.java))
        }
        ivVip.setOnLoginListener("会员", listener = GoHomeActivitySetListenersOpenVipPageClosure)
        ivCollect.setOnLoginListener("错题/收藏", listener = GoHomeActivitySetListenersOpenCollectPageClosure)
        with(viewGoHomeEntrance) {
            flPeopleVsPeople.setOnLoginListener("人人对战", listener = GoHomeActivitySetListenersOpenBattlePageClosure)
            ivGomoku.setOnLoginListener("五子棋") {
                startActivity(Intent(this@GoHomeActivity, GomokuHomeActivity::class.java))
            }
            ivPeopleVsAi.setOnLoginListener("人机对战", listener = GoHomeActivitySetListenersOpenAiPageClosure)
            ivEndingGame.setOnLoginListener("珍珑棋局") {
                startActivity(Intent(this@GoHomeActivity, EndingGameActivity::class.java))
            }
            ivFriendBattle.setOnLoginListener("好友约战") {
                startActivity(Intent(this@GoHomeActivity, FriendBattleActivity::class.java))
            }
            ivPuzzle.setOnLoginListener("智能谜题", listener = GoHomeActivitySetListenersOpenPuzzlePageClosure)
            ivPkAnswer.setOnLoginListener("PK答题", listener = GoHomeActivitySetListenersOpenPkPageClosure)
            ivDailyChallenge.setOnLoginListener("每日挑战卡片") {
                startActivity(Intent(this@GoHomeActivity, DailyChallengeActivity::class.java))
            }
            ivSpecialPractice.setOnLoginListener("围棋专项练习") {
                startActivity(Intent(this@GoHomeActivity, SpecialPracticeActivity::class.java))
            }
            flPointsRace.setOnValidClickListener {
                LogUtils.click(
                    getLogPageName(),
                    "积分赛",
                    "competition_status" to (mContestInfoModel?.goContestStatusZh ?: "")
                )
                checkLoginStatus(true, GoHomeActivitySetListenersOpenContestPageClosure)
            }
            ivExamSimulation.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "考级模拟")
                checkLoginStatus(true, GoHomeActivitySetListenersOpenExamSimulationPageClosure)
            }
            ivExamContest.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "定级赛")
                checkLoginStatus(true, GoHomeActivitySetListenersOpenPlacementMatchesPageClosure)
            }

            ivAnimationCourse.setOnLoginListener("课程") {
                startActivity(Intent(mContext, AnimationCourseActivity::class.java))
            }

            iv1v1Teaching.setOnLoginListener {
                LogUtils.click(getLogPageName(), "指导棋")
                startActivity(Intent(mContext, Go1v1TeachingActivity::class.java))
            }

            // Each tab button only sets the index; the observer in initLiveData does all the view
            // work.
            btnContest.setOnValidClickListener {
                LogUtils.click("比赛tab")
                mCurrentPage.value = 0
            }
            btnPlayChess.setOnValidClickListener {
                LogUtils.click("下棋tab")
                mCurrentPage.value = 1
            }
            btnSubject.setOnValidClickListener {
                LogUtils.click("做题tab")
                mCurrentPage.value = 2
            }
            btnCourse.setOnValidClickListener {
                LogUtils.click("课程tab")
                mCurrentPage.value = 3
            }
        }
        tvRetry.setOnValidClickListener {
            initHomeRankData()
        }
    }

    /**
     * With a visible exam model, the wider layout (428pt instead of 312pt, both 171pt tall) shows
     * the ability-test entry. The popup offset moves by -135pt instead of -12pt when the
     * take-photo entry is hidden.
     */
    private fun showMoreEntrance() {
        val layoutId =
            if (mGoExamModel?.isVisible == true) R.layout.window_go_home_entrance3 else R.layout.window_go_home_entrance2
        val window = PopWindow.Builder(mContext)
            .setWidthAndHeight(
                if (mGoExamModel?.isVisible == true) 428.pt() else 312.pt(),
                171.pt()
            )
            .setView(layoutId)
            .setChildrenView(object : PopWindow.ViewInterface {
                override fun getChildView(view: View, layoutResId: Int, pop: PopupWindow) {
                    val ivSetting = view.findViewById<View>(R.id.iv_setting)
                    ivSetting?.setOnValidClickListener(
                        GoHomeActivityShowMoreEntranceGetChildViewSettingClosure(this@GoHomeActivity, pop)
                    )
                    val ivAbilityTest = view.findViewById<ImageView>(R.id.iv_ability_test)
                    ivAbilityTest?.visibility =
                        if (mGoExamModel?.isVisible == true) View.VISIBLE else View.GONE
                    ivAbilityTest?.loadImage(resId = mGoExamModel?.img ?: -1)
                    ivAbilityTest?.setOnValidClickListener(
                        GoHomeActivityShowMoreEntranceGetChildViewAbilityTestClosure(this@GoHomeActivity, pop)
                    )
                    val ivTakePhoto = view.findViewById<ImageView>(R.id.iv_take_photo)
                    ivTakePhoto?.setOnValidClickListener(
                        GoHomeActivityShowMoreEntranceGetChildViewTakePhotoClosure(this@GoHomeActivity, pop)
                    )

                    ivTakePhoto?.visibility = if (!mHideTakePhoto) View.VISIBLE else View.GONE

                    // The popup dot needs a visible take-photo entry that has not been entered
                    // yet; the outer dot is then computed again with the same rule as
                    // initGoAbilityTest.
                    view.findViewById<View>(R.id.view_red_dot)?.visibility =
                        if (ivTakePhoto!!.visibility == View.VISIBLE && notEnterTakePhoto) View.VISIBLE else View.GONE

                    mBinding.viewMoreRedDot.visibility =
                        if (mGoExamModel?.hasRedDot != true &&
                            (!notEnterTakePhoto || mHideTakePhoto)
                        ) View.GONE else View.VISIBLE

                }
            })
            .create()
        window.showOnTargetBottom(
            mBinding.ivMoreEntrance,
            4,
            if (mHideTakePhoto) (-135).pt() else (-12).pt(),
            (-15).pt(),
        )
    }

    /**
     * A visible "updated" label means last week's list is shown; that path opens the last-week
     * screen and reloads the home ranking. The log value is the matching yes or no label.
     */
    private fun startRankActivity() {
        val isLastWeek = if (mBinding.tvRankUpdated.visibility == View.VISIBLE) {
            startActivity(Intent(this, LastWeekRankListActivity::class.java))
            initHomeRankData()
            "是"
        } else {
            startActivity(Intent(this, RankingListActivity::class.java))
            "否"
        }
        LogUtils.click(getLogPageName(), "排行榜", mapOf("is_newborn" to isLastWeek))
    }

    /**
     * The click is logged whenever a location is given, right after the login check is called,
     * whether or not that check lets the listener run.
     */
    private fun View.setOnLoginListener(
        clickLocation: String? = null,
        otherParams: Map<String, String> = mapOf(),
        listener: (View) -> Unit
    ) {
        setOnClickListener(object : OnValidClickListener() {
            override fun onValidClick(v: View) {
                checkLoginStatus {
                    GoHomeActivitySetOnLoginListenerOnValidClickAfterLoginClosure(listener, v).invoke(it)
                }
                if (clickLocation != null) {
                    LogUtils.click(getLogPageName(), clickLocation, otherParams)
                }
            }
        })
    }

    /**
     * EventBus delivers these string events on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            "user_login_state_change" -> {
                // The header refreshes at once. Network data loads now only in the foreground;
                // otherwise onStart loads it later through mNeedDealOtherLogin.
                mIsFirstEnter = true
                initBaseUserData(mBinding)
                if (!mIsForeground) {
                    mNeedDealOtherLogin = true
                } else {
                    initNetData(mBinding)
                }
            }

            "user_avatar_change" -> {
                with(mBinding) {
                    userAvatar.setAvatar(UserInfo.getInstance(mContext).userAvatar)
                    userAvatar.setAvatarFrame(UserInfo.getInstance(mContext).avatarFrame)
                }
            }

            "user_coin_change" -> {
                initCoinData(mBinding)
            }

            "user_elo_change" -> {
                initGoUserData()
            }

            "event_update_daily_task_status" -> {
                initTaskStatus(mBinding)
            }

            "event_update_home_msg_status" -> {
                initHomeMsgStatus(mBinding)
            }

            "user_nick_name_change" -> {
                // Applies the same visitor width and remaining-days rule as initLoginStatusView.
                updateUserName()
                if (SquareUtils.isVisitorLogin()) {
                    mBinding.tvUserNickname.maxWidth = 120.pt()
                    mBinding.tvVisitorLeftTime.visibility = View.VISIBLE
                    mBinding.tvVisitorLeftTime.text =
                        String.format(
                            "（剩余%d天）",
                            UserInfo.getInstance(mContext).visitorLeftDays
                        )
                } else {
                    mBinding.tvUserNickname.maxWidth = 240.pt()
                    mBinding.tvVisitorLeftTime.visibility = View.GONE
                }
            }

            "event_game_victory" -> {
                if (GoodGuideDialog.needShowGoodGuideDialog())
                    GoodGuideDialog.newInstance()
                        .showAllowingStateLoss(supportFragmentManager, "好评弹窗")
            }

            "user_vip_change" -> {
                initLoginStatusView(mBinding)
            }

            "user_avatar_frame_change", "event_user_achievement_change" -> {
                initBaseUserData(mBinding)
            }

            "event_jump_to_daily_challenge" -> {
                // Only recorded here; the jump itself happens in the next onStart through
                // checkNeedJump.
                setOnStartJump(JUMP_DAILY_CHALLENGE_PAGE)
            }
        }
    }

    /**
     * A later call replaces an earlier pending page, because only one jump is kept.
     */
    internal fun setOnStartJump(jumpPage: String) {
        mNeedJumpedOtherPage = true
        mJumpedPage = jumpPage
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // First press shows a toast; a second press within 2000 ms exits the app.
        // Only the second press goes through the default back handling, right before exiting.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            // Example: presses at 10 000 ms and 11 500 ms are 1 500 ms apart, which is not above 2
            // 000, so the second press exits; a gap of 2 500 ms would show the toast again.
            Toaster.show("再按一次退出应用")
            mExitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            FunctionManager.getInstance().exitApp()
        }
    }


    /**
     * Cancelling the Timer drops all scheduled tasks, and the Timer cannot schedule anything
     * afterwards.
     */
    override fun onDestroy() {
        mRankTask?.cancel()
        mPeopleTask?.cancel()
        mTimer.cancel()
        Log.i(TAG, "onDestroy: ")
        super.onDestroy()
    }

    /**
     * A parse error or a non-numeric pageType gives 0, and a missing parameter also gives 0. The
     * condition comes down to "pageType is not 0 or a page code exists". For example, "pageType=5"
     * jumps with code -1, while "pageType=abc" with code -1 does not. A launch from the app icon,
     * or an already stored flag, blocks the jump.
     */
    private fun needJump(): Boolean {
        val pageType = try {
            val uri = Uri.parse(mDeeplinkUrl)
            uri.getQueryParameter("pageType")?.toInt()
        } catch (e: Exception) {
            0
        } ?: 0
        return !SquareUtils.isFromAppIcon() && ((pageType == 0 && mPageCode != -1) || pageType != 0) && !PreferenceUtil.getBoolean(
            PRE_HAS_BEEN_SOLVED_GO_DEEPLINK,
            false
        )

    }

    override fun onResume() {
        super.onResume()
        // Only course-detail jumps run from here; a pending daily challenge waits for onStart.
        checkNeedJump(isResume = true)
    }

    /**
     * Defaults to true, so the take-photo red dots show until setNotEnterTakePhoto stores false.
     */
    private val notEnterTakePhoto: Boolean
        get() = PreferenceUtil.getBoolean("not_enter_take_photo", true)

    internal fun setNotEnterTakePhoto(value: Boolean){
        PreferenceUtil.putBoolean("not_enter_take_photo", value)
    }

    companion object {
        const val TAG = "GoActivity"
        /**
         * These values match the literal tab indices that the observer and tab buttons use.
         */
        const val PAGE_CONTEST = 0
        const val PAGE_PLAY_CHESS = 1
        const val PAGE_SUBJECT = 2
        const val PAGE_COURSE = 3
        const val PREF_LAST_SELECTED_TAB = "pref_last_selected_tab"
        /**
         * Preference key for the flag that stops the home jump from running again.
         */
        const val PRE_HAS_BEEN_SOLVED_GO_DEEPLINK = "pre_has_been_solved_go_deeplink"
        const val JUMP_DAILY_CHALLENGE_PAGE = "jump_daily_challenge_page"
        const val JUMP_COURSE_DETAIL_PAGE = "jump_course_detail_page"
        const val JUMP_AI_COURSE_DETAIL_PAGE = "jump_ai_course_detail_page"
    }

}
