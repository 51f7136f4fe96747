/*
 * Shows the player's current chess rank medal and the next one, both fetched from the server, and
 * starts matchmaking. initControls calls initView, whose request parses a BattleMedalModel and
 * hands it to setData. setData stores the medal id, writes elo into UserInfo and broadcasts it,
 * then chooses setMaxData for the top tier or setCustomData otherwise. isFirstLoad lets the
 * entrance animation run once per activity instance. isClickMatchBtn is set just before
 * MatchingDialogActivity opens, so that onResume refetches the state on return; both the start
 * button and a "rematch_event" string on the EventBus lead into that same matching path.
 */
package com.youdao.square.chess.activity

import android.animation.ValueAnimator.INFINITE
import android.animation.ValueAnimator.REVERSE
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.OvershootInterpolator
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.logstats.util.NetworkUtil
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.chess.databinding.ActivityChessBattleBinding
import com.youdao.square.chess.model.BattleMedalModel
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @des 国象段位对战页面
 */

class ChessBattleActivity : BaseBindingActivity() {

    companion object {
        const val TAG = "ChessBattleActivity"
        /**
         * onEvent compares String posts against this value; every other String event it receives
         * is ignored.
         */
        const val REMATCH_EVENT = "rematch_event"
    }

    private lateinit var mContext: Context
    private var mBinding: ActivityChessBattleBinding? = null
    private var isFirstLoad = true
    /**
     * Stays 1 until server data arrives, and is sent to MedalRecordActivity as the
     * CURRENT_MEDAL_ID extra.
     */
    private var mCurrentMedalId = 1L
    private var isClickMatchBtn = false//标记是否在匹配vs，在展示后回退的情况下需要刷新金币数

