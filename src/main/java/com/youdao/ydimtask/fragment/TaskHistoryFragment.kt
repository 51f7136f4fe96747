/*
 * Shows a team's task history in an expandable list that can be refreshed and paged. When the view
 * is created, it sizes the group indicator from the screen density and attaches the adapter. It
 * then either redraws entries already held in mData or fetches page one. Pull-to-refresh and
 * load-more both go through the private requestData, which fetches a page with the account cookie,
 * checks the reply through HttpResultC3Filter and parses it with YJson. Parsed pages build up in
 * mData while pageNumber tracks the next page, and setData flattens them for the adapter, while
 * the two deal methods swap the list for an empty-state view.
 */
package com.youdao.ydimtask.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydimtask.R
import com.youdao.ydimtask.adapter.TaskHistoryAdapter
import com.youdao.ydimtask.common.CommonLogUtil
import com.youdao.ydimtask.common.HttpConsts
import com.youdao.ydimtask.common.HttpResultC3Filter
import com.youdao.ydimtask.common.log.LogUtil
import com.youdao.ydimtask.model.taskhistory.SimpleUserResult
import com.youdao.ydimtask.model.taskhistory.TaskFlatModel
import com.youdao.ydimtask.model.taskhistory.TaskHistoryModel
import com.youdao.yjson.YJson
import kotlinx.android.synthetic.main.fragment_task_history.*

class TaskHistoryFragment : TaskPagerFragment() {

    // Outlives the view, so a recreated view can redraw from it without a new request.
    private var mData: TaskHistoryModel = TaskHistoryModel(ArrayList(), 0)

    var pageNumber = 2    //下次请求第几页数据

    private lateinit var adapter: TaskHistoryAdapter

