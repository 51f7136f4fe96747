/*
 * Shows a five-column grid of practice phases fetched from the network and lets the user pick one.
 * initBinding reads the stored selection, builds the adapter and then calls initData, whose
 * success callback fills the adapter. A click saves the phase id and name under per-user
 * preference keys, dismisses the dialog and then calls the listener given to newInstance. If the
 * dialog is dismissed while no selection is known, neither stored nor clicked, the host Activity
 * is finished.
 */
package com.youdao.square.go.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.youdao.commoninfo.Env
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.R
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.AdapterPracticeLevelItemBinding
import com.youdao.square.go.databinding.DialogPracticeLevelsBinding
import com.youdao.square.go.model.PracticePhaseItemModel
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.PreferenceUtil

import kotlinx.coroutines.CoroutineExceptionHandler

class PracticeLevelsDialogFragment : BaseDialogFragment<DialogPracticeLevelsBinding>() {

    /**
     * Id of the chosen phase. It starts from the stored preference, the adapter compares it to
     * highlight an item, and onDismiss checks it to decide whether to finish the host.
     */
    private var mSelectId = ""
    private var mAdapter: SelectPracticeLevelAdapter? = null
    /**
     * Set only through newInstance. It receives the phase id and name after a click.
     */
    private var mOnItemClickListener: ((id: String, title: String) -> Unit)? = null

    override fun getDialogWidth(): Int {
        return AdaptScreenUtils.pt2Px(1168f)
    }

    override fun getDialogHeight(): Int {
        return AdaptScreenUtils.pt2Px(562f)
    }

    override fun getDimAmount(): Float = 0.70f

    override fun readIntent() {

    }

    override fun DialogPracticeLevelsBinding.initBinding(savedInstanceState: Bundle?) {
        mSelectId = PreferenceUtil.getString(SELECTED_PHASE_ID_KEY, "")
        LogUtils.dialog(
            "围棋专项练习",
            "专项练习等级阶段"
        )
        rvPracticeLevel.apply {
            layoutManager = GridLayoutManager(mContext, 5)
            adapter = SelectPracticeLevelAdapter().also {
                it.setOnItemClickListener { _, _, position ->
                    it.getItem(position)?.let { item ->
                        LogUtils.action(
                            "click",
                            "page_name" to "围棋专项练习",
                            "dialog_name" to "专项练习等级阶段",
                            "level_stage" to item.name
                        )
                        // mSelectId is set before dismissing so that onDismiss sees a non-blank id
                        // and leaves the Activity open. The preference writes come before the
                        // listener, so the stored values are already current when it runs.
                        mSelectId = item.id
                        PreferenceUtil.putString(SELECTED_PHASE_ID_KEY, item.id)
                        PreferenceUtil.putString(SELECTED_PHASE_TITLE_KEY, item.name)
                        dismissAllowingStateLoss()
                        mOnItemClickListener?.invoke(item.id, item.name)
                    }
                }
            }.also {
                mAdapter = it
            }
        }
        initData()
    }

    /**
     * Builds the phase-list request and sends it through the request's coroutine scope when it has
     * one, and otherwise through RetrofitManager's callback methods.
     */
    private fun initData() {
        val request = NetworkRequest<Array<PracticePhaseItemModel>>().apply {
            url = GoHttpConsts.GO_SELECT_PRACTICE_LEVEL
            onSuccess {
                mAdapter?.setData(it.toMutableList())
            }
        }
        // require throws IllegalArgumentException when the URL was never assigned.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // A single request is skipped while a call to the same URL is still running
        if (request.isSingle) {
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                // Matching is by prefix, so a running call whose URL is this URL plus a query
                // string also counts. For example, base?page=1 matches base.
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = CoroutineExceptionHandler { _, exception ->
                    val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
                    LogUtils.httpDebug(
                        request.url,
                        "msg: ${exception.message}, 耗费时间：${costTime}s",
                        exception.stackTraceToString()
                    )
                    // Failures are reported with code -1 and the exception message, or with the
                    // fallback text when the message is null.
                    request.mFailure.invoke("-1", exception.message ?: "请求失败")
                },
                block = PracticeLevelsDialogFragmentInitDataCoroutineRequestClosure(request)
            )
        } else {
            // GET params are folded into the URL only on this callback path, because the GET
            // helper below takes no separate params.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = PracticeLevelsDialogFragmentInitDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                // An empty json string sends the params map as the JSON body. Otherwise the json
                // string is posted as it is.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
            }
        }
    }

    override fun DialogPracticeLevelsBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Any dismissal while mSelectId is blank finishes the host Activity, for example closing
     * before this user has ever chosen a phase. A context that is not an Activity is left alone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mSelectId.isBlank()) {
            (mContext as? Activity)?.finish()
        }
    }

    companion object {

        /**
         * Keys are rebuilt on each read from the current user id, so each user keeps a separate
         * stored selection.
         */
        val SELECTED_PHASE_ID_KEY: String
            get() = UserInfo.getInstance(Env.context()).userId + "selected_phase_id_key"
        val SELECTED_PHASE_TITLE_KEY: String
            get() = UserInfo.getInstance(Env.context()).userId + "selected_phase_title_key"

        @JvmStatic
        fun newInstance(onItemClick: (id: String, title: String) -> Unit): PracticeLevelsDialogFragment {
            return PracticeLevelsDialogFragment().apply {
                this.mOnItemClickListener = onItemClick
                setStyle(STYLE_NORMAL, R.style.PracticeLevelsDialogStyle)
            }
        }
    }

    /**
     * Inner so that binding can read mSelectId from the enclosing dialog.
     */
    inner class SelectPracticeLevelAdapter : BaseAdapter<PracticePhaseItemModel, AdapterPracticeLevelItemBinding>() {
        override fun AdapterPracticeLevelItemBinding.onBindingViewHolder(
            bean: PracticePhaseItemModel,
            position: Int
        ) {
            tvTitle.text = bean.name
            tvLevel.text = bean.levelRange
            // The flag is true only for the stored selection, so the chosen item is the one drawn
            // selected.
            val selected = bean.id == mSelectId
            flPracticeLevelItem.isSelected = selected
            tvTitle.isSelected = selected
            tvLevel.isSelected = selected
        }
    }
}
