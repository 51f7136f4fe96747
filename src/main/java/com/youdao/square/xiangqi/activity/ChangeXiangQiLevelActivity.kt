/*
 * Runs a two-step xiangqi level picker in one activity class. The first launch shows the layer of
 * level buttons. Tapping one starts a new instance of this activity with the step flag set and the
 * chosen level, which then shows that level's title image and a submit button. The step and the
 * level pass between instances only through intent extras, which readIntent loads before
 * initBinding builds the view. Submitting posts the level and then opens the home activity,
 * whether the request succeeds or fails.
 */
package com.youdao.square.xiangqi.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.ui.Toaster
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.databinding.ActivityXiangqiChangeLevelBinding
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat

/**
 *@description:象棋切换等级页
 */
class ChangeXiangQiLevelActivity :
    BaseActivity<ActivityXiangqiChangeLevelBinding>() {
    companion object {
        const val TAG = "ChangeXiangQiLevelActivity"
        const val IS_SELECT_XIANGQI_LEVEL_SECOND_STEP = "is_select_xiangqi_level_second_step"
        const val SELECTED_XIANGQI_LEVEL = "selected_xiangqi_level"
        const val LEVEL_FIRST = 14
        const val LEVEL_SECOND = 11
        const val LEVEL_THIRD = 7
        const val LEVEL_FOURTH = 3
    }

    private var isSecondStep = false // 是否为第二步，最开始的为第一步，单击等级后为第二步
    private var selectedXiangqiLevel = LEVEL_FIRST // 选择的象棋的等级

    /**
     * This must run before initBinding, because initView and getLogPageName branch on these two
     * fields. If the extras are missing, the screen falls back to the first step with LEVEL_FIRST.
     */
    override fun readIntent() {
        isSecondStep = intent.getBooleanExtra(IS_SELECT_XIANGQI_LEVEL_SECOND_STEP, false)
        selectedXiangqiLevel = intent.getIntExtra(SELECTED_XIANGQI_LEVEL, LEVEL_FIRST)
    }

    override fun ActivityXiangqiChangeLevelBinding.initBinding(savedInstanceState: Bundle?) {
        initView()
    }

    override fun ActivityXiangqiChangeLevelBinding.setListeners() {
        /**
         * 切换等级 单击各个等级事件
         */
        ivFirstLevel.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "入门棋友")
            jumpToSecondStep(LEVEL_FIRST)
        }
        ivSecondLevel.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "普通棋友")
            jumpToSecondStep(LEVEL_SECOND)
        }
        ivThirdLevel.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "资深棋友")
            jumpToSecondStep(LEVEL_THIRD)
        }
        ivFourthLevel.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "专业棋友")
            jumpToSecondStep(LEVEL_FOURTH)
        }

        /**
         * 单击返回按钮逻辑
         */
        ivBack.setOnValidClickListener {
            // The same icon logs a different label on each step. RESULT_OK is set only on the
            // first step, so the launcher gets RESULT_OK only when the picker closes from its
            // entry step. On the second step, finishing reveals the first-step instance beneath.
            LogUtils.click(getLogPageName(), if (isSecondStep) "上一步" else "返回首页")
            if (!isSecondStep){
                setResult(RESULT_OK)
            }
            finish()
        }

        /**
         * 单击"去解锁"事件，提交所选等级后返回首页
         */
        btnToUnlock.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "去解锁")
            http<String> {
                url = XiangQiHttpConsts.XIANGQI_CHANGE_LEVEL
                method = NetworkRequest.Method.POST_JSON // 控制为application/json格式
                // The server gets the chosen constant plus four, as a string. For example,
                // LEVEL_FIRST (14) sends "18" and LEVEL_FOURTH (3) sends "7".
                params = mutableMapOf("level" to (selectedXiangqiLevel + 4).toString())
                onSuccess {
                    Toaster.show("解锁成功")
                    backToGoHome()
                }
                // A failure is logged and shown in a toast, but it still opens home just as a
                // success does.
                onFailure { code, errMsg ->
                    Logcat.d("ChangeXiangQiLevelActivity", "code: $code, msg: $errMsg")
                    Toaster.show("解锁失败")
                    backToGoHome()
                }
            }
        }
    }


    private fun initView() {
        // Exactly one of the two sections is visible, chosen by the step flag.
        mBinding.layer.visibility = if (!isSecondStep) View.VISIBLE else View.GONE
        mBinding.llSecondStep.visibility = if (isSecondStep) View.VISIBLE else View.GONE

        if (isSecondStep){ // 根据所选等级，头部设置不同的图片
            // The title width is set in screen-adapted points before the image loads. The cast
            // requires ivTitle to have FrameLayout layout params.
            mBinding.ivTitle.layoutParams = (mBinding.ivTitle.layoutParams as FrameLayout.LayoutParams).apply {
                width = AdaptScreenUtils.pt2Px(207f)
            }
            when (selectedXiangqiLevel) {
                LEVEL_FIRST -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_change_level_first)
                        .into(mBinding.ivTitle)
                }
                LEVEL_SECOND -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_change_level_second)
                        .into(mBinding.ivTitle)
                }
                LEVEL_THIRD -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_change_level_third)
                        .into(mBinding.ivTitle)
                }
                else -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_change_level_fourth)
                        .into(mBinding.ivTitle)
                }
            }
        }
        // This runs on both steps. With level 7, the text reads "7级棋士".
        mBinding.tvSelectedLevel.text = "%d级棋士".format(selectedXiangqiLevel)
    }


    /**
     * 单击事件处理，只能进入第二步
     */
    private fun jumpToSecondStep(level: Int) {
        // The caller's extras are added first, so the step flag and the tapped level replace any
        // they carry. The level buttons sit in the first-step layer, which is hidden on the second
        // step.
        startActivity(
            Intent(mContext, ChangeXiangQiLevelActivity::class.java)
                .putExtras(intent.getExtras() ?: Bundle())
                .putExtra(IS_SELECT_XIANGQI_LEVEL_SECOND_STEP, true)
                .putExtra(SELECTED_XIANGQI_LEVEL, level)
        )
    }


    /**
     * 返回首页
     */
    private fun backToGoHome() {
        // Passing the current intent copies all its extras into the home intent, including the
        // step flag and the level.
        val intent = Intent(mContext, XiangQiHomeActivity::class.java).apply {
            putExtras(getIntent())
        }
        startActivity(intent)
    }

    override fun getLogPageName(): String {
        return if (isSecondStep) "棋力选择等级页" else "中象定级页"
    }

    /**
     * This mirrors the back icon: the result is set only on the first step, before the default
     * back handling finishes the activity.
     */
    override fun onBackPressed() {
        if (!isSecondStep){
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }
}
