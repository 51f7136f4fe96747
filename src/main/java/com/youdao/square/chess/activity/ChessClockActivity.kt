/*
 * Runs a two-sided chess clock: a ClockModel held in LiveData stores white's and black's remaining
 * milliseconds, and a round value of 1 or 0 picks which side's coroutine counts down. Tapping a
 * side's panel adds that side's increment and hands the turn to the other side, while the pause
 * button flips a paused/counting flag that separate observer closures react to. Each tick from a
 * countdown flow passes through updateTime, which writes the time back into the model and redraws
 * it, so a restarted side resumes from its stored value. The model is restored from preferences at
 * creation and saved again in onDestroy.
 */
package com.youdao.square.chess.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.ActivityChessClockBinding
import com.youdao.square.chess.dialog.ChessClockRulesDialog
import com.youdao.square.chess.dialog.ClockTimePickerDialog
import com.youdao.square.chess.model.ClockModel
import com.youdao.square.ui.SquareDialog
import com.youdao.tools.PreferenceUtil
import com.youdao.ydplayerview.audio.AudioPoolManager
import com.youdao.yjson.YJson
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * @Description 棋钟页面
 */
class ChessClockActivity : BaseActivity<ActivityChessClockBinding>() {

    /**
     * One countdown job per side; each is null until that side first starts counting, and is set
     * back to null whenever a new model is applied.
     */
    internal var mBlackJob: Job? = null
    internal var mWhiteJob: Job? = null
    /**
     * 1 means white's clock runs and 0 means black's, matching the check in startCountDown.
     */
    internal var mCurrentRound = MutableLiveData(1)
    internal var mClockModel = MutableLiveData(ClockModel())
    /**
     * True means paused, since STATUS_PAUSE is true.
     */
    private var mCurrentStatus = MutableLiveData<Boolean>(STATUS_PAUSE)

    override fun getLogPageName(): String =
        "棋钟页"

    override fun readIntent() {

    }

    @SuppressLint("SetTextI18n")
    override fun ActivityChessClockBinding.initBinding(savedInstanceState: Bundle?) {
        // Fires whenever a model is set, including after reset(), so every new model stops both
        // clocks, pauses, and redraws both times and the title from scratch.
        mClockModel.observe(this@ChessClockActivity) { clockModel ->
            clockModel?.run {
                // Inside run the receiver is the ClockModel, so this calls the model's own reset,
                // not the activity's.
                reset()
                // 初始化时停止计时
                mWhiteJob?.cancel()
                mBlackJob?.cancel()
                mWhiteJob = null
                mBlackJob = null
                mCurrentStatus.value = STATUS_PAUSE
                this@ChessClockActivity.mCurrentRound.value = mCurrentRound

                updateCountDown(this@initBinding.tvWhiteTime, mWhiteTime)
                updateCountDown(this@initBinding.tvBlackTime, mBlackTime)

                this@initBinding.tvTitle.text = getRoundTitle()

            }
        }
        mCurrentRound.observe(this@ChessClockActivity, ChessClockActivityInitBindingCurrentRoundObserverClosure(this, this@ChessClockActivity))
        mCurrentStatus.observe(this@ChessClockActivity, ChessClockActivityInitBindingCurrentStatusObserverClosure(this, this@ChessClockActivity))

        // The stored text is written from ClockModel.toString in onDestroy, so that output must be
        // something YJson.getObj can parse; a null parse falls back to a default model.
        val preStr = PreferenceUtil.getString(PRE_CUR_CLOCK_KEY, "")
        mClockModel.value = YJson.getObj(preStr, ClockModel::class.java) ?: ClockModel()

        apply {
            // Both panels start disabled.
            flWhite.isEnabled = false
            flBlack.isEnabled = false
            ivPause.isSelected = STATUS_COUNTING
        }
    }

    private fun updateCountDown(timeView: TextView, second: Long) {
        // The argument is in milliseconds. For example, 3725000 gives 1 hour, 2 minutes, 5 seconds
        // and shows "1:02:05", while 75000 shows "1:15".
        val totalSeconds = second / 1000
        val hour = (totalSeconds / 60 / 60).toInt()
        val minute = (totalSeconds / 60 % 60).toInt()
        val seconds = (totalSeconds % 60).toInt()
        // Tenths of a second: 9350 gives 93 % 10 = 3.
        val millSecond = second / 100 % 10
        timeView.setTextColor(Color.parseColor(if (timeView.id == R.id.tv_white_time) "#804F46" else "#FFF5DF"))
        timeView.text = when {
            hour > 0 -> "%d:%02d:%02d".format(hour, minute, seconds)
            // Under ten seconds the format switches to seconds and tenths in orange, so 9350 shows
            // "9.3"; this overrides the side color set just above.
            seconds < 10 && minute <= 0 -> {
                timeView.setTextColor(Color.parseColor("#FF6F40"))
                "%d.%d".format(seconds, millSecond)
            }
            else -> "%d:%02d".format(minute, seconds)
        }
    }

