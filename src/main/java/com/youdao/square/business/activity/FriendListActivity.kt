/*
 * Shows the user's friend relations in three paged lists: mutual follows, fans, and follows. A
 * first-level tab and a second-level sub tab switch between them. Both tabs are held in LiveData,
 * and their observers recompute visibility and enabled states in updateView. Each FriendAdapter is
 * created lazily on the first click of its tab and bound to a pager from FriendListViewModel,
 * except the mutual-follow list, which is built and loaded during binding setup. Pull-to-refresh
 * on that list reloads only once mLimitTime is zero or below. A posted EventBus string replays a
 * click on the saved button.
 */
package com.youdao.square.business.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.FriendAdapter
import com.youdao.square.business.databinding.ActivityFriendListBinding
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.tools.BusinessUtils
import com.youdao.square.business.tools.FriendUtils
import com.youdao.square.business.viewmodel.FriendListViewModel
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.ui.popwindow.PopWindow
import com.youdao.tools.PreferenceUtil
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 好友列表
 */
class FriendListActivity : BaseActivity<ActivityFriendListBinding>() {

    companion object {
        /**
         * Preference flag that is written as true before the guide popup is shown, so the popup
         * appears at most once while the stored preference survives.
         */
        private const val SHOWED_GUIDE_DIALOG_KEY = "showed_guide_dialog_key"

        /**
         * First-level tab values stored in mCurrentTab.
         */
        private const val EACH_FOLLOW_TAB = 0
        private const val FANS_AND_FOLLOW_TAB = 1

        /**
         * Sub tab values; they only take effect while mCurrentTab is FANS_AND_FOLLOW_TAB, because
         * isFansSubTab and isFollowSubTab check both values.
         */
        private const val FANS_SUB_TAB = 2
        private const val FOLLOW_SUB_TAB = 3
    }

    internal val mFriendsViewModel by viewModels<FriendListViewModel>()
    /**
     * Starts on the mutual-follow tab, matching initBinding, which builds only that adapter; once
     * the activity starts, the observer receives this initial value and runs updateView with it.
     */
    private val mCurrentTab = MutableLiveData(EACH_FOLLOW_TAB)
    /**
     * Defaults to the fans sub tab, which is why the first-level tab button also initialises the
     * fans adapter.
     */
    private val mCurrentSubTab = MutableLiveData(FANS_SUB_TAB)

    /**
     * These adapters stay null until their list is first opened; each init method checks for null,
     * so every adapter and its pager binding are set up only once.
     */
    internal var mFansAdapter: FriendAdapter? = null
    internal var mFollowAdapter: FriendAdapter? = null
    internal var mEachFollowAdapter: FriendAdapter? = null

    /**
     * onEvent clicks this view again when the "event_ws_success" string arrives; while it is null,
     * the event does nothing.
     */
    internal var mClickedBtn: View? = null
    /**
     * Pull-to-refresh reloads only when this is zero or below; startCountDown sets it back to 5
     * before each reload.
     */
    internal var mLimitTime = 5

    override fun readIntent() {

    }

    override fun getLogPageName(): String {
        return "好友列表页"
    }

    override fun ActivityFriendListBinding.initBinding(savedInstanceState: Bundle?) {
        // Registers the activity so that the @Subscribe onEvent method receives posted strings.
        EventBus.getDefault().registerOnCreate(this@FriendListActivity)

        showGuideDialog()

        BusinessUtils.checkNotification(this@FriendListActivity, getLogPageName())
        // Observers are attached before initEachFollowAdapter, which calls refresh; that call
        // starts the countdown, so an immediate pull-to-refresh will not reload.
        observeData(this)
        initEachFollowAdapter(this)
    }

    /**
     * 展示好友列表的引导弹窗
     * */
    private fun showGuideDialog() {
        // 本地缓存标记，是否需要展示该弹窗
        val showedGuideDialog = PreferenceUtil.getBoolean(SHOWED_GUIDE_DIALOG_KEY, false)
        // The flag is saved before the delayed post, so the popup is not offered again even if the
        // activity closes within the 500 ms delay.
        if (showedGuideDialog.not()) {
            PreferenceUtil.putBoolean(SHOWED_GUIDE_DIALOG_KEY, true)

            // 需要展示该弹窗
            mBinding.btnEachFollow.postDelayed({
                // Runs 500 ms after posting, anchored below btnEachFollow; the popup size and
                // offsets are given in pt units.
                val window = PopWindow.Builder(mContext)
                    .setView(R.layout.dialog_friend_guide)
                    .setWidthAndHeight(pt(437), pt(159))
                    .setOutsideTouchable(true)
                    .setBackGroundLevel(0.7f)
                    .create()

                window.showOnTargetBottom(mBinding.btnEachFollow, 5, pt(-100), pt(-10))
            }, 500)

        }
    }

