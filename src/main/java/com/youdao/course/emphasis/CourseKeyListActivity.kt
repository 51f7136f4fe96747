/*
 * Shows the signed-in user's saved course keys as a paged list, removing single entries after the
 * user confirms. Each page is fetched with Volley using the account cookie headers. It is parsed
 * with Gson, appended to mList (the same list the adapter renders), and the adapter is notified of
 * the inserted range. lastPosition and pageNum track what has been loaded, and pull-to-refresh
 * resets both. A delete tap from the adapter opens a confirm dialog, then a Retrofit request runs,
 * and the entry is dropped from mList only if the server reports success.
 */
package com.youdao.course.emphasis

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.course.adapter.CourseKeyNewAdapter
import com.youdao.course.emphasis.common.EmphasisConst
import com.youdao.course.emphasis.databinding.ActivityCourseKeyListBinding
import com.youdao.course.emphasis.model.CourseKeyItem
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.tools.Toaster
import com.youdao.ydbase.activity.BaseBindingActivity
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError

class CourseKeyListActivity : BaseBindingActivity() {

    /**
     * This is the same list instance passed to the adapter, so every change here must be followed
     * by a matching adapter notify call.
     */
    private lateinit var mList: ArrayList<CourseKeyItem>
    lateinit var adapter:CourseKeyNewAdapter
    private lateinit var mBinding: ActivityCourseKeyListBinding
    private var dialog: KeDialogShort?=null

    // Number of items currently shown; start index for the next inserted page
    var lastPosition = 0
    /**
     * This page index is placed into the list URL and advanced only after a non-empty page, so a
     * failed or empty response requests the same page again next time.
     */
    var pageNum = 0

    override fun getLayoutId(): Int = R.layout.activity_course_key_list

    override fun readIntent() {}
    override fun initControls(savedInstanceState: Bundle?) {
        // Casts the generic binding from the base class to this screen's binding type.
        mBinding = binding as ActivityCourseKeyListBinding

        mList = ArrayList()
        adapter = CourseKeyNewAdapter(mContext, mList)
        mBinding.rvCourseKeyList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvCourseKeyList.adapter = adapter
    }

    override fun setListeners() {

        // Each load-more request fetches the page named by the current pageNum.
        mBinding.rvCourseKeyList.setOnListLoadListener {
            getKeyListData()
        }

        mBinding.rvCourseKeyList.swipeRefreshLayout.setOnRefreshListener {
            // Counters and list are reset before the request, so the first page is inserted again
            // from index 0.
            lastPosition = 0
            pageNum = 0
            mList.clear()
            adapter.notifyDataSetChanged()
            getKeyListData()
        }

        adapter.setOnDeleteListener(OnDeleteListener())

        // Requests the first page once the listeners are in place.
        getKeyListData()

        // Retry after a network error reuses the current pageNum, so no page is skipped.
        mBinding.tvReload.setOnClickListener {
            getKeyListData()
        }
    }