    override fun getLayoutId(): Int = R.layout.activity_chess_battle

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as ActivityChessBattleBinding
        mContext = this
        initView()
        // Hooks this activity into the default EventBus so the @Subscribe method onEvent can
        // receive String posts.
        EventBus.getDefault().registerOnCreate(this)
    }

    private fun initView() {
        // Runs at start and again from onResume after matching, and each success overwrites the
        // views. Failures are only logged, so the views keep whatever they showed before.
        RetrofitManager.getInstance()
            .getResponseToString(
                ChessHttpConsts.CHESS_BATTLE_MEDAL_STATE,
                YDAccountInfoManager.getInstance().cookieHeader,
                object : MyCallback<String>() {
                    override fun onSuccess(response: String) {
                        // The success lambda parses the payload. A null parse result skips setData
                        // without any message, and error codes are only logged.
                        ResultChecker.check(response, {
                            Logcat.d(TAG, it)
                            YJson.getObj(it, BattleMedalModel::class.java)?.let { battleMedalModel ->
                                setData(battleMedalModel)
                            }
                        }, { code, msg ->
                            Logcat.d(TAG, "请求失败 $code, $msg")
                        })
                    }

                    override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
                        Logcat.d(TAG, "请求失败")
                    }
                }
            )
    }

    /**
     * Records whether the max-tier layout is already applied, so the translation reset in
     * setMaxData runs only on entering the top tier; setCustomData clears it.
     */
    private var isMaxMedal = false
    fun setData(battleMedalModel: BattleMedalModel) {
        // A missing curMedal falls back to id 1, the same default the field starts with.
        mCurrentMedalId = battleMedalModel.curMedal?.id ?: 1
        //更新用户的elo值
        battleMedalModel.elo?.let {
            UserInfo.getInstance(mContext).elo = it
            UserInfo.getInstance(mContext).saveToSp()
            // Other subscribers react to the plain string "user_elo_change"; this activity's
            // onEvent also receives it but ignores it.
            EventBus.getDefault().post("user_elo_change")
        }
        // The top tier needs both medal 14 and 4 stars. For example, id 14 with star 3 still goes
        // to setCustomData and shows a next medal.
        if (mCurrentMedalId == 14L && battleMedalModel.curMedal?.star == 4) {
            //最高等级
            setMaxData(battleMedalModel)
        } else {
            //未满级
            setCustomData(battleMedalModel)
        }
    }

    private fun setCustomData(battleMedalModel: BattleMedalModel) {
        isMaxMedal = false
        mBinding?.apply {
            val curId = battleMedalModel.curMedal?.id ?: 1L
            Glide.with(mContext).load(getMedalRes(curId))
                .into(ivCurMedal)
            val nextId = battleMedalModel.nextMedal?.id ?: 1L
            Glide.with(mContext).load(getMedalRes(nextId))
                .into(ivNextMedal)
            val game = battleMedalModel.promotionCurrent ?: 0
            val elo = battleMedalModel.elo ?: 100
            // permitLose == true counts games played, while false or null counts wins. The same
            // flag picks the matching promotion text below.
            tvCurrentGameCount.text = if (battleMedalModel.permitLose == true) {
                "已下${game}局  等级${elo}分"
            } else {
                "已累计胜${game}局  等级${elo}分"
            }
            tvNextMedalDesc.text = if (battleMedalModel.permitLose == true) {
                "累计下棋${battleMedalModel.promotionTotal}局 可晋升"
            } else {
                "新累计获胜${battleMedalModel.promotionTotal}局 可晋升"
            }
            //星级
            val curStar = battleMedalModel.curMedal?.star ?: -1
            // A missing star becomes -1 and hides the star view rather than loading an ic_star
            // resource outside 1..4.
            if (curStar !in 1..4) {
                ivCurStar.visibility = GONE
            } else {
                ivCurStar.visibility = VISIBLE
                Glide.with(mContext).load(getStarRes(curStar))
                    .into(ivCurStar)
            }
            val nextStar = battleMedalModel.nextMedal?.star ?: -1
            if (nextStar !in 1..4) {
                ivNextStar.visibility = GONE
            } else {
                ivNextStar.visibility = VISIBLE
                Glide.with(mContext).load(getStarRes(nextStar))
                    .into(ivNextStar)
            }
            // Only the first load animates; later refreshes just swap images and text in place.
            initAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only after returning from matching, because a match may have changed coins,
        // elo and medal, and clears the flag so a plain resume does nothing.
        if (isClickMatchBtn) {
            EventBus.getDefault().post("user_coin_change")
            initView()
            isClickMatchBtn = false
        }
    }

    private fun setMaxData(battleMedalModel: BattleMedalModel) {
        mBinding?.apply {
            val curId = battleMedalModel.curMedal?.id ?: 1L
            Glide.with(mContext).load(getMedalRes(curId))
                .into(ivCurMedal)
            //星级
            val curStar = battleMedalModel.curMedal?.star ?: -1
            if (curStar !in 1..4) {
                ivCurStar.visibility = GONE
            } else {
                ivCurStar.visibility = VISIBLE
                Glide.with(mContext).load(getStarRes(curStar))
                    .into(ivCurStar)
            }
            //满级时下个段位和箭头不可见
            flNextMedal.visibility = INVISIBLE
            tvNextMedalDesc.visibility = GONE
            ivArrow.visibility = GONE
            tvCurrentGameCount.setPadding(0, 0, 0, 0)
            val elo = battleMedalModel.elo ?: 100
            tvCurrentGameCount.text = "等级${elo}分"
            tvCurrentGameCount.visibility = VISIBLE
            //满级动效
            if (!isMaxMedal) {
                // initAnimation leaves flCurMedal and tvCurrentGameCount shifted 340pt left. This
                // moves them back to 0 when the top tier is reached after a non-max load; on a
                // first load already at max they are at 0, so nothing visibly moves.
                ViewAnimator.animate(flCurMedal)
                    .translationX(0f)
                    .duration(500L)
                    .andAnimate(tvCurrentGameCount)
                    .translationX(0f)
                    .duration(500L)
                    .start()
                    .attachLifecycle(this@ChessBattleActivity)
                isMaxMedal = true
            }
            // On a first load at max tier, both the reset above and this entrance animation are
            // started.
            if (isFirstLoad) {
                isFirstLoad = false
                ViewAnimator.animate(flCurMedal)
                    .scale(0f, 1f)
                    .duration(500L)
                    .interpolator(OvershootInterpolator())
                    .andAnimate(tvCurrentGameCount)
                    .alpha(0f, 1f).duration(500L)
                    .onStop { btnStartBattle.visibility = VISIBLE }
                    .thenAnimate(btnStartBattle)
                    .scale(0.9f, 1.1f)
                    .duration(1000L)
                    .repeatMode(REVERSE)
                    .repeatCount(INFINITE)
                    .start()
                    .attachLifecycle(this@ChessBattleActivity)
            }

        }
    }

    private fun initAnimation() {
        if (isFirstLoad) {
            mBinding?.let {
                isFirstLoad = false
                // The sequence: the current medal pops in; it and the count text then slide 340pt
                // left; onStop reveals the next-medal views; the next medal pops in while both
                // texts fade in; finally the start button appears and pulses between 0.9 and 1.1
                // indefinitely. attachLifecycle ties the chain to this activity.
                ViewAnimator.animate(it.flCurMedal)
                    .scale(0f, 1f)
                    .duration(500L)
                    .interpolator(OvershootInterpolator())
                    .thenAnimate(it.flCurMedal)
                    .translationX(0f, AdaptScreenUtils.pt2Px(-340f).toFloat())
                    .duration(500L)
                    .andAnimate(it.tvCurrentGameCount)
                    .translationX(0f, AdaptScreenUtils.pt2Px(-340f).toFloat())
                    .duration(500L)
                    .onStop {
                        // These views become visible only after the slide, so the next medal never
                        // overlaps the current one mid-move.
                        it.ivArrow.visibility = VISIBLE
                        it.flNextMedal.visibility = VISIBLE
                        it.tvNextMedalDesc.visibility = VISIBLE
                        it.tvCurrentGameCount.visibility = VISIBLE
                    }
                    .thenAnimate(it.flNextMedal)
                    .scale(0f, 1f)
                    .duration(500L)
                    .interpolator(OvershootInterpolator())
                    .andAnimate(it.tvCurrentGameCount)
                    .alpha(0f, 1f).duration(500L)
                    .andAnimate(it.tvNextMedalDesc)
                    .alpha(0f, 1f).duration(500L)
                    .onStop {
                        // The button becomes visible just before its endless pulse begins, so it
                        // is never clickable while hidden by the intro.
                        it.btnStartBattle.visibility = VISIBLE
                    }
                    .thenAnimate(it.btnStartBattle)
                    .scale(0.9f, 1.1f)
                    .duration(1000L)
                    .repeatMode(REVERSE)
                    .repeatCount(INFINITE)
                    .start()
                    .attachLifecycle(this@ChessBattleActivity)
            }
        }
    }

    override fun setListeners() {
        mBinding?.apply {
            ivBack.setOnValidClickListener { finish() }
            // Passes the last medal id set by setData, or 1 if no data has loaded yet.
            btnMedalRecord.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "国象称号记录")
                startActivity(
                    Intent(mContext, MedalRecordActivity::class.java)
                        .putExtra("CURRENT_MEDAL_ID", mCurrentMedalId)
                )
            }
            btnStartBattle.setOnValidClickListener {
                startChessMatching()
            }
        }
    }

    private fun startChessMatching() {
        // Checked before the flag is set, so an offline tap does not trigger a refetch in
        // onResume.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            Toaster.show("网络已断开，请检查网络设置")
            return
        }
        // Must be set before startActivity, because onResume runs when the matching screen closes.
        isClickMatchBtn = true
        startActivity(Intent(mContext, MatchingDialogActivity::class.java))
    }

    override fun getLogPageName() = "国象升级对战页"

    override fun readIntent() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {
        // A rematch request posted elsewhere runs the same offline check and matching launch as
        // the start button.
        if (result == REMATCH_EVENT) {//收到继续挑战事件，开始匹配流程
            startChessMatching()
        }
    }

    /**
     * Resolves a drawable by name; for example star 3 gives ic_star_3. getIdentifier returns 0
     * when no such resource exists.
     */
    private fun getStarRes(imgIndex: Int) =
        resources.getIdentifier("ic_star_$imgIndex", "drawable", packageName)

    /**
     * Same lookup for medals; for example medal id 14 resolves to ic_medal_14.
     */
    private fun getMedalRes(imgIndex: Long) =
        resources.getIdentifier("ic_medal_$imgIndex", "drawable", packageName)

}
