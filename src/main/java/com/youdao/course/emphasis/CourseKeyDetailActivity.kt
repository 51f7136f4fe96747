/*
 * Shows the key points saved for one course, as a single list, and lets the user delete them one
 * at a time. start() puts the course id, name and overdue flag into the intent, readIntent copies
 * them into fields and the toolbar title, and initControls builds the adapter over dataList and
 * loads the first page of data. dataList is the same list instance the adapter displays, so every
 * change to it is followed by a notify call. Deleting goes from the adapter's delete callback to
 * deleteKeyDetail, which sends a cancel request and then removes the entry locally only after the
 * server reports success.
 */
package com.youdao.course.emphasis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.course.adapter.CourseKeyDetailAdapter
import com.youdao.course.emphasis.common.EmphasisConst
import com.youdao.course.emphasis.databinding.ActivityCourseKeyDetailBinding
import com.youdao.course.emphasis.model.LessonDetailInfo
import com.youdao.course.emphasis.model.LessonKeyData
import com.youdao.course.emphasis.model.LessonKeyDetail
import com.youdao.course.emphasis.model.LessonKeyItem
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.tools.Toaster
import com.youdao.ydbase.activity.BaseBindingActivity
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError
import kotlinx.android.synthetic.main.activity_course_key_detail.*

class CourseKeyDetailActivity : BaseBindingActivity(), AndroidExtensions {

    // Taken from the base class's binding by a cast in initControls, so it can't be used before
    // that call.
    lateinit var mBinding: ActivityCourseKeyDetailBinding
    private var mCourseId: String? = ""
    private var isOverdue: Boolean = false
    // One flat list holding both LessonKeyItem parents and their LessonKeyDetail rows, in display
    // order, shared with the adapter.
    lateinit var dataList: ArrayList<LessonKeyData>
    // Created in initControls; setListeners reads it, so calling setListeners first would throw
    // UninitializedPropertyAccessException.
    lateinit var adapter: CourseKeyDetailAdapter

    companion object {

        /**
         * Builds the intent that readIntent later reads back; the extras keys must match the ones
         * read there.
         */
        fun start(context: Context, courseId: String?, courseName: String?, isOverdue: Boolean) {
            val intent = Intent(context, CourseKeyDetailActivity::class.java)
            intent.putExtra(EmphasisConst.COURSE_ID, courseId)
            intent.putExtra("course_name", courseName)
            intent.putExtra("is_overdue", isOverdue)
            context.startActivity(intent)
        }
    }

    override fun setListeners() {
        adapter.setOnDeleteListener(object : CourseKeyDetailAdapter.OnDeleteListener {
            override fun onDelete(position: Int) {
                deleteKeyDetail(position)
            }

        })
        // The list is cleared first because getCourseKeyDetail only appends with addAll, so
        // refreshing without it would show every entry twice.
        mBinding.swipeRefresh.setOnRefreshListener {
            dataList.clear()
            adapter.notifyDataSetChanged()
            getCourseKeyDetail()
        }
    }

