/*
 * Shows a team's task ranking in a RecyclerView, fetched over HTTP for the team id, and swaps in a
 * no-result panel when nothing can be shown. onViewCreated binds the adapter to the fragment-owned
 * mData list and starts requestData only while that list is empty. On a filtered successful
 * response, requestData puts the user's own rank first, or a blank placeholder, and the top list
 * after it. dealResultError and dealNetworkError hide the list and fill the panel with different
 * text and images. onResume and setUserVisibleHint both log the "Team_Task_Rank" action with the
 * team id.
 */
package com.youdao.ydimtask.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydimtask.R
import com.youdao.ydimtask.adapter.TaskBillboadAdapter
import com.youdao.ydimtask.common.CommonLogUtil
import com.youdao.ydimtask.common.HttpConsts
import com.youdao.ydimtask.common.HttpResultC3Filter
import com.youdao.ydimtask.common.dialog.DialogMaker
import com.youdao.ydimtask.common.log.LogUtil
import com.youdao.ydimtask.model.billboard.TaskBillboardModel
import com.youdao.ydimtask.model.billboard.Top
import com.youdao.ydimtask.model.billboard.User
import com.youdao.yjson.YJson

class BillBoardFragment : TaskPagerFragment() {

    private lateinit var adapter: TaskBillboadAdapter
    /**
     * Shared with the adapter through setData. After each successful load, index 0 holds the user
     * row, real or placeholder, so the adapter's head flag has to describe that row.
     */
    val mData = ArrayList<Top>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task_billboard, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TaskBillboadAdapter()
        adapter.setData(mData)
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Data survives view recreation in mData, so the request runs only when nothing has been
        // loaded yet.
        // Hides the empty-state panel at start, before a request that may show it again.
        requireView().findViewById<LinearLayout>(R.id.noresult_group).visibility = View.GONE
        if (mData.isEmpty()) {
            requestData(getTeamId())
        }
    }


    companion object {
        /**
         * The id is stored in the arguments bundle under "id" because arguments are kept when the
         * system recreates the fragment, while constructor parameters would be lost.
         */
        fun buildFragment(s: String?): BillBoardFragment {
            val fragment = BillBoardFragment()
            val bundle = Bundle()
            bundle.putString("id", s)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        YDCommonLogManager.getInstance()
            .logWithActionName(context, "Team_Task_Rank", CommonLogUtil.getCommonLogMap(getTeamId()))
    }

    /**
     * Logs the same action as onResume when the pager makes this page visible, so page switches
     * are counted as well as resumes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            YDCommonLogManager.getInstance()
                .logWithActionName(context, "Team_Task_Rank", CommonLogUtil.getCommonLogMap(getTeamId()))
        }
    }

    override fun requestData(s: String?) {
        // A null or blank id shows the no-result panel and makes no network call.
        if (s.isNullOrBlank()) {
            dealResultError()
            return
        }
        DialogMaker.showProgressDialog(context, "加载中")
        // Cleared before the request so a reload does not append to old rows. While the request is
        // in flight, mData is empty, so a view recreated in that window sends the request again.
        mData.clear()
        RetrofitManager.getInstance().getResponseToString(
            String.format(HttpConsts.TASK_BILLBOARD, s),
            YDAccountInfoManager.getInstance().getCookieHeader(),
            object : MyCallback<String>() {
                override fun onSuccess(t: String?) {
                    DialogMaker.dismissProgressDialog()
                    // The filter decides from the raw response string whether the call succeeded.
                    // Only data passed to onHttpSuccess is parsed here.
                    HttpResultC3Filter.checkHttpResult(t, object : HttpResultC3Filter.OnHttpResultC3Listener {
                        override fun onHttpSuccess(data: String?) {
                            try {
                                val result = YJson.getObj(data, TaskBillboardModel::class.java)
                                if (result.userRank != null) {
                                    // The head flag is set in the same branch that adds the row it
                                    // describes, so flag and row 0 stay in step.
                                    adapter.setShowHead(true)
                                    mData.add(result.userRank)
                                } else {
                                    // blank first row so the list layout stays the same without the user's rank
                                    mData.add(Top(0, 0, User(" ", "", "")))
                                    adapter.setShowHead(false)
                                }
                                requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.noresult_group)
                                    .visibility = View.GONE
                                // The top list follows the user row. For example, a user rank plus
                                // 10 top entries gives 11 rows, with the user at index 0.
                                mData.addAll(result.topList)
                                adapter.setData(mData)
                            } catch (ex: Exception) {
                                // Any exception while parsing or filling the list ends here. The
                                // view check matters because dealResultError calls requireView
                                // without a try, and the callback may arrive after the view is
                                // gone.
                                if (view != null) dealResultError()
                                LogUtil.e(javaClass.simpleName, "requestData parse error $ex")
                            }
                        }

                        override fun onHttpError(code: String?, msg: String?) {
                            // An error reported inside a response is shown with the same network
                            // message as a failed call.
                            dealNetworkError()
                            LogUtil.e(javaClass.simpleName, "requestData error $msg")
                        }
                    })
                }

                override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
                    DialogMaker.dismissProgressDialog()
                    dealNetworkError()
                    LogUtil.e(javaClass.simpleName, "requestData error $responseError")
                }
            })
    }

    /**
     * It is only reached from requestData's blank-id branch, which runs during onViewCreated, or
     * after the view check in the parse-error path, so requireView has a view at both call sites.
     */
    internal fun dealResultError() {
        requireView().findViewById<LinearLayout>(R.id.noresult_group).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.no_result_content).text = "暂无任务排行榜"
        requireView().findViewById<ImageView>(R.id.no_result_img).setImageResource(R.drawable.img_north)
    }

    internal fun dealNetworkError() {
        // Wrapped in try because it runs from network callbacks that can arrive after the view is
        // destroyed. The requireView exception is then logged instead of crashing.
        try {
            requireView().findViewById<LinearLayout>(R.id.noresult_group).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.no_result_content).text = "网络异常，请检查网络后重试"
            requireView().findViewById<ImageView>(R.id.no_result_img).setImageResource(R.drawable.img_net)
        } catch (ex: Exception) {
            LogUtil.e(javaClass.simpleName, "dealResultError error $ex")
        }

    }
}
