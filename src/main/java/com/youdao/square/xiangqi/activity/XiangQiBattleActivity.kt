/*
 * Shows the level-promotion home screen in either the regular mode or the jie mode, chosen by an
 * intent boolean, and from it opens rule dialogs, matchmaking or a web play page. On creation it
 * first jumps to the play page if the intent carries a game id, then fills the view from the
 * user's level data and registers with EventBus, which onDestroy undoes. When the play page
 * returns RESULT_OK, the user info is reloaded, the view is rebuilt with a short delay, a
 * level-change event is posted and, if asked, matching starts again.
 */
package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.DeviceUtils
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.constant.XiangQiUserInfo
import com.youdao.square.xiangqi.databinding.ActivityXiangqiBattleBinding
import com.youdao.square.xiangqi.dialog.XiangQiJiePlayRulesDialog
import com.youdao.square.xiangqi.dialog.XiangQiLevelRulesDialog
import com.youdao.square.xiangqi.dialog.XiangQiMatchingDialog
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class XiangQiBattleActivity : BaseActivity<ActivityXiangqiBattleBinding>() {

    companion object {
        const val IS_JIE_KEY = "IS_JIE_KEY"
        const val IS_PLAYING_GAME_ID = "is_playing_game_id"
        const val IS_FIRST_ENTER_JIE_PAGE = "is_first_enter_jie_page"
        /**
         * Used both to launch the web play page and to recognise its result in onActivityResult.
         */
        val REQUEST_XIANGQI_PLAY_CODE = abs(-303097718) //进入棋局页面的请求码
    }


    //是否是揭棋晋升Activity
    private val mIsJie by getIntentBoolean(IS_JIE_KEY, false)
    //如果现在有在进行中的对局，就直接进入对局界面
    private val mGameId by getIntentString(IS_PLAYING_GAME_ID, "")

    override fun readIntent() {
    }

    override fun getLogPageName() = if (mIsJie) "揭棋晋升首页" else "棋力晋升首页"

    override fun ActivityXiangqiBattleBinding.initBinding(savedInstanceState: Bundle?) {
        // The empty default means no game is in progress; the play page is opened before the view
        // is built, so this screen sits under it.
        if (mGameId.isNotEmpty()) {
            startXiangqiPlayPage(mGameId)
        }
        initView(this)

        EventBus.getDefault().registerOnCreate(this@XiangQiBattleActivity)
    }

    /**
     * isFirst only sets the reveal delay: 900 ms on first build, 50 ms when rebuilding after a
     * game, when the content was hidden in onActivityResult.
     */
    private fun initView(binding: ActivityXiangqiBattleBinding, isFirst: Boolean = true) {
        // Low-end devices skip lavBattle and show the content at once over the static background.
        if (DeviceUtils.isLowEndDevice()) {
            binding.clContent.visibility = View.VISIBLE
            binding.lavBattle.visibility = View.GONE
            binding.battleContentBg.visibility = View.VISIBLE
        } else {
            //延迟显示布局内容
            binding.battleContentBg.visibility = View.GONE
            binding.lavBattle.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.clContent.visibility = View.VISIBLE
            }, if (isFirst) 900 else 50)
        }

        // Runs after the delayed reveal is posted, so a finishing activity still gets that post
        // but skips the data binding and the first-entry dialog.
        if (isFinishing || isDestroyed) {
            return
        }

        binding.btnJiePlayRules.visibility = if (mIsJie) View.VISIBLE else View.GONE
        //用户信息
        val userInfo = if (mIsJie) XiangQiUserInfo.getInstance().jieqiLevel else XiangQiUserInfo.getInstance()
        userInfo?.let {
            Glide.with(mContext).load(it.medal).into(binding.ivXiangqiMedal)
            val elo = String.format("棋力值 %.1f", it.elo)
            val spannableString = SpannableStringBuilder(elo)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, elo.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // A null nextElo is treated as the top level: the bar is filled, the max-level text is
            // shown and no "/next" target is appended.
            if (it.nextElo == null) {
                binding.qiliValueProgress.progress = binding.qiliValueProgress.max
                binding.tvLevelMaxDesc.visibility = View.VISIBLE
                binding.tvElo.text = spannableString
            } else {
                // The bar measures progress within the current level. For example, minElo 1000,
                // nextElo 1200 and elo 1050.5 give max 200 and progress 50, since toInt truncates.
                // When nextElo is set, minElo and elo must be non-null or the !! calls throw.
                binding.qiliValueProgress.max = (it.nextElo!! - it.minElo!!).toInt()
                binding.qiliValueProgress.progress = (it.elo!! - it.minElo!!).toInt()
                binding.tvLevelMaxDesc.visibility = View.GONE
                // Only the appended target gets the colour span; the bold span covers just the
                // original elo text.
                spannableString.append("/${it.nextElo}",
                    ForegroundColorSpan(ContextCompat.getColor(mContext, com.youdao.square.ui.R.color.common_text_color_1)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvElo.text = spannableString
            }
        }

        Glide.with(mContext).load(
            if (mIsJie) R.drawable.tv_jie_level_promotion else R.drawable.tv_level_promotion
        ).into(binding.ivTitle)

        binding.tvDesc.text = getString(
            if (mIsJie) R.string.tv_jie_level_desc else {
                R.string.tv_level_desc
            }
        )

        // The stored flag makes the rules dialog open by itself only on the first jie-mode visit,
        // until the preference is cleared.
        if (mIsJie && PreferenceUtil.getBoolean(IS_FIRST_ENTER_JIE_PAGE, true)) {
            XiangQiJiePlayRulesDialog.newInstance().showAllowingStateLoss(supportFragmentManager, "揭棋走法")
            PreferenceUtil.putBoolean(IS_FIRST_ENTER_JIE_PAGE, false)
        }
    }

    override fun ActivityXiangqiBattleBinding.setListeners() {
        this.ivBack.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "返回")
            finish()
        }

        this.btnJiePlayRules.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "揭棋走法")
            XiangQiJiePlayRulesDialog.newInstance().showAllowingStateLoss(
                supportFragmentManager,
                "揭棋走法"
            )
        }

        this.btnLevelRules.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "等级规则")
            XiangQiLevelRulesDialog.newInstance(mIsJie)
                .showAllowingStateLoss(supportFragmentManager, "等级规则")
        }

        this.btnMatching.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "匹配对手")
            startMatching()
        }
    }

    private fun startMatching() {
        LogUtils.action("player_xiangqi_match",
            "generate_module" to "对弈",
            "game_type" to if (mIsJie) "揭棋晋升" else "棋力晋升"
        )
        // The dialog gets the mode so matching is done for the right game type.
        XiangQiMatchingDialog(mIsJie).show(this)
    }

    private fun startXiangqiPlayPage(gameId: String) {
        // The game id fills the template for the current mode.
        val url = if (mIsJie) {
            String.format(XiangQiHttpConsts.XIANGQI_JIEQI_PLAY_PAGE, gameId)
        } else {
            String.format(XiangQiHttpConsts.XIANGQI_PLAY_PAGE, gameId)
        }
        // mContext is cast to Activity because a result is needed; it arrives in onActivityResult
        // under REQUEST_XIANGQI_PLAY_CODE.
        JumpRouterManager.getInstance()
            .startWebviewActivityForResult(
                mContext as Activity,
                url,
                requestCode = REQUEST_XIANGQI_PLAY_CODE
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_XIANGQI_PLAY_CODE) {
            // Content stays hidden until the user info reload calls back and initView shows it
            // again.
            mBinding.clContent.visibility = View.GONE
            XiangQiUserInfo.updateUserInfo(mContext, {
                initView(mBinding, false)
                EventBus.getDefault().post("user_xiangqi_level_change")
                // A missing intent or a missing "rematch" extra counts as no rematch.
                if (data?.getBooleanExtra("rematch", false) == true) {
                    startMatching()
                }
            })
        }
    }

    /**
     * Gives the class a subscriber method, which EventBus requires of a registered object;
     * received strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