    override fun ActivityChessClockBinding.setListeners() {
        ivBack.setOnValidClickListener { finish() }
        // 设置对局状态
        ivPause.setOnValidClickListener {
            LogUtils.click(getLogPageName(), if (mCurrentStatus.value == STATUS_PAUSE) "棋钟开始计时" else "棋钟暂停计时")
            // The !! relies on the status LiveData always holding a value, as it is created with
            // STATUS_PAUSE.
            mCurrentStatus.value = !mCurrentStatus.value!!
        }
        // 白方点击后切换到黑方
        flWhite.setOnValidClickListener {
            // The increment is applied before the turn passes, so it goes to the side that just
            // moved.
            addTime(true)
            mCurrentRound.value = 0
            AudioPoolManager.play(assets.openFd("chess_clock_click.mp3"), false, lifecycle)
        }
        // 黑方点击后切换到白方
        flBlack.setOnValidClickListener {
            addTime(false)
            mCurrentRound.value = 1
            AudioPoolManager.play(assets.openFd("chess_clock_click.mp3"), false, lifecycle)
        }
        // 规则说明
        ivClockDesc.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "棋钟说明")
            ChessClockRulesDialog.show(supportFragmentManager)
        }
        // 重置设置
        ivClockReset.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "棋钟重置")
            // Confirming runs the reset closure, which gets this activity.
            SquareDialog(mContext).setMessage("确认重置时间吗？")
                .setPositiveButton("确认", listener = ChessClockActivitySetListenersResetConfirmClosure(this@ChessClockActivity))
        }
        // 设置
        ivClockSetting.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "棋钟设置")
            // The current model is passed in so the picker can start from it; the picked result is
            // handled by the closure.
            ClockTimePickerDialog.show(mClockModel.value, supportFragmentManager, ChessClockActivitySetListenersTimePickedClosure(this@ChessClockActivity))
        }
    }

    /**
     * 计时中且本方还有剩余时间时，点击为本方加时
     */
    private fun addTime(whiteMove: Boolean) {
        mClockModel.value?.run {
            if (whiteMove) {
                // The increment is skipped while paused or once that side has no time left. For
                // example, 30000 plus an increment of 5000 becomes 35000 and shows "0:35".
                if (mCurrentStatus.value != STATUS_PAUSE && mWhiteTime > 0) {
                    mWhiteTime += mAddTime
                    updateCountDown(mBinding.tvWhiteTime, mWhiteTime)
                }
            } else {
                if (mCurrentStatus.value != STATUS_PAUSE && mBlackTime > 0) {
                    mBlackTime += mAddTime
                    updateCountDown(mBinding.tvBlackTime, mBlackTime)
                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    internal fun startCountDown(currentRound: Int) {
        // 当前该白方计时
        if (currentRound == 1) {
            // The other side's job is cancelled first so only one clock runs at a time.
            mBlackJob?.cancel()
            // The flow starts from the model's stored remaining time, which updateTime keeps
            // current; the !! throws if the model is null.
            mWhiteJob = launch { createCountDownFlow(mClockModel.value?.mWhiteTime!!).collect(ChessClockActivityStartCountDownWhiteTickClosure(this@ChessClockActivity)) }
        } else {
            mWhiteJob?.cancel()
            mBlackJob = launch { createCountDownFlow(mClockModel.value?.mBlackTime!!).collect(ChessClockActivityStartCountDownBlackTickClosure(this@ChessClockActivity)) }
        }
    }


    /**
     * 倒计时更新
     */
    internal fun updateTime(time: Long, white: Boolean) {
        when (time) {

            // The negative tag values trigger sounds only and leave both stored times untouched.
            CLOCK_FINISH_TAG -> {
                AudioPoolManager.play(assets.openFd("chess_clock_finish.mp3"), false, lifecycle)
            }
            CLOCK_LAST_TEN_SECOND_TAG -> {
                AudioPoolManager.play(assets.openFd("chess_clock_time_out.mp3"), false, lifecycle)
            }
            else -> {
                if (white) {
                    mClockModel.value?.mWhiteTime = time
                    updateCountDown(mBinding.tvWhiteTime, time)
                } else {
                    mClockModel.value?.mBlackTime = time
                    updateCountDown(mBinding.tvBlackTime, time)
                }
            }
        }
    }

    /**
     * 重置时间
     */
    internal fun reset() {
        // Setting the LiveData value makes the model observer run again, stopping the clocks and
        // redrawing; a null result leaves the observer's body skipped.
        mClockModel.value = mClockModel.value?.reset()
    }

    /**
     * 根据执棋方创建计时器
     */
    private fun createCountDownFlow(time: Long): Flow<Long> = flow(ChessClockActivityCreateCountDownFlowClosure(AtomicReference<Long?>(time)))

    override fun onDestroy() {
        // Saved before super.onDestroy so the next launch can restore it in initBinding.
        PreferenceUtil.putString(PRE_CUR_CLOCK_KEY, mClockModel.value?.toString())
        super.onDestroy()

    }

    companion object {
        private const val STATUS_PAUSE = true
        private const val STATUS_COUNTING = false
        private const val PRE_CUR_CLOCK_KEY = "pre_cur_clock_key"
        /**
         * These tags are negative so they stay apart from the non-negative remaining times handled
         * in updateTime.
         */
        private const val CLOCK_FINISH_TAG = -1L//计时结束
        private const val CLOCK_LAST_TEN_SECOND_TAG = -2L
    }
}
