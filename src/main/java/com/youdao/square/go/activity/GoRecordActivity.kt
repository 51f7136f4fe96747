/*
 * Shows a Go game record screen with two tabs, battle records and saved favorites, for either the
 * current user or another user whose id comes from the intent. The chosen tab is held in a
 * LiveData. Its observer builds each tab's list the first time that tab is shown, swaps the title
 * image and shows only the matching list container. The AI review benefit count is fetched once at
 * start and pushed into whichever adapters exist. It is fetched again on resume only after an
 * adapter has passed back true through its callback.
 */
package com.youdao.square.go.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.go.R
import com.youdao.square.go.adapter.GoRecordAdapter
import com.youdao.square.go.databinding.ActivityGoRecordBinding
import com.youdao.square.go.fragment.AiReviewHelpDialogFragment
import com.youdao.square.go.viewmodel.GoRecordViewModel
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.vip.net.VipHttpManager

/**
 * 围棋战绩相关页面
 */
class GoRecordActivity : BaseActivity<ActivityGoRecordBinding>() {

    private val viewModel: GoRecordViewModel by viewModels()

    /**
     * Each adapter stays null until its tab is first selected. The observer's null checks use this
     * so that each list is built at most once.
     */
    private var mGoRecordAdapter: GoRecordAdapter? = null
    private var mGoCollectRecordAdapter: GoRecordAdapter? = null

    // 战绩和收藏tab页面(默认展示战绩tab页面)
    private val mCurrentPage = MutableLiveData<String>()

    // 查看的用户userId（默认当前用户）
    private val mUserId by getIntentString("intent_user_id_key", UserInfo.getInstance().userId ?: "")
    /**
     * Checked again on every read against the current user id. When the intent has no user id,
     * mUserId defaults to the current id, so this reads false.
     */
    private val mIsOther: Boolean
        get() = mUserId != UserInfo.getInstance().userId

    // AI复盘用户的权益数（试用次数或者会员权利单位）
    private var mUserAiReviewCount = 0

    /**
     * Written by both adapters' callbacks and read and cleared in onResume.
     */
    private var mIsClickReviewBtn = false // 是否点击了AI复盘按钮

    /**
     * A getter, so every log call asks the view model again using the current mIsOther.
     */
    private val mLogPageName: String
        get() = viewModel.getLogPageName(mIsOther)

    /**
     * The value set here reaches the observer registered later in initObserver, because LiveData
     * gives its latest value to a new observer once the owner is active.
     */
    override fun readIntent() {
        // tab页展示：默认展示我的战绩
        mCurrentPage.value = getIntentString("intent_record_tab_key", "record_battle_tab").value
    }

    /**
     * The observer is registered before the benefit request starts. An adapter built for the first
     * tab can therefore already exist when the count arrives.
     */
    override fun ActivityGoRecordBinding.initBinding(savedInstanceState: Bundle?) {
        LogUtils.pageEnter(mLogPageName)
        initObserver(this)
        initVipData(this)
    }

