/*
 * Shows a Xiangqi record screen with battle, puzzle and collection tabs, either for the signed-in
 * user or for another user whose id comes from the intent. The selected tab is a key held in a
 * LiveData string. readIntent sets its first value and the header buttons overwrite it. An
 * observer registered in initBinding reacts to each value by swapping the title image and calling
 * setFragment. Whether the viewed user is someone else decides which title bar is visible and
 * which log page name is used.
 */
package com.youdao.square.xiangqi.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.databinding.ActivityXiangqiRecordBinding
import com.youdao.square.xiangqi.fragment.XiangQiPuzzleRecordFragment
import com.youdao.square.xiangqi.fragment.XiangQiRecordFragment
import com.youdao.square.xiangqi.viewmodel.XiangQiRecordViewModel

class XiangQiRecordActivity : BaseActivity<ActivityXiangqiRecordBinding>() {

    private var mPuzzleRecordFragment: XiangQiPuzzleRecordFragment? = null
    private var mRecordCollectFragment: XiangQiRecordFragment? = null
    private var mRecordFragment: XiangQiRecordFragment? = null
    /**
     * Each assignment, even a repeat of the same key, triggers the observer, which redraws the
     * title and runs a new fragment transaction.
     */
    private val mCurrentPage = MutableLiveData<String>()

    private val viewModel: XiangQiRecordViewModel by viewModels()

    /**
     * Falls back to the signed-in user's id when the intent carries none, so mIsOther is then
     * false.
     */
    private val mUserId: String by getIntentString("intent_user_id_key", UserInfo.getInstance().userId ?: "")

    /**
     * Recomputed on every read against the current signed-in id rather than cached.
     */
    private val mIsOther: Boolean get() = mUserId != UserInfo.getInstance().userId

    private val mLogPageName: String get() = viewModel.getLogPageName(mIsOther)

    override fun readIntent() {
        // A missing value becomes "record_battle_tab". Any other unrecognised key later lands in
        // the collection branch of setFragment.
        mCurrentPage.value = getIntentString("intent_record_tab_key", "record_battle_tab").value
    }

    override fun ActivityXiangqiRecordBinding.initBinding(savedInstanceState: Bundle?) {
        LogUtils.pageEnter(mLogPageName)
        initObserve()
    }

    private fun ActivityXiangqiRecordBinding.initObserve() {
        mCurrentPage.observe(this@XiangQiRecordActivity) { tab ->
            if (tab.isNullOrBlank()) return@observe
            if (mIsOther) {
                flOtherTitle.visibility = View.VISIBLE
            } else {
                flOtherTitle.visibility = View.GONE
            }
            flTitle.visibility = if (mIsOther) View.GONE else View.VISIBLE
            if (mIsOther) {
                // For another user only the battle tab gets its own title image. Every other key
                // uses the collection title.
                ivOtherTitle.loadImage(
                    resId = if (tab == "record_battle_tab") R.drawable.bg_xq_other_battle_record_title else R.drawable.bg_xq_other_collect_record_title,
                    imgSize = 870 to 108
                )
            } else {
                ivTitle.loadImage(
                    resId = when (tab) {
                        "record_battle_tab" -> R.drawable.bg_xq_battle_record_title
                        "record_puzzle_tab" -> R.drawable.bg_xq_puzzle_record_title
                        else -> R.drawable.bg_xq_collect_record_title
                    }, imgSize = 1020 to 208
                )
            }
            setFragment(tab)
        }
    }

    private fun setFragment(currentPage: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // After the activity is recreated, the fragment manager already holds restored fragments
        // under these tags. Looking them up first keeps a second copy from being added to the
        // container.
        mRecordFragment = mRecordFragment ?: supportFragmentManager.findFragmentByTag("record_battle_tab") as? XiangQiRecordFragment
        mPuzzleRecordFragment = mPuzzleRecordFragment ?: supportFragmentManager.findFragmentByTag("record_puzzle_tab") as? XiangQiPuzzleRecordFragment
        mRecordCollectFragment = mRecordCollectFragment ?: supportFragmentManager.findFragmentByTag("record_collect_tab") as? XiangQiRecordFragment
        // Every known fragment is hidden before the target is shown, so only one stays visible.
        // For example, going from battle to puzzle hides battle, then adds puzzle on its first
        // visit and only shows it on later visits.
        mRecordFragment?.let { transaction.hide(it) }
        mPuzzleRecordFragment?.let { transaction.hide(it) }
        mRecordCollectFragment?.let { transaction.hide(it) }
        if (currentPage == "record_battle_tab") {
            if (mRecordFragment == null) {
                val fragment = XiangQiRecordFragment.newInstance(mUserId, false)
                transaction.add(R.id.fl_xiangqi_record_container, fragment, currentPage)
                mRecordFragment = fragment
            } else {
                transaction.show(mRecordFragment!!)
            }
        } else if (currentPage == "record_puzzle_tab") {
            if (mPuzzleRecordFragment == null) {
                val fragment = XiangQiPuzzleRecordFragment()
                transaction.add(R.id.fl_xiangqi_record_container, fragment, currentPage)
                mPuzzleRecordFragment = fragment
            } else {
                transaction.show(mPuzzleRecordFragment!!)
            }
        } else {
            if (mRecordCollectFragment == null) {
                val fragment = XiangQiRecordFragment.newInstance(mUserId, true)
                transaction.add(R.id.fl_xiangqi_record_container, fragment, "record_collect_tab")
                mRecordCollectFragment = fragment
            } else {
                transaction.show(mRecordCollectFragment!!)
            }
        }
        // Lets the switch go through even after state has been saved, at the cost that the change
        // may not survive a restore.
        transaction.commitAllowingStateLoss()
    }

    override fun ActivityXiangqiRecordBinding.setListeners() {
        ivBack.setOnValidClickListener {
            LogUtils.click(mLogPageName, "返回")
            finish()
        }
        ivBattleRecord.setOnValidClickListener {
            LogUtils.click(mLogPageName, "对弈")
            mCurrentPage.value = "record_battle_tab"
        }
        ivPuzzleRecord.setOnValidClickListener {
            LogUtils.click(mLogPageName, "谜题")
            mCurrentPage.value = "record_puzzle_tab"
        }
        ivCollect.setOnValidClickListener {
            LogUtils.click(mLogPageName, "我的棋谱收藏")
            mCurrentPage.value = "record_collect_tab"
        }
        // The other-user title bar has its own buttons, but they map onto the same tab keys.
        ivOtherRecord.setOnValidClickListener {
            LogUtils.click(mLogPageName, "对弈")
            mCurrentPage.value = "record_battle_tab"
        }
        ivOtherCollect.setOnValidClickListener {
            LogUtils.click(mLogPageName, "Ta的棋谱收藏")
            mCurrentPage.value = "record_collect_tab"
        }

    }
}
