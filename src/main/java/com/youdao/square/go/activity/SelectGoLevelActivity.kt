/*
 * Runs a two-step picker for a starting Go level inside a single activity class. The first step
 * shows four level images, and tapping one starts a new instance of this activity with the
 * second-step flag and the chosen level (25, 20, 15 or 10) in its intent. initView relies on
 * isSecondStep and selectedGoLevel having been read from the intent already, because they decide
 * which step's container is visible and which title image and label appear. On the second step,
 * the unlock button sends the level to the server and then opens the Go home screen, whether or
 * not the request succeeded.
 */
package com.youdao.square.go.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.R
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.ActivitySelectGoLevelBinding
import com.youdao.square.ui.Toaster

/**
 * <pre>
 *     @desc 选择初始围棋等级页
 * </pre>
 */
class SelectGoLevelActivity : BaseBindingActivity() {

    /**
     * Stays false on the first step and is set only from the intent.
     */
    private var isSecondStep = false
    /**
     * Used when the intent carries no level; it also picks the label and decides the new-level
     * flag passed home.
     */
    private var selectedGoLevel = 25

    private lateinit var mContext: Context
    private var mBinding: ActivitySelectGoLevelBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_go_level
    }

    override fun readIntent() {
        isSecondStep = intent.getBooleanExtra(IS_SELECT_GO_LEVEL_SECOND_STEP, false)
        selectedGoLevel = intent.getIntExtra(SELECTED_GO_LEVEL, 25)
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // The cast throws if the base class supplies a binding of another type.
        mBinding = binding as ActivitySelectGoLevelBinding
        mContext = this
        initView()
    }

    override fun setListeners() {
    }

    override fun getLogPageName(): String {
        // Also serves as the page name for every click log on this screen.
        return if (isSecondStep) "对应等级" else "棋力选择"
    }

    private fun initView() {
        mBinding?.let {
            // The two containers always get opposite visibility, so only one step is shown.
            it.clFirstStep.visibility = if (isSecondStep) View.GONE else View.VISIBLE
            it.clSecondStep.visibility = if (isSecondStep) View.VISIBLE else View.GONE

            // Each image maps to one level, from 25 down to 10 as the images go from first to
            // fourth.
            it.ivGoFirst.setOnValidClickListener {
                jumpToSecondStep(25)
            }
            it.ivGoSecond.setOnValidClickListener {
                jumpToSecondStep(20)
            }
            it.ivGoThird.setOnValidClickListener {
                jumpToSecondStep(15)
            }
            it.ivGoFourth.setOnValidClickListener {
                jumpToSecondStep(10)
            }

            it.tvBack.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "上一步")
                // jumpToSecondStep does not finish the first-step instance, so finishing here
                // shows it again.
                finish()
            }

            it.btnUnlock.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "去解锁")

                // 更改候选等级
                RetrofitManager.getInstance().getResponseToString(String.format(GoHttpConsts.GO_CHANGE_LEVEL, selectedGoLevel.toString()),
                    YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                        override fun onSuccess(response: String) {
                            // Both the checker's success and failure callbacks lead home; only the
                            // toast text differs.
                            ResultChecker.check(response, {
                                Toaster.show("解锁成功")
                                backToGoHome()
                            }, { _: String, _: String ->
                                Toaster.show("解锁失败")
                                backToGoHome()
                            })
                        }

                        // A network failure also goes home with the same extras.
                        override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
                            Toaster.show("解锁失败")
                            backToGoHome()
                        }
                    })
            }

            // Any level other than 25, 20 or 15 falls to the else branch, so an intent carrying 12
            // would show 10K.
            when (selectedGoLevel) {
                25 -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_go_level_first)
                        .into(it.tvSecondTitle)
                    it.tvGoLevel.text = "25K"
                }
                20 -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_go_level_second)
                        .into(it.tvSecondTitle)
                    it.tvGoLevel.text = "20K"
                }
                15 -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_go_level_third)
                        .into(it.tvSecondTitle)
                    it.tvGoLevel.text = "15K"
                }
                else -> {
                    Glide.with(mContext)
                        .load(R.drawable.tv_go_level_fourth)
                        .into(it.tvSecondTitle)
                    it.tvGoLevel.text = "10K"
                }
            }
        }
    }

    private fun jumpToSecondStep(goLevel: Int) {
        LogUtils.click(
            getLogPageName(), when (goLevel) {
                25 -> "初级小白"
                20 -> "入门选手"
                15 -> "普通玩家"
                else -> "资深玩家"
            }
        )

        val intent = Intent(mContext, SelectGoLevelActivity::class.java)
        intent.putExtra(IS_SELECT_GO_LEVEL_SECOND_STEP, true)
        intent.putExtra(SELECTED_GO_LEVEL, goLevel)
        // These extras are copied after the two puts, so matching keys already in the current
        // intent would overwrite them.
        intent.putExtras(getIntent().extras ?: Bundle())
        startActivity(intent)
    }

    /**
     * Because super is not called, the system back action never closes the page; only tvBack or
     * the unlock result leaves it.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * This activity is not finished here, so it stays on the back stack below the home screen.
     */
    fun backToGoHome() {
        val intent = Intent(mContext, GoHomeActivity::class.java)
        // 25 and 20 give true, while 15 and 10 give false.
        intent.putExtra(SELECTED_LEVEL_IS_NEW, selectedGoLevel >= 20)
        // The current intent's step flag and level are forwarded to the home screen as well.
        intent.putExtras(getIntent().extras ?: Bundle())
        startActivity(intent)
    }

    companion object {
        const val IS_SELECT_GO_LEVEL_SECOND_STEP = "is_select_go_level_second_step"
        const val SELECTED_GO_LEVEL = "selected_go_level"

        const val SELECTED_LEVEL_IS_NEW = "selected_level_is_new"
    }
}