    private fun getKeyListData(){
        val url = String.format(EmphasisConst.MY_KEY_COURSES_NEW, pageNum)
        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String {
                return url
            }

            override fun getHeaders(): MutableMap<String, String> {
                return YDAccountInfoManager.getInstance().getCookieHeader()
            }

        }, object : VolleyManager.Listener<String?> {
            override fun onSuccess(result: String?) {
                // Indicators stop and the no-network panel hides on any server reply, even one
                // whose payload reports an error; only onError shows the panel.
                mBinding.rvCourseKeyList.setLoading(false)
                mBinding.rvCourseKeyList.swipeRefreshLayout.isRefreshing = false
                mBinding.rlNoNetwork.visibility = View.GONE

                HttpResultFilter.checkHttpResult(mContext,result, object: HttpResultFilter.OnHttpResultListener{
                    override fun onHttpError(status: Int, error: String?) {
                        showGetDataErrorToast()
                        refreshNoKeyView()
                    }

                    override fun onHttpSuccess(data: String?) {
                        data?.let {
                            if (!TextUtils.isEmpty(it)) {
                                val gson = Gson()
                                // The TypeToken keeps the element type, so Gson builds
                                // CourseKeyItem objects rather than generic maps.
                                val list: ArrayList<CourseKeyItem>? = gson.fromJson(it, object : TypeToken<ArrayList<CourseKeyItem>>() {
                                }.type)

                                list?.let{
                                    if (it.isNotEmpty()) {
                                        mList.addAll(it)
                                        // Example: with 20 items shown and a 10-item page, rows 20
                                        // to 29 are inserted, lastPosition becomes 30, and pageNum
                                        // goes up by one.
                                        adapter.notifyItemRangeInserted(lastPosition, it.size)
                                        lastPosition += it.size

                                        pageNum++
                                    }

                                }
                                // The empty-state view is re-evaluated after every non-empty
                                // payload, including when the parsed list is empty.
                                refreshNoKeyView()
                            }
                        }
                    }

                })
            }

            override fun onError(error: VolleyError?) {
                showGetDataErrorToast()
                mBinding.rvCourseKeyList.setLoading(false)
                mBinding.rvCourseKeyList.swipeRefreshLayout.isRefreshing = false
                // Shows the no-network panel so the user can retry through tvReload.
                mBinding.rlNoNetwork.visibility = View.VISIBLE
            }

        })
    }

    private fun showGetDataErrorToast() {
        Toaster.showMsg(mContext,getString(R.string.get_key_course_error))
    }

    private fun removeCourseKey(pos:Int){
        // An out-of-range position does nothing, and no delete request is sent.
        if (pos>=0 && pos<mList.size){
            val item = mList[pos]
            // The delete URL is keyed by the item's courseId, taken from the item as it is at
            // confirmation time.
            val url = String.format(EmphasisConst.DELETE_KEY_COURSE,item.courseId)

            RetrofitManager.getInstance().getResponseToString(url,YDAccountInfoManager.getInstance().getCookieHeader(),object : MyCallback<String>(){
                override fun onSuccess(result: String?) {

                    HttpResultFilter.checkHttpResult(mContext,result, object : HttpResultFilter.OnHttpResultListener{
                        override fun onHttpError(status: Int, error: String?) {
                            this@CourseKeyListActivity.showDeleteCourseFail()
                        }

                        override fun onHttpSuccess(data: String?) {
                            // pos was captured when the dialog was confirmed and the list may have
                            // changed since, so the item's current index is looked up again.
                            val idx = mList.indexOfFirst { it === item }
                            if (idx >= 0) {
                                mList.removeAt(idx)
                                // lastPosition is kept equal to the list size, so the next page
                                // inserts at the right index.
                                lastPosition--
                                adapter.notifyItemRemoved(idx)
                                // Rebinds the rows after idx so each row holds its new index for later
                                // delete callbacks.
                                adapter.notifyItemRangeChanged(idx, adapter.itemCount)
                            }
                        }

                    })
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    this@CourseKeyListActivity.showDeleteCourseFail()
                }

            })

        }
    }

    private fun showDeleteCourseFail() {
        Toaster.showMsg(mContext,getString(R.string.delete_key_course_error))
    }

    fun refreshNoKeyView(){
        // Shows the empty-state view only when no items are held.
        if (mList.size>0){
            mBinding.llNoKeyCourse.visibility = View.GONE
        }else{
            mBinding.llNoKeyCourse.visibility = View.VISIBLE
        }
    }

    private fun showConfirmDialog(delPos: Int) {
        // The dialog is built once and reused.
        if (dialog==null){
            dialog = KeDialogShort(mContext)
            dialog!!.run {
                setNegativeButton(R.string.cancel) {
                    this@CourseKeyListActivity.dialog!!.dismiss()
                }
                setPositiveButton(R.string.delete_key_course) {
                    removeCourseKey(delPos)
                    this@CourseKeyListActivity.dialog!!.dismiss()
                }
                setTitle(R.string.delete_key_course_confirm)
            }
        }else{
            // On reuse, only the positive button is replaced, so its click deletes the newly
            // passed position rather than the one captured when the dialog was first built.
            dialog!!.setPositiveButton(R.string.delete_key_course) {
                removeCourseKey(delPos)
                this@CourseKeyListActivity.dialog!!.dismiss()
            }
        }
        dialog!!.show()
    }

    inner class OnDeleteListener: CourseKeyNewAdapter.OnDeleteListener {
        /**
         * Routes the adapter's delete callback to the confirm dialog instead of deleting at once.
         */
        override fun onDelete(pos: Int) {
            showConfirmDialog(pos)
        }

    }
}
