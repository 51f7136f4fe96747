/*
 * Runs the launch screen: it reads the launching intent, holds startup until the privacy agreement
 * is accepted, then refreshes cookies, starts an update check and posts a one-time activation
 * request. The intent's board key is mapped to a number and saved under "kCurrentBoard", and the
 * page code and deeplink are kept in fields. Later, startNext fetches the shared app config and
 * hands off to nextStep, which schedules background work and opens the home screen for the saved
 * board. In this class, startNext runs from onResume only while mShownUpdateDialog is set.
 */
package com.youdao.square.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.heytap.msp.push.HeytapPushManager
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.square.R
import com.youdao.square.app.SquareApplication
import com.youdao.square.base.utils.http
import com.youdao.square.base.ext.setFullScreen
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.net.OnlineStatusManager
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.constant.IntentConsts
import com.youdao.square.common.login.AccountUtils
import com.youdao.square.common.router.JumpManager
import com.youdao.square.common.util.Utils
import com.youdao.square.common.utils.BackgroundMusic
import com.youdao.square.common.utils.UpdateUtils
import com.youdao.square.databinding.ActivitySplashBinding
import com.youdao.square.fragment.PrivacyAgreementDialog
import com.youdao.square.model.AppCommonConfig
import com.youdao.square.pay.HuaweiPay
import com.youdao.square.worker.HuaweiSubpackageWorker
import com.youdao.square.worker.UpdateVisitorWorker
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.RomUtils
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydinternet.cookie.YDCookieManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private var mBinding: ActivitySplashBinding? = null
    private lateinit var mContext: Context
    /**
     * Stays -1 when the intent carries no page code, and is passed unchanged to whichever home
     * activity nextStep opens.
     */
    private var mPageCode = -1
    private var mCurChess: String? = null
    private var mDeeplinkUrl: String? = null
    /**
     * Read and cleared in onResume; when it is true, the next resume runs startNext once and then
     * lowers it again.
     */
    var mShownUpdateDialog = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher MAIN intent that reaches a splash which is not its task's root finishes at
        // once, before any layout or startup work, so the existing task is shown instead of
        // running startup again.
        if (!isTaskRoot) {
            intent?.let {
                if (it.hasCategory(Intent.CATEGORY_LAUNCHER) && it.action == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        mContext = this

        // Must run before initControls so that the page code, deeplink and board preference are in
        // place before any routing in nextStep.
        readIntent()
        initControls()
        YDCommonLogManager.getInstance().logOnlyName(mContext, "launch_app")
    }

    private fun readIntent() {
        try {
            mPageCode = intent.getIntExtra("intent_page_code_key", -1)
            mCurChess = intent.getStringExtra("intent_cur_chess_key")
            mDeeplinkUrl = intent.getStringExtra("intent_deeplink_url_key")
            Logcat.d(TAG, "Deeplink: $mDeeplinkUrl")
            if (!mCurChess.isNullOrBlank()) {
                // Maps the board name to the number nextStep switches on: "wq" gives 2, "chess"
                // gives 1, and any other non-blank value gives 3. A null or blank value leaves the
                // stored board untouched.
                val chess = when(mCurChess) {
                    "wq" -> 2
                    "chess" -> 1
                    else -> 3
                }
                FlutterPreferenceUtil.putInt("kCurrentBoard", chess)
            }
        } catch (e: Exception) {
            // Any exception is only printed, so fields assigned before the failure keep their new
            // values and the rest keep their defaults.
            e.printStackTrace()
        }
    }

    private fun initControls() {
        val hasShownPrivacy = PreferenceUtil.getBoolean("privacy_agreed", false)
        if (hasShownPrivacy.not()) {
            // The callback runs only on agreement: privacy-dependent app setup comes first, then
            // the click log, then the normal startup path.
            PrivacyAgreementDialog.show(supportFragmentManager) {
                SquareApplication.instance?.initPrivacyRelated()
                LogUtils.click("同意", mutableMapOf("dialog_name" to "隐私协议"))
                initPrivacyAgreed()
            }
        } else {
            initPrivacyAgreed()
        }
    }

    private fun initPrivacyAgreed() {
        // refreshCookie checks the privacy flag again itself, so it does nothing if the flag was
        // never written.
        refreshCookie()
        if (Utils.isHuaweiChannel()) {
            HuaweiPay.init(this)
        }
        UpdateUtils.checkUpdate(this, SplashActivityInitPrivacyAgreedClosure(this))
        initActivePost()
    }

    private fun initActivePost() {
        // The request is sent only while HAVE_POST_ACTIVE_MSG is false. No failure handler is
        // given here, so a failed post is simply dropped.
        val hasPosted = PreferenceUtil.getBoolean(HAVE_POST_ACTIVE_MSG, false)
        if (!hasPosted) {
            http<String> {
                url = HttpConsts.SQUARE_ACTIVE
                onSuccess(SplashActivityInitActivePostMarkPostedClosure)
            }
        }
    }

    override fun onResume() {
        if (mShownUpdateDialog.get()) {
            startNext()
            mShownUpdateDialog.set(false)
        }
        super.onResume()
    }

    internal fun startNext() {
        // Success and failure both continue to nextStep, so a failed config fetch never blocks
        // launch. A null blackMode turns gray home off, and a null qqGroup or hidePieceCount keeps
        // the current value.
        http<AppCommonConfig> {
            url = HttpConsts.APP_COMMON_CONFIG
            onSuccess {
                Consts.isGrayHome = it.blackMode ?: false
                Consts.qqGroup = it.qqGroup ?: Consts.qqGroup
                Consts.hidePieceCount = it.hidePieceCount ?: Consts.hidePieceCount
                nextStep()
            }
            onFailure { _, _ ->
                nextStep()
            }
        }
    }

    private fun nextStep() {
        //OPPO push
        if (RomUtils.isOPPO()) {
            HeytapPushManager.requestNotificationPermission()
        }
        startVisitorDaysUpdate()
        sendHuaweiSubpackageData()
        if (Utils.isHuaweiChannel()) {
            HuaweiPay.replacementOrder()
        }
        // A logged-in account whose phone is not bound is logged out before any home screen opens.
        if (SquareUtils.isAccountLogin() && !YDUserManager.getInstance(Env.context()).isBindPhone()) {
            AccountUtils.logout()
        }
        // Defaults to 0, the generic home, when no board was ever stored. For example, an intent
        // with "wq" earlier stored 2, which routes to the Go home.
        val flutterChess = FlutterPreferenceUtil.getInt("kCurrentBoard", 0)
        when (flutterChess) {
            1 -> {
                //国象首页
                Consts.curChess = flutterChess
                BackgroundMusic.getInstance().playBackgroundMusic(flutterChess)
                // Navigation and closing the splash happen only inside this callback, so the
                // splash stays until goOnline calls back.
                OnlineStatusManager.goOnline {
                    JumpManager.startChessHomeActivity(mContext, mPageCode, mDeeplinkUrl)
                    closeActivity()
                }
            }
            2 -> {
                //围棋首页
                Consts.curChess = flutterChess
                BackgroundMusic.getInstance().playBackgroundMusic(flutterChess)
                OnlineStatusManager.goOnline {
                    JumpManager.startGoHomeActivity(mContext, mPageCode, mDeeplinkUrl)
                    closeActivity()
                }
            }
            3 -> {
                //象棋首页
                Consts.curChess = flutterChess
                BackgroundMusic.getInstance().playBackgroundMusic(flutterChess)
                OnlineStatusManager.goOnline {
                    JumpManager.startXiangqiHomeActivity(mContext, mPageCode, mDeeplinkUrl)
                    closeActivity()
                }
            }
            // The generic home opens directly, with no background music, no online call and no
            // change to Consts.curChess.
            0 -> {
                //默认首页
                startActivity(Intent(mContext, CommonHomeActivity::class.java).apply {
                    putExtra(IntentConsts.SELECT_FROM_WHERE, Consts.FROM_NOT_SELECT)
                })
                closeActivity()
            }
        }
    }

    private fun closeActivity() {
        // Finishing 100 ms later on lifecycleScope gives the new activity time to start. The
        // coroutine is cancelled if this activity is destroyed first.
        lifecycleScope.launch {
            delay(100)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with pageLeave in onStop under the same page name.
        LogUtils.pageEnter(getLogPageName())
    }

    override fun onStop() {
        LogUtils.pageLeave(getLogPageName())
        super.onStop()
    }

    private fun getLogPageName() = "启动页"

    /**
     * 定时更新访客天数
     */
    private fun startVisitorDaysUpdate() {
        // Repeats every 30 minutes after a 1-second first delay. This is a plain enqueue, so each
        // call to nextStep adds another periodic request.
        val periodicRequest =
            PeriodicWorkRequest.Builder(UpdateVisitorWorker::class.java, 30, TimeUnit.MINUTES)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build()
        WorkManager.getInstance(mContext).enqueue(periodicRequest)
    }

    /**
     * 华为/荣耀设备上报分包数据
     */
    private fun sendHuaweiSubpackageData() {
        // The brand match ignores case. The one-time upload is skipped once
        // "is_posted_gallery_data" is true.
        if ((Build.BRAND.equals(HUAWEI, ignoreCase = true) || Build.BRAND.equals(
                HONOR,
                ignoreCase = true
            )) && !PreferenceUtil.getBoolean("is_posted_gallery_data", false)
        ) {
            WorkManager.getInstance(mContext)
                .enqueue(OneTimeWorkRequest.Builder(HuaweiSubpackageWorker::class.java).build())
        }
    }

    private fun refreshCookie() {
        val hasShownPrivacy = PreferenceUtil.getBoolean("privacy_agreed", false)
        // Defaults to true, so a refresh is attempted unless the preference was explicitly set to
        // false.
        val needRefresh = PreferenceUtil.getBoolean("is_refersh_cookie", true)
        if (hasShownPrivacy && needRefresh) {
            // runCatching discards any exception from the login or cookie calls, and startup goes
            // on regardless.
            runCatching {
                if (SquareUtils.isAccountLogin()) {
                    YDLoginManager.getInstance(Env.context()).refreshCookie(null, SplashActivityRefreshCookieListenerClosure())
                } else {
                    // Without a logged-in account, stored login info is cleared instead of
                    // refreshed.
                    YDCookieManager.getInstance().clearLoginInfo("")
                }
            }
        }
    }

    override fun getResources(): Resources {
        // Pads scale resources against 1334 on the longer side, while phones scale against 750 on
        // the shorter side.
        return if (com.youdao.tools.Utils.isPad(Env.context())) {
            AdaptScreenUtils.adaptLonger(super.getResources(), 1334)
        } else {
            AdaptScreenUtils.adaptShorter(super.getResources(), 750)
        }
    }

    companion object {
        const val TAG = "SplashActivity"
        /**
         * Compared with Build.BRAND, ignoring case, in sendHuaweiSubpackageData.
         */
        const val HUAWEI = "HUAWEI"
        const val HONOR = "HONOR"

        /**
         * Preference key checked by initActivePost to skip the activation request.
         */
        const val HAVE_POST_ACTIVE_MSG = "have_post_active_msg"
    }
}
