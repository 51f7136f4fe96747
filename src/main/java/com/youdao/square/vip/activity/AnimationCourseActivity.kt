/*
 * Loads the animation course video list as JSON from one of two CDN files, chosen by
 * SquareUtils.isGo, and shows it in a recycler with loading, content and error states. initBinding
 * registers the activity on the default EventBus, builds a StatusPager whose retry reruns
 * initData, and then starts the first load. A successful response creates a fresh
 * AnimationVideoAdapter, fills it, adds a footer and installs it on rvVideo. A "user_vip_change"
 * event then rebinds the installed adapter's rows, so each item's lock and free badges are worked
 * out again for the new membership.
 */
package com.youdao.square.vip.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.ui.R
import com.youdao.square.ui.ViewUtils
import com.youdao.square.vip.adapter.AnimationVideoAdapter
import com.youdao.square.vip.databinding.ActivityAnimationCourseBinding
import com.youdao.square.vip.model.AnimationVideoModel
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AnimationCourseActivity : BaseActivity<ActivityAnimationCourseBinding>() {
    private var mStatusPager: StatusPager? = null
    private var mAdapter: AnimationVideoAdapter? = null

    override fun ActivityAnimationCourseBinding.initBinding(savedInstanceState: Bundle?) {
        ViewUtils.initBgAndTitle(livBg, ivTitle)
        EventBus.getDefault().registerOnCreate(this@AnimationCourseActivity)
        // The retry callback runs initData again, so tapping retry on the error state repeats the
        // whole request.
        mStatusPager = StatusPager.customStatusPager(rvVideo) { _, _ -> initData() }
        initData()
    }

    private fun ActivityAnimationCourseBinding.initData() {
        mStatusPager?.showLoading()
        // isGo picks the Go list; every other mode uses the chess list.
        val url =
            if (SquareUtils.isGo) "https://cdn.example/course/videoList.json" else "https://cdn.example/course/chessVideoList.json"
        // The timestamp query keeps the list from being served from cache
        RetrofitManager.getInstance().getResponseToString(
            "$url?${System.currentTimeMillis()}", YDAccountInfoManager.getInstance()
                .cookieHeader, object : MyCallback<String>() {
                override fun onSuccess(response: String?) {
                    mStatusPager?.showContent()
                    // Each successful load builds a new adapter, so a retry replaces the old one
                    // rather than adding items to it.
                    val adapter = AnimationVideoAdapter(mContext)
                    // A missing "list" key falls back to an empty list; a body that is not a JSON
                    // object shows the error state instead.
                    try {
                        adapter.setData(
                            (YJson.getList(
                                JSONObject(response ?: "").optString("list"),
                                Array<AnimationVideoModel>::class.java
                            ) ?: listOf()).toMutableList()
                        )
                    } catch (e: Exception) {
                        // mAdapter and rvVideo are assigned only after parsing succeeds, so a bad
                        // body leaves any earlier adapter in place.
                        mStatusPager?.showError()
                        return
                    }
                    // This footer, reading "no more videos", is the last item in the list.
                    adapter.setFooterView(TextView(mContext).apply {
                        width = pt(950)
                        text = "没有更多视频了~"
                        setPadding(pt(10), pt(10), pt(10), pt(30))
                        setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_1))
                        gravity = Gravity.CENTER
                        textSize = 14F
                    })
                    // The adapter is stored so onEvent can refresh the rows that are bound now.
                    mAdapter = adapter
                    rvVideo.adapter = mAdapter
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    mStatusPager?.showError()
                }
            })
    }

    override fun readIntent() {}

    override fun ActivityAnimationCourseBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }
    }

    /**
     * The main thread is required because the handler touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if (event == "user_vip_change") {
            // Rows rebind as a whole, so each item's free badge reads userInfo.isVip() again.
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * This Chinese name is the page name used in logging.
     */
    override fun getLogPageName(): String = "动画视频列表页"
}