    /**
     * Both tab observers share updateView, so a change to either tab recomputes the whole tab
     * layout.
     */
    private fun observeData(binding: ActivityFriendListBinding) {
        // 好友列表改变
        mFriendsViewModel.mFriendListData.observe(
            this,
            FriendListActivityObserverAdapterClosure(FriendListActivityObserveDataClosure(binding))
        )

        // 当前一级 tab 改变
        mCurrentTab.observe(this) {
            updateView(binding)
        }

        // 当前二级 tab 改变
        mCurrentSubTab.observe(this) {
            updateView(binding)
        }
    }

    private fun isEachFollowTab(): Boolean {
        return mCurrentTab.value == EACH_FOLLOW_TAB
    }

    private fun isFansAndFollowTab(): Boolean {
        return mCurrentTab.value == FANS_AND_FOLLOW_TAB
    }

    private fun isFansSubTab(): Boolean {
        return isFansAndFollowTab() && mCurrentSubTab.value == FANS_SUB_TAB
    }

    internal fun isFollowSubTab(): Boolean {
        return isFansAndFollowTab() && mCurrentSubTab.value == FOLLOW_SUB_TAB
    }

    /**
     * 更新view
     * */
    private fun updateView(binding: ActivityFriendListBinding) {
        // Each first-level button is enabled only when the other tab is current. For example, with
        // EACH_FOLLOW_TAB: btnEachFollow is disabled, btnFansAndFollowTab is enabled,
        // layerFansAndFollow is gone, flEachFollow is visible, and both flFans and flFollow are
        // gone whatever the sub tab is.
        binding.btnEachFollow.isEnabled = isFansAndFollowTab()
        binding.btnFansAndFollowTab.isEnabled = isEachFollowTab()

        binding.layerFansAndFollow.visibility = if (isFansAndFollowTab()) View.VISIBLE else View.GONE

        binding.flFans.visibility = if (isFansSubTab()) View.VISIBLE else View.GONE
        binding.flFollow.visibility = if (isFollowSubTab()) View.VISIBLE else View.GONE
        binding.flEachFollow.visibility = if (isEachFollowTab()) View.VISIBLE else View.GONE

        // The sub tab controls follow the same inverted rule; on the mutual-follow tab both sub
        // tab sets are disabled, because isFansSubTab and isFollowSubTab are both false there.
        binding.llSubFansTab.isEnabled = isFollowSubTab()
        binding.tvFansCount.isEnabled = isFollowSubTab()
        binding.viewFansBottomBorder.isEnabled = isFollowSubTab()

        binding.llSubFollowTab.isEnabled = isFansSubTab()
        binding.tvFollowCount.isEnabled = isFansSubTab()
        binding.viewFollowBottomBorder.isEnabled = isFansSubTab()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Both the back arrow and the system back return RESULT_OK to the caller.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 初始化粉丝列表
     * */
    private fun initFansAdapter(binding: ActivityFriendListBinding) {
        if (mFansAdapter == null) {
            mFansAdapter = FriendAdapter(
                emptyStr = "暂时还没有粉丝，快去下棋认识更多棋友吧~",
                isFriend = false,
                onFollowClick = onFollowClick
            )
            // The footer's retry lambda calls retry on this same adapter, so a failed page load
            // can be requested again from the footer.
            binding.rvFansList.adapter = mFansAdapter?.withFooter(
                FooterAdapter(
                    this@FriendListActivity,
                    binding.rvFansList
                ) { mFansAdapter?.retry() })

            // Binds the fans list to the view model's fansPager, which supplies its pages.
            mFansAdapter?.setPager(mFriendsViewModel.fansPager)

            // Marks the tapped item's model as checked and redraws only that row.
            mFansAdapter?.setOnItemClickListener { _, _, position ->
                mFansAdapter?.getData(position)?.checked = true
                mFansAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * 初始化关注列表
     * */
    private fun initFollowAdapter(binding: ActivityFriendListBinding) {
        if (mFollowAdapter == null) {
            mFollowAdapter = FriendAdapter(
                emptyStr = "快去下棋认识更多棋友吧~",
                isFriend = false,
                onFollowClick = onFollowClick
            )
            binding.rvFollowList.adapter = mFollowAdapter?.withFooter(
                FooterAdapter(
                    this@FriendListActivity,
                    binding.rvFollowList
                ) { mFollowAdapter?.retry() })
            mFollowAdapter?.setPager(mFriendsViewModel.followPager)
        }
    }

    /**
     * Unlike the other two lists, this adapter is built with isFriend = true and takes a
     * start-game handler; the activity itself is handed to both closures passed to FriendUtils.
     */
    private fun initEachFollowAdapter(binding: ActivityFriendListBinding) {
        if (mEachFollowAdapter == null) {
            mEachFollowAdapter = FriendAdapter(
                emptyStr = "暂时还没有互关好友，快去下棋认识好友吧~",
                isFriend = true,
                onStartGameClick = { data, _, view ->
                    FriendUtils.onStartGameClick(
                        data,
                        view,
                        FriendListActivityInitEachFollowAdapterSaveClickedBtnClosure(this@FriendListActivity),
                        FriendListActivityInitEachFollowAdapterOnListUpdateClosure(this@FriendListActivity)
                    )
                })
            binding.rvEachFollowList.adapter = mEachFollowAdapter?.withFooter(
                FooterAdapter(
                    this@FriendListActivity,
                    binding.rvEachFollowList
                ) { mEachFollowAdapter?.retry() })
            // Goes through refresh rather than setPager alone, so the first load also starts the
            // countdown.
            refresh()
        }
    }

    override fun ActivityFriendListBinding.setListeners() {
        ivBack.setOnValidClickListener {
            onBackPressed()
        }

        // Same destination as btnSearch, but with isClickEditor = true.
        tvSearch.setOnValidClickListener {
            LogUtils.click("查找好友")

            FriendSearchActivity.start(
                context = mContext,
                title = "好友搜索",
                isClickEditor = true
            )
        }

        btnSearch.setOnValidClickListener {// 搜索按钮
            LogUtils.click("查找好友")

            FriendSearchActivity.start(
                context = mContext,
                title = "好友搜索"
            )
        }

        btnAddFriend.setOnValidClickListener {
            LogUtils.click("添加好友")

            FriendSearchActivity.start(
                context = mContext,
                title = "添加好友"
            )
        }

        // 一级 tab
        btnFansAndFollowTab.setOnValidClickListener {
            // The fans adapter is prepared here because the default sub tab is FANS_SUB_TAB, and
            // that sub tab becomes visible as soon as this tab opens.
            initFansAdapter(this@setListeners)

            mCurrentTab.value = FANS_AND_FOLLOW_TAB
        }
        llSubFansTab.setOnValidClickListener {
            initFansAdapter(this@setListeners)

            mCurrentSubTab.value = FANS_SUB_TAB
        }
        llSubFollowTab.setOnValidClickListener {
            initFollowAdapter(this@setListeners)

            mCurrentSubTab.value = FOLLOW_SUB_TAB
        }

        btnEachFollow.setOnValidClickListener {
            initEachFollowAdapter(this@setListeners)
            mCurrentTab.value = EACH_FOLLOW_TAB
        }

        // The spinner is cleared right away in both cases; when a reload happens, the new data
        // arrives through the pager, not through this listener.
        srlEachFollowList.setOnRefreshListener {
            // 倒计时未结束时不重新加载
            if (mLimitTime <= 0) {
                refresh()
            }
            srlEachFollowList.isRefreshing = false
        }
    }

    /**
     * Resets the countdown, then rebinds the mutual-follow adapter to eachFollowPager to reload
     * it.
     */
    private fun refresh() {
        startCountDown()
        mEachFollowAdapter?.setPager(mFriendsViewModel.eachFollowPager)
    }

    private fun startCountDown() {
        mLimitTime = 5
        launch {
            // A cold flow's block runs only when the flow is collected, so this collect call is
            // what drives the tick closure.
            flow(FriendListActivityStartCountDownTickFlowClosure(this@FriendListActivity))
                .collect(FriendListActivityStartCountDownEmptyCollectorClosure)
        }
    }

    /**
     * Shared by the fans and follow adapters; it sends the item's userId and current
     * relationStatus, and passes the success closure the activity, the calling adapter and the
     * item.
     */
    private val onFollowClick: (FriendItemModel, PagingAdapter<FriendItemModel, *>?) -> Unit =
        { data, adapter ->
            BusinessHttpManager.onFollowClick(
                userId = data.userId,
                relationStatus = data.relationStatus,
                onSuccess = FriendListActivityOnFollowClickSuccessClosure(this@FriendListActivity, adapter, data)
            )
        }

    @Subscribe
    fun onEvent(event: String) {
        // Any other string event is ignored.
        if (event == "event_ws_success") {
            mClickedBtn?.let {
                if (it != null) {
                    it.performClick()
                }
            }
        }
    }

}
