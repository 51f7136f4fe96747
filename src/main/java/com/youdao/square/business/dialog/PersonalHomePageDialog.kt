/*
 * Shows a user's personal page as a full-screen activity with two tabs (a home page and
 * achievements), a close button and a button that opens a chess-manual page. The intent supplies
 * the viewed user id, the chess type and whether a game is in progress. readIntent stores the
 * chess type in the shared HomePageViewModel. Tab clicks only write a tag into the view model's
 * mCurTab, and the observer registered in initBinding updates the buttons and swaps fragments.
 * curChess decides whether the manual button is visible and which route code it opens.
 */
package com.youdao.square.business.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogPersonalHomePageBinding
import com.youdao.square.business.fragment.AchievementFragment
import com.youdao.square.business.fragment.HomePageFragment
import com.youdao.square.business.viewmodel.HomePageViewModel
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo

/**
 * 个人中心 dialog
 */
class PersonalHomePageDialog : BaseActivity<DialogPersonalHomePageBinding>() {

    /**
     * Each fragment is created on first use and then reused, so a fragment keeps its state while
     * it is hidden.
     */
    private var mHomePageFragment: HomePageFragment? = null
    private var mAchievementFragment: AchievementFragment? = null
    private val mHomePageViewModel: HomePageViewModel by viewModels()
    /**
     * Falls back to the logged-in user's id when the intent has no id, so the page then shows the
     * current user.
     */
    private val mUserId: String by getIntentString("intent_user_id_key", UserInfo.getInstance().userId.orEmpty())
    private val mIsPlaying: Boolean by getIntentBoolean("intent_is_playing_key", false)
    /**
     * True only when the viewed id differs from the logged-in user's id. It is read on each click,
     * not cached.
     */
    private val mIsOther: Boolean
        get() = mUserId != UserInfo.getInstance().userId

    /**
     * An explicit chess type in the intent wins; otherwise the app's current chess type is used.
     */
    override fun readIntent() {
        intent.getStringExtra("intent_chess_type_key")?.let {
            mHomePageViewModel.curChess.value = it
        } ?: run {
            mHomePageViewModel.curChess.value = SquareUtils.getCurChess()
        }
    }

    override fun DialogPersonalHomePageBinding.initBinding(savedInstanceState: Bundle?) {
        mHomePageViewModel.mCurTab.observe(this@PersonalHomePageDialog) { fragmentTag ->
            btnHomePage.isEnabled = fragmentTag == PERSON_ACHIEVEMENT_FRAGMENT_TAG
            // The button of the active tab is disabled and the other one is enabled. A tag
            // matching neither constant disables both buttons.
            btnAchievement.isEnabled = fragmentTag == PERSON_HOME_PAGE_FRAGMENT_TAG
            showFragment(fragmentTag)
        }

        mHomePageViewModel.curChess.observe(this@PersonalHomePageDialog) {
            // Only "gomoku" hides the manual button; any other value, including null, shows it.
            btnChessManual.visibility = if (it == "gomoku") View.GONE else View.VISIBLE
        }
    }

    /**
     * Any tag other than the home-page tag is treated as the achievement tab. The other fragment
     * is hidden before the chosen one is added or shown, all in a single transaction.
     */
    fun showFragment(fragmentTag: String) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (fragmentTag == PERSON_HOME_PAGE_FRAGMENT_TAG) {
            mAchievementFragment?.let {
                beginTransaction.hide(it)
            }
            if (mHomePageFragment == null) {
                mHomePageFragment = HomePageFragment.newInstance(mUserId)
                beginTransaction.add(R.id.fl_personal_container, mHomePageFragment!!, fragmentTag)
            } else {
                beginTransaction.show(mHomePageFragment!!)
            }
        } else {
            mHomePageFragment?.let {
                beginTransaction.hide(it)
            }
            if (mAchievementFragment == null) {
                mAchievementFragment = AchievementFragment.newInstance(mUserId)
                beginTransaction.add(R.id.fl_personal_container, mAchievementFragment!!, fragmentTag)
            } else {
                beginTransaction.show(mAchievementFragment!!)
            }
        }
        // Commits even after the activity state is saved, so a switch made then may be lost if the
        // activity is restored.
        beginTransaction.commitAllowingStateLoss()
    }

    override fun DialogPersonalHomePageBinding.setListeners() {
        ivClose.setOnValidClickListener {
            onBackPressed()
        }
        btnHomePage.setOnValidClickListener {
            mHomePageViewModel.mCurTab.value = PERSON_HOME_PAGE_FRAGMENT_TAG
        }
        btnAchievement.setOnValidClickListener {
            // Logs a different click event for another user's achievements than for the user's
            // own.
            if (mIsOther) {
                LogUtils.click("他人成就tab")
            } else {
                LogUtils.click("成就tab")
            }
            mHomePageViewModel.mCurTab.value = PERSON_ACHIEVEMENT_FRAGMENT_TAG
        }
        btnChessManual.setOnValidClickListener {
            // During a game the button only shows a toast and returns before any navigation.
            if (mIsPlaying){
                Toaster.show("对局中不支持查看棋谱")
                return@setOnValidClickListener
            }
            // The route code is picked from curChess, so it follows the chess type this page
            // shows; any type other than "chess" and "wq" gets 207.
            val code: Int = when (mHomePageViewModel.curChess.value) {
                "chess" -> 105
                "wq" -> 308
                else -> 207
            }
            // The same code picks both the route and the deeplink, and the viewed user id is
            // appended as a query parameter. For example, "wq" opens route 308 for mUserId.
            JumpRouterManager.getInstance().startPageWithCode(code, NetUtils.formatGetUrl(SquareUtils.getDeeplinkUrl(code), "intent_user_id_key" to mUserId))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the window is set to fill the screen again each time the
        // activity returns.
        window.attributes = window?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun showNavigationBar(): Boolean = false

    companion object {
        const val PERSON_HOME_PAGE_FRAGMENT_TAG = "person_home_page_fragment_tag"
        const val PERSON_ACHIEVEMENT_FRAGMENT_TAG = "person_achievement_fragment_tag"
    }
}
