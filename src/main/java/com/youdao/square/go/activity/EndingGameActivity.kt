/*
 * Hosts a browser of puzzle games: a left list of levels, a top list of types and a grid of games
 * for the chosen pair. initData loads the categories into the left list. A left click sets
 * mSelectedLevel, whose observer fills the top list with that level's types. A top click sets
 * mSelectedType, whose observer calls initSelectedData to fetch the games for the level and type.
 * Starting a game, or a VIP change event, sets mNeedRefreshData so that onResume reloads the
 * categories.
 */
package com.youdao.square.go.activity

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.ActivityEndingGameBinding
import com.youdao.square.go.dialog.EndingGameIntroduceDialog
import com.youdao.square.go.dialog.EndingGameRulesDialog
import com.youdao.square.go.model.EndingGameCategory
import com.youdao.square.go.model.EndingGameLevel
import com.youdao.square.go.model.EndingGameLevelTypeItem
import com.youdao.square.go.model.EndingGameType
import com.youdao.square.vip.dialog.VipDialogFragment
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class EndingGameActivity : BaseActivity<ActivityEndingGameBinding>() {
    private val mLeftAdapter by lazy { LeftAdapter() }
    private val mTopAdapter by lazy { TopAdapter() }
    private val mEndingGameAdapter by lazy { EndingGameAdapter() }

    private lateinit var mItemDecoration: EndingGameItemDecoration

    /**
     * The outer pager wraps the whole content, and its retry reruns initData. The inner pager
     * wraps only the game grid, and its retry reruns initSelectedData.
     */
    private var mOutStatusPager: StatusPager? = null
    private var mStatusPager: StatusPager? = null
    private var mSelectedLevel = MutableLiveData<EndingGameLevel>()
    private var mSelectedType = MutableLiveData<EndingGameType>()
    /**
     * Holds the last list request so a new selection can cancel it and an older, slower response
     * cannot overwrite the newer list.
     */
    private var mNetworkRequest: NetworkRequest<*>? = null
    /**
     * Set before leaving for a game page or on a VIP change. onResume clears it and reloads once.
     */
    private var mNeedRefreshData = false

    companion object {
        private const val KEY_IS_FIRST_ENTER_ENDING_GAME = "is_first_enter_ending_game"
    }

    override fun readIntent() {}

    /**
     * Backed by preferences and defaulting to true, so the intro dialog shows on every entry until
     * it has been dismissed once.
     */
    private var mIsFirstEnter: Boolean
        get() = PreferenceUtil.getBoolean(KEY_IS_FIRST_ENTER_ENDING_GAME, true)
        set(value) = PreferenceUtil.putBoolean(KEY_IS_FIRST_ENTER_ENDING_GAME, value)

    override fun ActivityEndingGameBinding.initBinding(savedInstanceState: Bundle?) {
        // Registration is needed for onEvent to receive the VIP change strings.
        EventBus.getDefault().registerOnCreate(this@EndingGameActivity)
        if (mIsFirstEnter) {
            EndingGameIntroduceDialog().show(this@EndingGameActivity)
                .onDismiss { mIsFirstEnter = false }
        }
        initView()
        initData()
        initContinueData()
    }

    private fun initView() {
        mOutStatusPager = StatusPager.customStatusPager(mBinding.flContent) { _, _ -> initData() }
        mStatusPager = StatusPager.customStatusPager(mBinding.rvContent) { _, _ -> initSelectedData() }
        mLeftAdapter.onItemClickListener {
            mSelectedLevel.value = it
        }
        mBinding.rvLeft.adapter = mLeftAdapter
        mTopAdapter.onItemClickListener {
            mSelectedType.value = it
        }
        mBinding.rvTop.adapter = mTopAdapter
        mItemDecoration = EndingGameItemDecoration(mContext)
        mEndingGameAdapter.setOnItemClickListener { adapter, _, position ->
            val endingGameItemBean = adapter.getItem(position) ?: return@setOnItemClickListener
            // Locked items stop here and only show the VIP dialog. No highlight and no request
            // follow.
            if (endingGameItemBean.isLock()) {
                VipDialogFragment.show(
                    supportFragmentManager, "会员免费使用", "成为会员，免费学习全部珍珑棋局内容",
                    "珍珑棋局页", btnOnClickListener = OpenVipClickAction
                )
                return@setOnItemClickListener
            }
            // The decoration draws the highlight for selectedItemPosition, so the grid must be
            // redrawn after the change.
            mItemDecoration.selectedItemPosition = position
            mBinding.rvContent.invalidate()
            // Without a selected level there are no request parameters, so the click only moves
            // the highlight.
            val level = mSelectedLevel.value ?: return@setOnItemClickListener
            http<String> {
                url = GoHttpConsts.GO_ENTER_ENDING_GAME
                params(EndingGameFinaleParams(endingGameItemBean, level))
                onSuccess(StartGameHandler(this@EndingGameActivity, endingGameItemBean))
                onFailure(EnterFailureToast)
            }
        }
        mBinding.rvContent.adapter = mEndingGameAdapter

        mSelectedLevel.observe(this) {
            it ?: return@observe

            // The old type index would be wrong for the new level's list, so the selection is
            // cleared before the new types are shown.
            mTopAdapter.mSelectedPosition = -1
            mTopAdapter.setNewData(it.typeList, true)
        }
        mSelectedType.observe(this) {
            it ?: return@observe

            initSelectedData()
        }
    }

    fun startGame(id: String, finaleId: String) {
        // Marks the data stale so the list reloads when the user returns from the page.
        mNeedRefreshData = true
        val requestUrl = String.format("${GoHttpConsts.GO_GAMING_PAGE}?from=zhenlong&finaleId=%s", id, finaleId)
        JumpRouterManager.getInstance().startWebviewActivity(requestUrl)
    }

    override fun onResume() {
        super.onResume()
        if (mNeedRefreshData) {
            mNeedRefreshData = false
            initData()
        }
    }

    private fun initData() {
        mOutStatusPager?.showLoading()
        http<EndingGameCategory> {
            url = GoHttpConsts.GO_ENDING_GAME_CATEGORY
            scope = lifecycleScope
            onSuccess {
                mOutStatusPager?.showContent()
                mLeftAdapter.mSelectedPosition = -1
                // The current level is passed along with the new banner data.
                mLeftAdapter.setNewData(it.banner, mSelectedLevel.value)
            }
            onFailure { _, _ ->
                mOutStatusPager?.showError()
            }
        }
    }

    /**
     * 监听会员状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Only "user_vip_change" matters. Lock states may differ after it, so a reload waits for
        // the next onResume.
        when (event) {
            "user_vip_change" -> {
                mNeedRefreshData = true
            }
        }
    }

    /**
     * 启动续玩
     */
    private fun initContinueData() {
        // Asks the server whether a game is still in progress and, if so, opens it right away.
        http<String> {
            url = GoHttpConsts.GO_CONTINUE_GAME
            scope = lifecycleScope
            onSuccess { response ->
                val id = JSONObject(response).optString("id", null) ?: return@onSuccess
                val finaleId = JSONObject(response).optString("finaleId") ?: return@onSuccess
                // An id of "-1" means there is no game to continue.
                if (id == "-1") {
                    return@onSuccess
                }
                startGame(id, finaleId)
            }
        }
    }

    private fun initSelectedData() {
        // The spinner shows before the checks below, so it stays up when either the level or the
        // type is missing.
        mStatusPager?.showLoading()

        val level = mSelectedLevel.value ?: return
        val type = mSelectedType.value ?: return
        mNetworkRequest?.cancel()
        mNetworkRequest = http<EndingGameLevelTypeItem> {
            url = GoHttpConsts.GO_ENDING_GAME_LIST
            scope = lifecycleScope
            params(EndingGameLevelParams(type, level))
            onSuccess {
                mEndingGameAdapter.setData(it.list)
                mEndingGameAdapter.notifyDataSetChanged()

                // 滚动到上一次玩到那个item
                if (it.recentId != null) {
                    // The decoration is removed before it is re-added so that it is attached only
                    // once.
                    mBinding.rvContent.removeItemDecoration(mItemDecoration)

                    var position = -1
                    for ((index, endingGameItemBean) in it.list.withIndex()) {
                        if (endingGameItemBean.id == it.recentId) {
                            position = index
                            break
                        }
                    }
                    mItemDecoration.selectedItemPosition = position
                    mBinding.rvContent.addItemDecoration(mItemDecoration)
                    mBinding.rvContent.scrollToPosition(position)

                } else {
                    // Without a recent game, the highlight is dropped together with the
                    // decoration.
                    mBinding.rvContent.removeItemDecoration(mItemDecoration)
                    mItemDecoration.selectedItemPosition = -1
                }

                // Works on copies of the level's types, so the star count from this response goes
                // only to the selected type in the top list and the level's own list is left
                // unchanged. The content view shows only when a level is still selected.
                mSelectedLevel.value?.typeList?.map {
                    it.copy()
                }?.let { list ->
                    list.getOrNull(mTopAdapter.mSelectedPosition)?.starCount = it.getStarCount()
                    mTopAdapter.setNewData(list)
                    mTopAdapter.notifyDataSetChanged()
                    mStatusPager?.showContent()
                }
            }
            onFailure { _, _ ->
                mStatusPager?.showError()
            }
        }
    }

    override fun ActivityEndingGameBinding.setListeners() {
        ivBack.setOnValidClickListener { finish() }
        ivSpecification.setOnValidClickListener {
            EndingGameRulesDialog().show(this@EndingGameActivity)
        }
    }
}

/**
 * Uses the paint's fake-bold flag, so any typeface can be made to look bold.
 */
fun TextView.textStyle(isBold : Boolean) {
    paint.isFakeBoldText = isBold
}


/**
 * Turns a rank into a label. Negative values become "D" with the sign dropped, so -3 gives "3D".
 * Zero and positive values become "K", so 5 gives "5K" and 0 gives "0K".
 */
val Int.levelStr : String
    get() = if (this < 0){//负数展示dan
        "${-this}D"
    }else {
        "${this}K"
    }