    /**
     * 初始化观察者
     */
    private fun initObserver(binding: ActivityGoRecordBinding) {
        mCurrentPage.observe(this) {
            // A blank tab key, for example an empty intent value, leaves the title and list
            // visibility unchanged.
            if (it.isNullOrBlank()) {
                return@observe
            }

            if (it == "record_battle_tab" && mGoRecordAdapter == null) {
                initBattleRecordList()
            }
            if (it == "record_collect_tab" && mGoCollectRecordAdapter == null) {
                initCollectRecordList()
            }

            // For example, viewing another user on the collect tab fails the first three checks
            // and gets the other-collect title. Any other non-blank key also ends in the last
            // branch, while the visibility lines below hide both lists.
            val titleImageRes = if (!mIsOther && it == "record_battle_tab") {
                R.drawable.bg_go_battle_record_title
            } else if (!mIsOther && it == "record_collect_tab") {
                R.drawable.bg_go_collect_record_title
            } else if (it == "record_battle_tab") {
                R.drawable.bg_go_other_battle_record_title
            } else {
                R.drawable.bg_go_other_collect_record_title
            }
            binding.ivTitle.loadImage(resId = titleImageRes, imgSize = 870 to 108)

            binding.flGoRecordList.visibility =
                if (it == "record_battle_tab") View.VISIBLE else View.GONE
            binding.flGoCollectList.visibility =
                if (it == "record_collect_tab") View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置AI复盘次数（会员剩余次数 or 非会员剩余次数）
     */
    private fun initVipData(binding: ActivityGoRecordBinding) {
        // The count is pushed into any adapter that already exists. An adapter created after this
        // callback takes the stored count when it is built.
        VipHttpManager.getVipBenefit(VipHttpManager.BenefitType.WQ_AI_REVIEW, onSuccess = {
            // 不论是会员还是非会员，都展示AI复盘次数
            mUserAiReviewCount = if (it.isMember) {
                // Members see their benefit amount and non-members their trial amount, each with
                // its own label.
                binding.tvAiReviewDesc.text = getString(R.string.tv_ai_review_count_vip)
                it.benefitAmount
            } else {
                binding.tvAiReviewDesc.text = getString(R.string.tv_ai_review_count)
                it.trialAmount // 非会员的试用次数（可用次数）
            }
            mGoRecordAdapter?.setUserReviewCount(mUserAiReviewCount)
            mGoCollectRecordAdapter?.setUserReviewCount(mUserAiReviewCount)
            binding.tvAiReviewCount.text = mUserAiReviewCount.toString()
        }) {
            // 失败时次数展示为0
            binding.tvAiReviewCount.text = "0"
        }
    }

    /**
     * 初始化战绩记录列表
     */
    private fun initBattleRecordList() {
        val rvGoRecordList = mBinding.rvGoRecordList

        // 战绩列表
        mGoRecordAdapter = GoRecordAdapter(
            !mIsOther,
            viewModel.getLogPageName(mIsOther, false),
            if (mIsOther) "Ta还没有下棋战绩哦~" else "暂无对局，快去下棋吧～",
        ) {
            // The adapter passes a flag back here, and onResume uses it to decide whether to fetch
            // the count again.
            mIsClickReviewBtn = it
        }
        // Seeds the adapter with the last fetched count, or 0 if the request has not returned. A
        // later success updates it through initVipData.
        mGoRecordAdapter?.setUserReviewCount(mUserAiReviewCount)
        // 自定义StatusLayout，可以使用内置的Layout或自己实现
        rvGoRecordList.setTag(
            R.id.status_pager_id, StatusPager.customStatusPager(rvGoRecordList) { _, _ ->
                // 重试操作
                mGoRecordAdapter?.retry()
            }
        )
        // 拼接Footer
        rvGoRecordList.adapter =
            mGoRecordAdapter?.withFooter(
                FooterAdapter(
                    mContext as Activity,
                    rvGoRecordList,
                    if (mIsOther) "最多展示对方升降级近20局的战绩" else "已经到底啦～",
                ) {
                    // 重试操作
                    mGoRecordAdapter?.retry()
                })
        // 获取数据
        mGoRecordAdapter?.setPager(
            pager = viewModel.getRecordPager(
                "DEFAULT",
                mUserId,
            ),
        )
    }

    /**
     * 初始化收藏记录列表
     */
    private fun initCollectRecordList() {
        val rvGoCollectList = mBinding.rvGoCollectList
        // Built the same way as the battle list, with the FAVORITE pager, a fixed footer text and
        // false as its first argument in every case.
        mGoCollectRecordAdapter = GoRecordAdapter(
            false, viewModel.getLogPageName(mIsOther, true),
            if (mIsOther) "Ta还没有收藏任何棋谱哦~" else "还没有收藏过棋谱哦~"
        ) {
            mIsClickReviewBtn = it
        }
        mGoCollectRecordAdapter?.setUserReviewCount(mUserAiReviewCount)
        // 自定义StatusLayout，可以使用内置的Layout或自己实现
        rvGoCollectList.setTag(
            R.id.status_pager_id, StatusPager.customStatusPager(rvGoCollectList) { _, _ ->
                // 重试操作
                mGoCollectRecordAdapter?.retry()
            }
        )
        // 拼接Footer
        rvGoCollectList.adapter =
            mGoCollectRecordAdapter?.withFooter(FooterAdapter(
                mContext as Activity,
                rvGoCollectList,
                "已经到底啦~",
            ) {
                // 重试操作
                mGoCollectRecordAdapter?.retry()
            })
        // 获取数据
        mGoCollectRecordAdapter?.setPager(
            pager = viewModel.getRecordPager(
                "FAVORITE",
                mUserId,
            )
        )
    }

    override fun ActivityGoRecordBinding.setListeners() {
        // 返回按钮
        ivBack.setOnValidClickListener {
            finish()
        }

        // AI复盘帮助
        llReviewHelp.setOnValidClickListener {
            AiReviewHelpDialogFragment.newInstance()
                .showAllowingStateLoss(supportFragmentManager, "AI复盘条件")
        }

        // 战绩tab页面
        ivRecord.setOnValidClickListener {
            // setValue notifies the observer even when the value is unchanged. Tapping the current
            // tab reapplies the title and visibility, but the existing adapter is kept.
            mCurrentPage.value = "record_battle_tab"
        }
        // 收藏tab页面
        ivCollect.setOnValidClickListener {
            LogUtils.click(mLogPageName, if (!mIsOther) "我的棋谱收藏" else "Ta的棋谱收藏")
            mCurrentPage.value = "record_collect_tab"
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the fetch, so one click causes one refresh and later resumes
        // do not fetch again.
        if (mIsClickReviewBtn) {
            mIsClickReviewBtn = false
            // Reuses the same success and failure handling as the first fetch. On failure the
            // count text shows 0, while the adapters keep their previous count.
            initVipData(mBinding)
        }
    }
}
