/*
 * Loads the daily task list for the current chess value over HTTP and shows it in a RecyclerView
 * through DailyTaskAdapter. The adapter's receive callback calls initData again, so the list
 * reloads after each task is claimed. Whenever the fragment is shown or the list arrives, it
 * writes its header title and subtitle into the activity-scoped IncentiveViewModel.
 */
package com.youdao.square.business.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.adapter.DailyTaskAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.FragmentDailyTaskBinding
import com.youdao.square.business.model.task.ItemDailyTaskModel
import com.youdao.square.business.viewmodel.IncentiveViewModel
import com.youdao.tools.Logcat
import kotlinx.coroutines.CoroutineExceptionHandler

class DailyTaskFragment : BaseFragment<FragmentDailyTaskBinding>() {

    /**
     * Scoped to the host activity, so the title and subtitle written here reach whatever else
     * observes the same view model.
     */
    private val mViewModel: IncentiveViewModel by activityViewModels()

    var mDailyTaskAdapter : DailyTaskAdapter? = null

    override fun readIntent() {

    }

    override fun FragmentDailyTaskBinding.setListeners() {

    }

    override fun FragmentDailyTaskBinding.initBinding(savedInstanceState: Bundle?) {
        // Claiming a task triggers a full reload rather than a local update to the adapter's
        // items.
        mDailyTaskAdapter = DailyTaskAdapter(this@DailyTaskFragment, onTaskReceive = {
            initData()
        })
        rvDailyTask.adapter = mDailyTaskAdapter
        initData()
    }

    fun initData(){
        mBinding.apply {
            val request = NetworkRequest<Array<ItemDailyTaskModel>>()
            // The list endpoint is chosen by formatting DAILY_TASK_LIST with FunctionManager's
            // current chess value.
            request.url = String.format(BusinessHttpConsts.DAILY_TASK_LIST,
                FunctionManager.getInstance().curChess())
            request.onSuccess {
                rvDailyTask.visibility = View.VISIBLE
                tvLoading.visibility = View.GONE

                // The spread copies the response array into a mutable list for the adapter.
                val list = mutableListOf(*it)
                mDailyTaskAdapter?.setData(list)
                // Re-runs the visibility handler with the current state, so the header text is set
                // after a load even when visibility did not change.
                onHiddenChanged(isHidden)
            }
            request.onFailure { _errorCode: String, _errorMsg: String ->
                tvLoading.visibility = View.VISIBLE
                Logcat.d(TAG, "code: $_errorCode, msg: $_errorMsg")
            }
            // Throws IllegalArgumentException if the url is unset; the url is assigned just above.
            require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
            // skip when the same request is already running
            if (request.isSingle) {
                // A running OkHttp call whose url begins with this url counts as the same request.
                for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                    if (call.request().url.toString().startsWith(request.url)) {
                        // Because apply is inline, this return leaves initData itself, so no
                        // second request is started.
                        return
                    }
                }
            }
            if (request.scope != null) {
                request.job = request.scope?.safeLaunch(
                    exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        val time = (System.currentTimeMillis() - request.createTime) / 1000f
                        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s",
                            exception.stackTraceToString())
                        // Exceptions thrown in the coroutine are reported to the failure handler
                        // with code "-1".
                        request.mFailure("-1", exception.message ?: "请求失败")
                    },
                    block = DailyTaskFragmentInitDataCoroutineRequestClosure(request)
                )
            } else {
                if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                    // GET sends params in the query string; the POST branches pass them
                    // separately.
                    request.url = request.url.appendParameters(request.params)
                }
                val callback = DailyTaskFragmentInitDataResponseCallbackClosure(request)
                when (request.method) {
                    NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                    NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                    // POST_JSON sends the params when no raw json is set, and the json string
                    // otherwise.
                    NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
                }
            }
        }
    }

    companion object{
        const val TAG = "DailyTaskFragment"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a fragment that becomes visible writes the header, so a hidden one does not
        // overwrite another screen's title.
        if (!hidden) {
            mViewModel.title.value = "每日任务"
            mViewModel.subTitle.value = "完成任务，赢取金币"
        }
    }
}
