/*
 * Shows a paged four-column grid of practice questions for one knowledge point and opens the
 * chosen question in a web page. The category id, knowledge id and title come from intent extras
 * and feed both the view model's pager and the question URL. Tapping a question logs the click,
 * builds the URL from those extras plus the practice phase saved in preferences, and starts the
 * web view for a result. A successful return rebinds and reloads the list and sets a flag, so a
 * later back press returns RESULT_OK. A description from the view model controls whether the
 * explanation button appears and what its dialog shows.
 */
package com.youdao.square.go.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.PagingGridLayoutManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.adapter.KnowledgeDetailAdapter
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.ActivityKnowledgeDetailBinding
import com.youdao.square.go.fragment.KnowledgeAboutDialog
import com.youdao.square.go.fragment.PracticeLevelsDialogFragment
import com.youdao.square.go.viewmodel.KnowledgeDetailViewModel
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.ui.adapter.HeaderAdapter
import com.youdao.tools.PreferenceUtil

class KnowledgeDetailActivity: BaseActivity<ActivityKnowledgeDetailBinding>() {

    /**
     * Read lazily from the launching intent through delegates, which leaves readIntent with
     * nothing to do.
     */
    private val mKnowledgeCategoryId by getIntentString(KNOWLEDGE_CATEGORY_ID_KEY, "")
    private val mKnowledgeId by getIntentString(KNOWLEDGE_ID_KEY, "")
    private val mKnowledegTitle by getIntentString(KNOWLEDGE_NAME_KEY, "")

    /**
     * Set only in onActivityResult; once set, onBackPressed finishes with RESULT_OK instead of the
     * default back handling.
     */
    private var mEnteredWeb = false
    /**
     * Kept so onActivityResult can hand the same concat adapter back to the RecyclerView.
     */
    private var mContactAdapter: ConcatAdapter? = null

    companion object {
        const val KNOWLEDGE_CATEGORY_ID_KEY = "knowledge_category_id_key"
        const val KNOWLEDGE_ID_KEY = "knowledge_id_key"
        const val KNOWLEDGE_NAME_KEY = "knowledge_name_key"
        /**
         * Request code for the web view, matched again in onActivityResult.
         */
        val LATEST_QUESTION_INDEX_CODE = 462008987
    }

    private val mAdapter by lazy { KnowledgeDetailAdapter(mContext) }
    private val mKnowledgeDetailViewModel by viewModels<KnowledgeDetailViewModel>()


    override fun readIntent() {}

    private val mPageName = "围棋专项练习知识点"
    /**
     * Runs each time the page becomes visible, including on return from the web view, so the
     * page-enter event can be logged more than once.
     */
    override fun onStart() {
        super.onStart()
        LogUtils.pageEnter(mPageName, "knowledge_name" to mKnowledegTitle)
    }

    override fun ActivityKnowledgeDetailBinding.initBinding(savedInstanceState: Bundle?) {
        tvTitle.text = mKnowledegTitle
        rvKnowledgeDetailList.run {
            // The header and footer retry callbacks both call retry on the paging adapter; the
            // layout manager and adapter are attached only when the returned concat adapter is
            // non-null.
            val contactAdapter = mAdapter.withHeaderAndFooter(
                HeaderAdapter(mContext as Activity, this) { mAdapter.retry() },
                FooterAdapter(mContext as Activity, this) { mAdapter.retry() }
            )
            mContactAdapter = contactAdapter
            if (contactAdapter != null) {
                layoutManager = PagingGridLayoutManager(
                    mContext,
                    contactAdapter,
                    arrayOf(8192, 4096),
                    4
                )
                adapter = contactAdapter
            }
        }
        // The pager is built from the category and knowledge ids taken from the intent.
        mAdapter.setPager(mKnowledgeDetailViewModel.pager(mKnowledgeCategoryId, mKnowledgeId))
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getData(position)
            data?.let { model ->
                LogUtils.click(
                    mPageName,
                    "题目",
                    "knowledge_name" to mKnowledegTitle,
                    "question_order" to model.seq.toString(),
                    "question_status" to model.getStatusStr(),
                    "last_order" to (mKnowledgeDetailViewModel.mLastOrder.value?.toString() ?: "")
                )
                // Phase id and title come from preferences stored under the keys of
                // PracticeLevelsDialogFragment, falling back to an empty string.
                val phaseId =
                    PreferenceUtil.getString(PracticeLevelsDialogFragment.SELECTED_PHASE_ID_KEY, "")
                val phaseTitle =
                    PreferenceUtil.getString(
                        PracticeLevelsDialogFragment.SELECTED_PHASE_TITLE_KEY,
                        ""
                    )
                // The argument order must match the placeholders in GO_SPECIAL_PRACTICE_PAGE:
                // knowledge id, question seq, category id, phase id, phase title, knowledge title.
                val url = String.format(
                    GoHttpConsts.GO_SPECIAL_PRACTICE_PAGE,
                    mKnowledgeId,
                    model.seq,
                    mKnowledgeCategoryId,
                    phaseId, phaseTitle, mKnowledegTitle
                )
                JumpRouterManager.getInstance()
                    .startWebviewActivityForResult(
                        this@KnowledgeDetailActivity,
                        url,
                        requestCode = LATEST_QUESTION_INDEX_CODE
                    )
            }
        }
        // The button shows only for a non-blank description, and blank values leave mDesc
        // unchanged, so the dialog keeps the last non-blank text.
        mKnowledgeDetailViewModel.mDesc.observe(this@KnowledgeDetailActivity) {
            mBinding.btnKnowledgeAbout.isVisible = !it.isNullOrBlank()
            if (it.isNullOrBlank()) return@observe
            mDesc = it
        }
    }

    private var mDesc = ""

    override fun ActivityKnowledgeDetailBinding.setListeners() {
        ivBack.setOnValidClickListener {
            onBackPressed()
        }
        btnKnowledgeAbout.setOnValidClickListener {
            LogUtils.click(mPageName, "知识讲解", "knowledge_name" to mKnowledegTitle)
            // Lets the dialog be shown even after the activity state has been saved.
            KnowledgeAboutDialog.newInstance(mDesc).showAllowingStateLoss(supportFragmentManager, "知识讲解")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mEnteredWeb) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold, so a cancelled or unrelated result leaves the list and flag
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == LATEST_QUESTION_INDEX_CODE) {
            mEnteredWeb = true
            // Passing true drops and recycles the existing item views so they are rebound, then
            // refresh reloads the paged data so question statuses update.
            mBinding.rvKnowledgeDetailList.swapAdapter(mContactAdapter, true)
            mAdapter.refresh()
        }
    }


}
