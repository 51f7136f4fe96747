/*
 * Home screen for the gomoku mode: it loads the home data over HTTP and, when the match button is
 * tapped, asks for a recent game, handing each result to a separate handler object. Two flags, set
 * from outside the normal click path, are consumed in onResume. mNeedRefreshData is set when a
 * game page is opened and triggers a data reload. mNeedRematch is set by an EventBus event and
 * replays a match click. The activity is registered with EventBus during binding setup so that it
 * receives that event.
 */
package com.youdao.square.go.activity.gomoku

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.DeviceUtils
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.dialog.RulesDialog
import com.youdao.square.go.R
import com.youdao.square.go.model.GomokuHomeModel
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.ActivityGomokuHomeBinding

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GomokuHomeActivity : BaseActivity<ActivityGomokuHomeBinding>() {
    /**
     * Holds the latest recent-game request so that a new match click can cancel the previous one.
     */
    internal var mJob: Job? = null
    /**
     * Set by startGamingPage and cleared in onResume after the data is reloaded.
     */
    internal var mNeedRefreshData: Boolean = false
    private var mNeedRematch: Boolean = false

    override fun ActivityGomokuHomeBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@GomokuHomeActivity)
        initView()
        initData()
    }

    private fun ActivityGomokuHomeBinding.initView() {
        // On low-end devices the static background is shown and the content appears at once, with
        // no animation view.
        if (DeviceUtils.isLowEndDevice()) {
            clContent.visibility = View.VISIBLE
            lavBattle.visibility = View.GONE
            battleContentBg.visibility = View.VISIBLE
        } else {
            battleContentBg.visibility = View.GONE
            lavBattle.visibility = View.VISIBLE
            // 延时显示内容区域
            Handler(Looper.getMainLooper()).apply {
                postDelayed({
                    clContent.visibility = View.VISIBLE
                }, 900)
            }
        }
    }

    private fun ActivityGomokuHomeBinding.initData() {
        http<GomokuHomeModel> {
            url = GoHttpConsts.GOMOKU_HOME_DATA
            scope = lifecycleScope
            // The binding is passed in so that the success handler can fill this screen's views.
            onSuccess(GomokuHomeInitDataBindLambda(this@initData))
        }
    }

    override fun onResume() {
        super.onResume()
        if (mNeedRefreshData) {
            mBinding.initData()
            mNeedRefreshData = false
        }

        // The rematch event may arrive while the screen is in the background, so it is deferred
        // until now. Replaying the click reuses the whole match flow, including cancelling any
        // earlier request.
        if (mNeedRematch) {
            mBinding.btnStartMatch.performClick()
            mNeedRematch = false
        }
    }

    override fun ActivityGomokuHomeBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }

        tvRecord.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "对局记录")
            startActivity(Intent(this@GomokuHomeActivity, GomokuRecordActivity::class.java))
        }

        tvRules.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "规则")
            RulesDialog.show(supportFragmentManager, "规则说明", getString(R.string.gomoku_rules))
        }

        btnRanking.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "排行榜")
            startActivity(Intent(this@GomokuHomeActivity, GomokuRankingActivity::class.java))
        }

        btnStartMatch.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "匹配对手")
            // 取消之前的请求
            mJob?.cancel()
            mJob = http<String> {
                url = GoHttpConsts.GOMOKU_RECENT_GAME
                scope = lifecycleScope
                timeout = 1000L
                onSuccess(GomokuHomeActivitySetListenersRecentGameSuccessClosure(this@GomokuHomeActivity))
                onFailure(GomokuHomeActivitySetListenersRecentGameFailureClosure(this@GomokuHomeActivity))
            }.job
        }
    }

    /**
     * The flag is set before the jump so that the home data is reloaded when the user returns.
     */
    internal fun startGamingPage(gameId: String) {
        mNeedRefreshData = true
        JumpRouterManager.getInstance().startGamingPage(gameId, "gomoku")
    }

    override fun readIntent() {
    }

    override fun getLogPageName(): String {
        return "五子棋棋力晋升页"
    }

    @Subscribe
    fun onEvent(event: String) {
        // Any other string event is ignored.
        when (event) {
            "event_class_battle_rematch" -> {
                mNeedRematch = true
            }
        }
    }
}