    companion object {
        /**
         * The team id may be null and is stored in the arguments under the "id" key.
         */
        fun buildFragment(teamId: String?): TaskHistoryFragment {
            val bundle = Bundle()
            bundle.putString("id", teamId)
            val fragment = TaskHistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The metrics are null when there is no context, and then the indicator bounds are left
        // unset.
        val dm: DisplayMetrics? = context?.applicationContext?.resources?.displayMetrics
        val width = dm?.widthPixels
        list.scrollView.setGroupIndicator(resources.getDrawable(R.drawable.expandable_indicator))
        dm?.density?.let {
            // Converts 40 and 18 dp to pixels with rounding. At density 3.0 this gives 120 and 54,
            // so on a 1080-pixel-wide screen the indicator spans x 960 to 1026.
            val px = (it * 40 + 0.5f).toInt()
            val padding = (it * 18 + 0.5f).toInt()
            list.scrollView.setIndicatorBounds(width!! - px, width - padding)
        }
        adapter = TaskHistoryAdapter(teamId)
        list.setAdapter(adapter)
        // Reusing mData keeps both the loaded pages and pageNumber when the view is rebuilt.
        if (mData.list.isNullOrEmpty()) {
            requestData(teamId)
        } else {
            setData()
        }
        // Refresh restarts from page one, and load-more passes false so that rows are appended.
        list.setOnRefreshListener { requestData(teamId) }
        list.setOnListLoadListener { requestData(teamId, false) }
        noresult_group.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        YDCommonLogManager.getInstance().logWithActionName(context, "Team_Task_History", CommonLogUtil.getCommonLogMap(teamId))
    }

    // Logs the same page view as onResume when the pager reveals this tab; the context check skips
    // calls made before the fragment is attached.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && context != null) {
            YDCommonLogManager.getInstance().logWithActionName(context, "Team_Task_History", CommonLogUtil.getCommonLogMap(teamId))
        }
    }

    // Calls made through the overridden entry point are always treated as refreshes.
    override fun requestData(teamId: String) {
        requestData(teamId, true)
    }

    private fun requestData(teamId: String?, isRefresh: Boolean) {
        // A null or blank id sends no request and shows the no-result state.
        if (teamId.isNullOrBlank()) {
            list.setLoading(false)
            dealResultError()
        } else {
            if (isRefresh) {
                // The old entries are cleared before the request, so they are gone even if it then
                // fails.
                mData.list.clear()
                pageNumber = 1
            }
            val url = String.format(HttpConsts.TASK_HISTORY, teamId, pageNumber)
            RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
                    object : MyCallback<String>() {
                        override fun onSuccess(data: String) {
                            // Only the indicator that matches the request type is stopped.
                            if (isRefresh) list?.isRefreshing = false else list?.setLoading(false)
                            HttpResultC3Filter.checkHttpResult(data,
                                    object : HttpResultC3Filter.OnHttpResultC3Listener {
                                        override fun onHttpSuccess(msg: String) {
                                            try {
                                                val model = YJson.getObj(msg, TaskHistoryModel::class.java)
                                                // An empty first page means no history. An empty
                                                // later page keeps the current rows and leaves
                                                // pageNumber unchanged.
                                                if ((model?.list.isNullOrEmpty()) && isRefresh) {
                                                    dealResultError()
                                                } else {
                                                    noresult_group.visibility = View.GONE
                                                    list.visibility = View.VISIBLE
                                                    // A refresh resets pageNumber to 1, so when more
                                                    // entries exist than that, it is set to 2 instead of
                                                    // the increment below; e.g. total 5 on refresh gives 2.
                                                    if ((model?.total ?: 0) > pageNumber && isRefresh) {
                                                        pageNumber = 2
                                                    } else if ((model?.list?.size ?: 0) > 0) {
                                                        // After a load-more that returned rows, the page
                                                        // advances, so page 2 leads to page 3 next. A
                                                        // refresh with rows and a total of 1 also reaches
                                                        // this branch and moves pageNumber from 1 to 2.
                                                        ++pageNumber
                                                    }
                                                    // A null model or list throws here, and the catch
                                                    // below turns that into the no-result state.
                                                    mData.total = model!!.total
                                                    mData.list.addAll(model.list!!)
                                                    setData()
                                                }
                                            } catch (e: Exception) {
                                                dealResultError()
                                                LogUtil.e(javaClass.simpleName, "requestData parse error $e")
                                            }
                                        }

                                        // A server error reported through the filter is shown the
                                        // same way as a transport failure.
                                        override fun onHttpError(errorType: String, errorMsg: String) {
                                            dealNetworkError()
                                            LogUtil.e(javaClass.simpleName, "requestData error $errorMsg")
                                        }
                                    })
                        }

                        override fun onFail(error: ResponseError?, e: Throwable?) {
                            if (isRefresh) list?.isRefreshing = false else list?.setLoading(false)
                            dealNetworkError()
                            LogUtil.e(javaClass.simpleName, "requestData error $error")
                        }

                    })
        }
    }

    // Any exception raised while updating the views is caught and only logged.
    private fun dealResultError() {
        try {
            noresult_group.visibility = View.VISIBLE
            list.visibility = View.GONE
            no_result_content.text = getString(R.string.task_history_no_result)
            no_result_img.setImageResource(R.drawable.img_north)
        } catch (e: Exception) {
            LogUtil.e(this::class.java.simpleName, "dealResultError error $e")
        }
    }

    // Same layout swap as dealResultError, but with network-error text and image.
    private fun dealNetworkError() {
        try {
            noresult_group.visibility = View.VISIBLE
            list.visibility = View.GONE
            no_result_content.text = "网络异常，请检查网络后重试"
            no_result_img.setImageResource(R.drawable.img_net)
        } catch (e: Exception) {
            LogUtil.e(this::class.java.simpleName, "dealResultError error $e")
        }
    }

    private fun setData() {
        // Leaves the adapter's current rows untouched when nothing is loaded.
        if (mData.list.isNullOrEmpty()) return
        val taskFlatModels = ArrayList<TaskFlatModel>()
        mData.list.forEach {
            val simpleUserResultModels = ArrayList<SimpleUserResult>()
            // Each user result is stamped with its quiz's id before the results are merged,
            // because the flat list drops the per-quiz grouping. This changes the objects held in
            // mData, so running it again writes the same values.
            it.quizResults.forEach { quizResult ->
                quizResult.simpleUserResults.forEach { simpleUserResult ->
                    simpleUserResult.quizId = quizResult.quizId
                }
                simpleUserResultModels.addAll(quizResult.simpleUserResults)
            }
            // One group per history entry, labelled by its date, holding the users from all of its
            // quizzes.
            taskFlatModels.add(TaskFlatModel(it.date, simpleUserResultModels))
        }
        adapter.setData(taskFlatModels)
        adapter.notifyDataSetChanged()
        // Expands only the first group, and only after the adapter has the new data.
        list.scrollView.expandGroup(0)
    }

}
