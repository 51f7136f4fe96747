/*
 * Shows a Go practice screen: a list of knowledge categories for the selected phase, and a
 * four-column grid of knowledge items for the selected category. Control runs through LiveData.
 * The phase id, read from preferences, either opens the level dialog or loads the categories. A
 * category load sets the title and the first category id, and the category-id observer then loads
 * the item list. Both loads build a NetworkRequest and send it the same way. The send is skipped
 * while a matching call is in flight, goes through a coroutine when the request has a scope, and
 * otherwise uses a RetrofitManager callback.
 */
package com.youdao.square.go.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.youdao.commoninfo.Env
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.adapter.KnowledgeListAdapter
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.ActivitySpecialPracticeBinding
import com.youdao.square.go.databinding.AdapterKnowledgeCategoryItemBinding
import com.youdao.square.go.fragment.PracticeLevelsDialogFragment
import com.youdao.square.go.model.KnowledgeCategoryItemModel
import com.youdao.square.go.model.KnowledgeCategoryModel
import com.youdao.square.go.model.KnowledgeModel
import com.youdao.square.ui.SquareRecyclerView
import com.youdao.square.ui.layoutmanager.SquareGridLayoutManager
import com.youdao.square.ui.layoutmanager.SquareLinearLayoutManager
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.vip.dialog.VipDialogFragment
import com.youdao.tools.PreferenceUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class SpecialPracticeActivity : BaseActivity<ActivitySpecialPracticeBinding>() {
    /**
     * Wraps flList and switches between the loading, content, empty and error views; its retry
     * action reloads categories, not just the item list.
     */
    private var mStatusPager: StatusPager? = null
    private var mKnowledgeListAdapter: KnowledgeListAdapter? = null

    private var mKnowledgeCategoryAdapter: KnowledgeCategoryAdapter? = null

    /**
     * Seeded from the stored phase id with an empty default; because the LiveData starts with a
     * value, its observer runs as soon as the activity is started.
     */
    private val mSelectedPhaseId = MutableLiveData(PreferenceUtil.getString(PracticeLevelsDialogFragment.SELECTED_PHASE_ID_KEY,""))
    private val mSelectedPhaseTitle = MutableLiveData(PreferenceUtil.getString(PracticeLevelsDialogFragment.SELECTED_PHASE_TITLE_KEY,""))
    /**
     * Has no initial value, so its observer runs only after a category load or a category click
     * sets it.
     */
    val mSelectedCategoryId = MutableLiveData<String>()

    /**
     * Starts from the locally cached VIP flag and is overwritten by isMember from every successful
     * item-list response.
     */
    private var mIsMember = UserInfo.getInstance(Env.context()).isVip()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a detail screen logs the page again with the
        // current phase title.
        LogUtils.pageEnter("围棋专项练习", "level_stage" to (mSelectedPhaseTitle.value ?: ""))
    }

    override fun readIntent() {

    }

    override fun ActivitySpecialPracticeBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        // Must run before initLiveData, because the observers use mStatusPager and both adapters,
        // which are created here.
        initRecyclerView(this)
        initLiveData()
        EventBus.getDefault().registerOnCreate(this@SpecialPracticeActivity)
    }

    private fun initLiveData() {
        mSelectedPhaseTitle.observe(this) {
            mBinding.tvTitle.text = it
        }

        mSelectedCategoryId.observe(this) {
            // A blank id, such as the empty value set when a phase has no categories, shows the
            // empty message and sends no list request.
            if (it.isNullOrBlank()) {
                mStatusPager?.showEmpty()?.setText(com.youdao.square.base.R.id.tv_empty, "题目准备中，敬请期待")
            } else {
                initKnowledgeListData()
            }
        }

        mSelectedPhaseId.observe(this) {
            // With no stored phase, the user must pick a level first; the dialog callback writes
            // the id back here, and the observer then loads categories.
            if (it.isNullOrEmpty()) {
                showPracticeLevelsDialog()
            } else {
                initKnowledgeCategoryData()
            }
        }
    }

    private fun initRecyclerView(binding: ActivitySpecialPracticeBinding) {
        binding.rvKnowledgeCategory.apply {
            layoutManager = SquareLinearLayoutManager(mContext)
            mKnowledgeCategoryAdapter = KnowledgeCategoryAdapter()
            adapter = mKnowledgeCategoryAdapter
        }

        binding.rvKnowledgeList.apply {
            // Four knowledge items per row.
            layoutManager = SquareGridLayoutManager(mContext, 4)
            mKnowledgeListAdapter = KnowledgeListAdapter(mContext).apply {
                setOnItemClickListener { baseQuickAdapter, _, position ->
                    val knowledgeModel = baseQuickAdapter.getItem(position)
                    knowledgeModel?.let {
                        LogUtils.action(
                            "click",
                            "page_name" to "围棋专项练习",
                            "level_stage" to (mSelectedPhaseTitle.value ?: ""),
                            "knowledge_name" to knowledgeModel.name,
                            "knowledge_status" to knowledgeModel.getStatusLog(),
                            "knowledge_isvip" to if (knowledgeModel.memberExclusive) "是" else "否"
                        )
                        // Reads the list adapter's own mIsMember, which initKnowledgeListData
                        // copies from the server response. A member-only item opened by a
                        // non-member shows the VIP dialog and returns before navigation.
                        if (it.memberExclusive && !this@apply.mIsMember) {
                            val dialog = VipDialogFragment.newInstance(
                                "会员免费使用",
                                "成为会员，免费学习全部专项练习内容",
                                "围棋专项练习",
                                VipInfoClick(this@SpecialPracticeActivity)
                            )
                            dialog.show(supportFragmentManager, "会员弹窗")
                            return@setOnItemClickListener
                        }
                        // Uses KNOWLEDGE_REQUEST_CODE, so a RESULT_OK from the detail screen
                        // reloads the list in onActivityResult.
                        startActivityForResult(
                            Intent(mContext, KnowledgeDetailActivity::class.java).apply {
                                putExtra("knowledge_id_key", it.id)
                                putExtra(
                                    "knowledge_category_id_key",
                                    mSelectedCategoryId.value
                                )
                                putExtra("knowledge_name_key", it.name)
                            }, KNOWLEDGE_REQUEST_CODE
                        )
                    }
                }
            }
            adapter = mKnowledgeListAdapter
        }

        // Retry calls initKnowledgeCategoryData, which refetches categories and then, through the
        // category-id observer, the item list.
        mStatusPager = StatusPager.customStatusPager(binding.flList) { _, _ ->
            initKnowledgeCategoryData()
        }
    }

    /**
     * Fetches the categories of the current phase. On success it fills the title and the left list
     * and selects the first category. On failure it shows the error view.
     */
    private fun initKnowledgeCategoryData() {
        val request = NetworkRequest<KnowledgeCategoryModel>().apply {
            mStatusPager?.showLoading()
            url = String.format(GoHttpConsts.GO_KNOWLEDGE_CATEGORY, mSelectedPhaseId.value)
            onSuccess {
                mStatusPager?.showContent()
                // Setting these LiveData values runs their observers right away, so the item-list
                // request starts before the category adapter receives its data.
                mSelectedPhaseTitle.value = it.phase.name
                if (it.list.isNotEmpty()) {
                    mSelectedCategoryId.value = it.list[0].id
                } else {
                    mSelectedCategoryId.value = ""
                }
                // Reset to row 0 to match the first category just auto-selected, so the highlight
                // and the loaded list agree.
                mKnowledgeCategoryAdapter?.lastClickPosition = 0
                mKnowledgeCategoryAdapter?.setData(it.list.toMutableList())
            }
            onFailure { _, _ ->
                mStatusPager?.showError()
            }
        }
        // Stops with an exception if url was never assigned.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // Matching is by prefix. A running call whose URL is this URL plus more query text also
        // counts, and this load is then dropped with no callback and no status change.
        if (request.isSingle) {
            // 同一URL的请求正在进行时不再重复发起
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // With a scope, the request runs as a coroutine stored in job, and errors go to the
        // handler built from this request. Otherwise a callback-based RetrofitManager call is
        // used.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = SpecialPracticeActivityInitKnowledgeCategoryDataExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = SpecialPracticeActivityInitKnowledgeCategoryDataCoroutineRequestClosure(request)
            )
        } else {
            // For GET, params are put into the URL's query, since the GET call takes no separate
            // params.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = SpecialPracticeActivityInitKnowledgeCategoryDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> {}
            }
        }
    }

    /**
     * Loads the items of the current category. Unlike the category load, it does not show the
     * loading view first.
     */
    private fun initKnowledgeListData() {
        val request = NetworkRequest<KnowledgeModel>().apply {
            url = String.format(GoHttpConsts.GO_KNOWLEDGE_LIST, mSelectedCategoryId.value)
            onSuccess {
                mStatusPager?.showContent()
                // Both flags are updated: the adapter's copy drives the click check above, and the
                // activity's copy keeps the later state.
                mKnowledgeListAdapter?.mIsMember = it.isMember
                mIsMember = it.isMember
                mKnowledgeListAdapter?.setData(it.list)
                mBinding.rvKnowledgeList.emptyText = "题目准备中，敬请期待"
                // Success(true) when the list is empty, so the view shows the emptyText set on the
                // line above.
                mBinding.rvKnowledgeList.state = SquareRecyclerView.Success(it.list.isEmpty())
            }
            onFailure { _, _ ->
                mStatusPager?.showError()
            }
        }
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle) {
            // 同一URL的请求正在进行时不再重复发起
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = SpecialPracticeActivityInitKnowledgeListDataExceptionHandlerClosure(
                    CoroutineExceptionHandler.Key,
                    request
                ),
                block = SpecialPracticeActivityInitKnowledgeListDataCoroutineRequestClosure(request)
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = SpecialPracticeActivityInitKnowledgeListDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> {}
            }
        }
    }

    override fun ActivitySpecialPracticeBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }

        // Lets the user change level at any time; a new choice reloads categories through the
        // phase-id observer.
        llSelectPracticeLevel.setOnValidClickListener {
            showPracticeLevelsDialog()
        }
    }

    private fun showPracticeLevelsDialog() {
        // The callback sets the id and the title. The id change triggers
        // initKnowledgeCategoryData, which then replaces the title with the server's phase name.
        PracticeLevelsDialogFragment.newInstance { selectedPhaseId, selectedPhaseTitle ->
            mSelectedPhaseId.value = selectedPhaseId
            mSelectedPhaseTitle.value = selectedPhaseTitle
        }.showAllowingStateLoss(supportFragmentManager, PRACTICE_LEVEL_FRAGMENT_TAG)
    }

    inner class KnowledgeCategoryAdapter :
        HeaderFooterBaseAdapter<KnowledgeCategoryItemModel, AdapterKnowledgeCategoryItemBinding>() {
        /**
         * Index of the highlighted category row. It is reset to 0 on each category load and is
         * used in onBindingViewHolder to mark the selected row.
         */
        var lastClickPosition = 0
        override fun AdapterKnowledgeCategoryItemBinding.onBindingViewHolder(
            bean: KnowledgeCategoryItemModel,
            position: Int
        ) {
            tvName.text = bean.name
            // Only the row whose position equals lastClickPosition is shown as selected.
            tvName.isSelected = position == lastClickPosition
            // Each row gets a click handler built from this activity, the row's model, this
            // adapter and its position.
            root.setOnValidClickListener(
                KnowledgeCategoryItemClick(
                    this@SpecialPracticeActivity,
                    bean,
                    this@KnowledgeCategoryAdapter,
                    position
                )
            )
        }
    }

    companion object {
        const val PRACTICE_LEVEL_FRAGMENT_TAG = "practice_level_fragment_tag"
        /**
         * abs turns the negative literal into the positive code 1634274370, which is both passed
         * to startActivityForResult and compared in onActivityResult.
         */
        val KNOWLEDGE_REQUEST_CODE = abs(-1634274370)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the knowledge detail screen refreshes the item list; the
        // categories stay as they are.
        if (resultCode == RESULT_OK && requestCode == KNOWLEDGE_REQUEST_CODE) {
            initKnowledgeListData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if (event == "user_vip_change") {
            initKnowledgeListData()
        }
    }
}