    // mCourseId is replaced only when the course id extra is present.
    override fun readIntent() {
        if (intent.hasExtra(EmphasisConst.COURSE_ID)) {
            mCourseId = intent.getStringExtra(EmphasisConst.COURSE_ID)
        }
        isOverdue = intent.getBooleanExtra("is_overdue", false)
        toolbar.title = intent.getStringExtra("course_name")

    }

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as ActivityCourseKeyDetailBinding
        dataList = ArrayList()
        // mCourseId is asserted non-null here, so a null course id extra makes this line throw.
        adapter = CourseKeyDetailAdapter(mContext, dataList, mCourseId!!, isOverdue)
        mBinding.rvCourseKeyDetail.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvCourseKeyDetail.adapter = adapter
        getCourseKeyDetail()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_key_detail
    }

    // Builds the request URL from the course id and sends it with the account's cookie header. A
    // good response is turned into a LessonDetailInfo and its entries are appended to dataList; a
    // network failure or a server-reported error only shows a toast.
    private fun getCourseKeyDetail() {
        val detailUrl = String.format(EmphasisConst.LESSON_COLLECTION_NEW, mCourseId)
        RetrofitManager.getInstance().getResponseToString(detailUrl,
            YDAccountInfoManager.getInstance().cookieHeader,
            object : MyCallback<String>() {
                override fun onSuccess(result: String?) {
                    // The refresh spinner is stopped before the body is checked, so it stops
                    // whether the server reports success or an error.
                    mBinding.swipeRefresh.isRefreshing = false
                    HttpResultFilter.checkHttpResult(mContext, result, object : HttpResultFilter.OnHttpResultListener {
                        override fun onHttpSuccess(data: String?) {
                            if (!TextUtils.isEmpty(data)) {
                                var type = object : TypeToken<LessonDetailInfo>() {
                                }.type
                                // If the body can't be parsed into a LessonDetailInfo, Gson throws
                                // here rather than returning null.
                                var lessonDetailInfo = Gson().fromJson<LessonDetailInfo>(data, type)
                                if (lessonDetailInfo != null) {
                                    dataList.addAll(lessonDetailInfo.lessonDetail)
                                    adapter.notifyDataSetChanged()

                                    // 第一个点一下
                                    if (dataList.size > 0) {
                                        // Posting waits until the RecyclerView has laid out the
                                        // new rows; before that, findViewHolderForAdapterPosition
                                        // returns null and the safe call does nothing.
                                        mBinding.rvCourseKeyDetail.post {
                                            var viewHolder = mBinding.rvCourseKeyDetail.findViewHolderForAdapterPosition(0)
                                            viewHolder?.itemView?.performClick()
                                        }
                                    }
                                }
                            }
                        }

                        override fun onHttpError(status: Int, error: String?) {
                            showGetDetailError()
                        }
                    })
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    mBinding.swipeRefresh.isRefreshing = false
                    showGetDetailError()
                }
            })
    }

    fun showGetDetailError() {
        Toaster.showMsg(mContext, getString(R.string.get_key_course_error))
    }

    // Only rows that are LessonKeyDetail entries and lie inside the list can be deleted; the
    // owning LessonKeyItem comes from the adapter. The event is logged, then a cancel URL is built
    // from the course, lesson, live, group and detail ids.
    private fun deleteKeyDetail(position: Int) {
        if (dataList.size > position) {
            val item = dataList[position]
            if (item is LessonKeyDetail) {
                val detail = dataList[position] as LessonKeyDetail
                var lessonKeyItem = adapter.getKeyItem(position)
                if (lessonKeyItem !=null && lessonKeyItem is LessonKeyItem) {
                    // The log call comes before the request, so it runs whether or not the delete
                    // later succeeds.
                    adapter.logKeyDetail(true, mCourseId, lessonKeyItem.lessonId, lessonKeyItem.liveId, YDAccountInfoManager.getInstance().userId, detail.id)
                    var url = String.format(
                        EmphasisConst.CANCEL_LESSON_NEW, mCourseId, lessonKeyItem.lessonId,
                        lessonKeyItem.liveId, lessonKeyItem.groupId.toString(), detail.id
                    )
                    VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
                        override fun getHeaders(): MutableMap<String, String> {
                            return YDAccountInfoManager.getInstance().cookieHeader
                        }

                        override fun getURL(): String {
                            return url
                        }
                    }, object : VolleyManager.Listener<String> {
                        override fun onError(volleyError: VolleyError) {
                            showDeleteCollectionFail()
                        }

                        override fun onSuccess(jsonString: String) {
                            HttpResultFilter.checkHttpResult(mContext, jsonString, object : HttpResultFilter.OnHttpResultListener {
                                override fun onHttpSuccess(data: String?) {
                                    showDeleteCollectionSuccess()
                                    // remove detail
                                    lessonKeyItem.detail.remove(detail)
                                    // The detail is found again with indexOf instead of reusing
                                    // position, because the list may have changed while the
                                    // request was in progress. If it is no longer in the list,
                                    // nothing is removed from the list.
                                    val detailIndex = dataList.indexOf(detail)
                                    if (detailIndex >= 0) {
                                        dataList.removeAt(detailIndex)
                                        adapter.notifyItemRemoved(detailIndex)
                                        // Rows after the removed one have moved up by one, so they are
                                        // rebound from the removed row onward so that any position they
                                        // captured is current again.
                                        adapter.notifyItemRangeChanged(detailIndex, adapter.itemCount)
                                    }

                                    // remove item
                                    if (lessonKeyItem.detail != null && lessonKeyItem.detail.size == 0) {
                                        // Example: a parent at index 2 with one detail at index 3.
                                        // Removing the detail empties the parent's list, so the
                                        // parent at 2 is also removed, and the later rows move up
                                        // by two in total.
                                        var index = dataList.indexOf(lessonKeyItem)
                                        if (index >= 0) {
                                            dataList.removeAt(index)
                                            adapter.notifyItemRemoved(index)
                                            // Rebinding from the removed index onward updates the
                                            // positions that the later rows show.
                                            adapter.notifyItemRangeChanged(index, adapter.itemCount)
                                        }
                                    }
                                }

                                override fun onHttpError(status: Int, error: String?) {
                                    showDeleteCollectionFail()
                                }
                            })
                        }

                    })
                }
            }
        }
    }

    // Shown both for a network error and for a server-reported error on the cancel request.
    fun showDeleteCollectionFail() {
        Toaster.showMsg(mContext, getString(R.string.delete_key_lesson_error))
    }

    fun showDeleteCollectionSuccess() {
        Toaster.showMsg(mContext, getString(R.string.delete_key_lesson_success))
    }
    // Caches the view lookups behind the synthetic toolbar reference used in readIntent.
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    // Passes each lookup on to androidExtensionsImpl, so repeated accesses to the same id reuse
    // the view that was found the first time.
    override fun <T : View> findViewByIdCached(thisRef: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(thisRef, id, viewClass)
    }
}
