/*
 * Shows a user's achievement medals in a list inside a status pager, fetching them over HTTP for
 * the current chess and the chosen user. Tapping a real medal opens a detail dialog. The user id
 * comes from the fragment arguments, or else the logged-in user, and the chess comes from the
 * activity-shared view model, or else SquareUtils. Data reloads on pager retry, on the
 * "event_user_achievement_change" EventBus string, and on every curChess change after the first.
 */
package com.youdao.square.business.fragment

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.adapter.PersonalMedalAdapter
import com.youdao.square.business.databinding.FragmentAchievementBinding
import com.youdao.square.business.dialog.AchievementDetailDialog
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.viewmodel.HomePageViewModel
import com.youdao.square.ui.R
import com.youdao.square.userinfo.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AchievementFragment : BaseFragment<FragmentAchievementBinding>() {
    companion object {
        private const val USER_ID_KEY = "user_id_key"

        /**
         * The userId is stored under USER_ID_KEY so that readIntent can restore it.
         */
        fun newInstance(userId: String): AchievementFragment {
            val bundle = Bundle().apply {
                putString(USER_ID_KEY, userId)
            }
            return AchievementFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * This view model is scoped to the hosting activity, so a chess chosen elsewhere in that
     * activity reaches this fragment through curChess.
     */
    private val mPersonalViewMode: HomePageViewModel by activityViewModels()
    private var isFirstEnter = true
    /**
     * Defaults to the logged-in user, or an empty string when that id is null; readIntent replaces
     * it only when the argument is present.
     */
    private var mUserId = UserInfo.getInstance().userId.orEmpty()
    private var mAdapter: PersonalMedalAdapter? = null
    private var mStatusPager: StatusPager? = null
    /**
     * The view model value wins, and SquareUtils is used only while curChess holds null.
     */
    private fun getCurChess(): String {
        return mPersonalViewMode.curChess.value ?: SquareUtils.getCurChess()
    }

    override fun readIntent() {
        mUserId = arguments?.getString(USER_ID_KEY) ?: mUserId
    }

    override fun FragmentAchievementBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@AchievementFragment)
        // initView must run before initData, because initData reaches the pager and adapter
        // through safe calls and would silently drop the first load if they were still null.
        initView()
        initData()
        observeLiveData()
    }

    @Subscribe
    fun onEvent(event: String) {
        if (event == "event_user_achievement_change") {
            initData()
        }
    }

    private fun FragmentAchievementBinding.initView() {
        mStatusPager = StatusPager.customStatusPager(mBinding.rvAllAchievement) { _, _ ->
            initData()
        }
        // The flag is true only when viewing one's own achievements. Fill-gap items ignore taps,
        // and the medal title serves as the dialog tag.
        mAdapter = PersonalMedalAdapter(mUserId == UserInfo.getInstance().userId) {
            if (!it.isFillGap) {
                AchievementDetailDialog.newInstance(getCurChess(), it.achievementId, mUserId).showAllowingStateLoss(childFragmentManager, it.title)
            }
        }.apply {
            // Builds a fixed-width, centred footer note below the medal list.
            val textView = TextView(mContext)
            textView.width = pt(950)
            textView.text = "更多成就敬请期待~"
            textView.setPadding(pt(10), pt(10), pt(10), pt(10))
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_1))
            textView.gravity = Gravity.CENTER
            textView.textSize = 12f
            setFooterView(textView)
        }
        rvAllAchievement.adapter = mAdapter
    }

    private fun initData() {
        mStatusPager?.showLoading()
        // On success the pager switches to content and the adapter data is replaced; on failure
        // the error view shows, and its retry runs initData again.
        BusinessHttpManager.getAchievement(getCurChess(), null, mUserId, {
            mStatusPager?.showContent()
            mAdapter?.setData(it)
        }, { _, _ ->
            mStatusPager?.showError()
        })
    }

    private fun observeLiveData() {
        mPersonalViewMode.curChess.observe(this) {
            // The first emission is skipped because initBinding already loaded the data
            if (isFirstEnter) {
                isFirstEnter = false
            } else {
                initData()
            }
        }
    }

    override fun FragmentAchievementBinding.setListeners() {
    }
}
