/*
 * Loads a lesson's PK summary over the network and shows it either as a pager of review images
 * with an indicator and result text, or as result text with a cheer-up image when there are no
 * images. readIntent restores the ids and the portrait flag from the arguments, initControls
 * starts getSummary, and the success callback parses the response into mPkReviewModel before
 * initView builds the views. refresh swaps in new ids and fetches again. Show, slide and close
 * events are logged with liveLogMap, and closing can force portrait orientation.
 */
package com.youdao.ydliveaddtion.fragment.pk

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.kanyun.kace.AndroidExtensions
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.adapter.PkReviewPagerAdapter
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.fragment.BaseFragment
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.PkReviewModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.yjson.YJson
import com.youdao.ydvolley.VolleyError
import kotlinx.android.synthetic.main.fragment_pk_review.*

class PkReviewFragment(private var liveCommonInfo: LiveCommonInfo,private var needToPortrait:Boolean =false) : BaseFragment(), AndroidExtensions {

    // The no-arg constructor starts with every id null and isThree false; readIntent replaces
    // liveCommonInfo from the arguments when they are present.
    constructor() : this(LiveCommonInfo(null, null, null, null, false))

    companion object {
        /**
         * The arguments bundle copies the ids from liveCommonInfo and the portrait flag, so a
         * fragment the system recreates rebuilds both in readIntent.
         */
        fun newInstance(liveCommonInfo: LiveCommonInfo, needToPortrait: Boolean,
        ): PkReviewFragment {
            val bundle = Bundle()
            val fragment = PkReviewFragment(liveCommonInfo, needToPortrait)
            bundle.putString("course_id",liveCommonInfo.courseId)
            bundle.putString("lesson_id",liveCommonInfo.lessonId)
            bundle.putString("live_id",liveCommonInfo.liveId)
            bundle.putString("group_id",liveCommonInfo.groupId)
            bundle.putBoolean("is_three",liveCommonInfo.isThree)
            bundle.putBoolean("need_to_portrait",needToPortrait)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Assigned only in onHttpSuccess, so initView must not run before a summary has been parsed.
    lateinit var mPkReviewModel: PkReviewModel
    val TAG = this::class.java.simpleName
    // Kept so that a later initView can detach it before adding a new one.
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null


    override fun setListeners() {
        // The close button goes through interceptBackPressed, so closing by button also logs the
        // close event and may restore portrait.
        iv_close.setOnClickListener { interceptBackPressed() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pk_review
    }

    // Ids and the portrait flag are read back from the arguments so they survive recreation of the
    // fragment; is_three falls back to false when absent.
    override fun readIntent() {
        arguments?.run {
            mCourseId = getString("course_id")
            mLessonId = getString("lesson_id")
            mLiveId = getString("live_id")
            mGroupId = getString("group_id")
            mIsThree = getBoolean("is_three",false)
            needToPortrait = getBoolean("need_to_portrait",false)
            liveCommonInfo = LiveCommonInfo(mCourseId, mLessonId, mLiveId, mGroupId, mIsThree)
        }
    }

    override fun initControls(savedInstanceState: Bundle?) {
        getSummary(mLessonId)
    }

    private fun initView() {
        if (!mPkReviewModel.images.isEmpty()){
            tv_result.visibility = View.VISIBLE
            viewpager.visibility = View.VISIBLE
            indicator.visibility = View.VISIBLE
            // A correctCount of 0 selects the zero template, which takes only finishCount;
            // otherwise finishCount 5 and correctCount 3 fill the two placeholders with "5" and
            // "3". Html.fromHtml renders the markup in the string resource.
            tv_result.text = if(mPkReviewModel.correctCount == 0){
                Html.fromHtml(String.format(getString(R.string.pk_review_result_zero),mPkReviewModel.finishCount.toString()))
            }else{
                Html.fromHtml(String.format(getString(R.string.pk_review_result),mPkReviewModel.finishCount.toString(),mPkReviewModel.correctCount.toString()))
            }

            // The adapter gets the current liveCommonInfo, so after refresh it receives the new
            // ids.
            val adapter = PkReviewPagerAdapter(liveCommonInfo,mPkReviewModel.images)
            // A listener added by an earlier call to initView() is removed before the new one is
            // added, so one slide logs the slide event once.
            mPageChangeListener?.let { viewpager.removeOnPageChangeListener(it) }
            mPageChangeListener = object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Runs on each page selection, logging one slide event.
                    YDCommonLogManager.getInstance().logWithActionName(context,"LiveReviewSlide",liveLogMap)

                }

            }
            viewpager.addOnPageChangeListener(mPageChangeListener!!)
            // The listener is attached before the adapter is set, and the indicator is bound only
            // after the pager has its adapter.
            viewpager.adapter = adapter
            indicator.setViewPager(viewpager)
        }else{
            // no review images: show only the summary text and the cheer-up image
            tv_result.visibility = View.GONE
            viewpager.visibility = View.GONE
            indicator.visibility = View.GONE
            tv_result2.visibility = View.VISIBLE
            iv_jiayou.visibility = View.VISIBLE
            tv_result2.text = if(mPkReviewModel.correctCount == 0){
                Html.fromHtml(String.format(getString(R.string.pk_review_result_zero),mPkReviewModel.finishCount.toString()))
            }else{
                Html.fromHtml(String.format(getString(R.string.pk_review_result),mPkReviewModel.finishCount.toString(),mPkReviewModel.correctCount.toString()))
            }
        }
        // The !! throws if liveLogMap is null; the model's stat is written under "state" before
        // the show event is logged.
        val logMap = liveLogMap!!
        logMap["state"] = mPkReviewModel.stat.toString()
        YDCommonLogManager.getInstance().logWithActionName(context,"LiveReviewShow",
            logMap)
    }

    // The URL is built by formatting lessonId into the summary template, and the account cookie
    // header is sent. A response string goes to HttpResultFilter, which calls either onHttpSuccess
    // with the data or onHttpError.
    private fun getSummary(lessonId: String) {
        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String {
                return String.format(LiveAddtionHttpConsts.PK_USER_SUMMARY, lessonId)
            }

            override fun getHeaders(): Map<String, String> {
                return YDAccountInfoManager.getInstance().cookieHeader
            }
        }, object : VolleyManager.Listener<String?> {
            override fun onSuccess(result: String?) {
                HttpResultFilter.checkHttpResult(context,
                    result,
                    object : HttpResultFilter.OnHttpResultListener {
                        override fun onHttpSuccess(data: String) {
                            // The model is stored before the isAdded check, so parsed data is kept
                            // even when the fragment has lost its view, and initView is then
                            // skipped so no detached views are touched.
                            mPkReviewModel = YJson.getObj(data, PkReviewModel::class.java) as PkReviewModel
                            if (!isAdded || view == null) return
                            initView()
                            Log.d(TAG, "getSummary onHttpSuccess: $data")
                        }

                        // HTTP-level errors are only logged, and the current views stay as they
                        // were.
                        override fun onHttpError(status: Int, error: String) {
                            Log.e(TAG, "getSummary onHttpError: $error")
                        }
                    })
            }

            // Network failures are only printed, so mPkReviewModel keeps any earlier value.
            override fun onError(volleyError: VolleyError) {
                volleyError.printStackTrace()
            }
        })
    }

    // The arguments bundle is not changed here, so a system-recreated fragment reads back the ids
    // it was created with, not these.
    fun refresh(liveCommonInfo: LiveCommonInfo) {
        mCourseId = liveCommonInfo.courseId
        mLessonId = liveCommonInfo.lessonId
        mLiveId = liveCommonInfo.liveId
        mGroupId = liveCommonInfo.groupId
        mIsThree = liveCommonInfo.isThree
        this.liveCommonInfo = liveCommonInfo
        // The ids, mIsThree and the liveCommonInfo passed to the pager adapter are all replaced
        // here.
        getSummary(mLessonId)
    }

    override fun interceptBackPressed(): Boolean {
        YDCommonLogManager.getInstance().logWithActionName(context, "LiveReviewClose", liveLogMap)
        val backPressed = super.interceptBackPressed()
        // Portrait is requested after the base back handling, and only when the flag from the
        // constructor or the arguments is true.
        if (needToPortrait) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The !! throws if the base class returns null.
        return backPressed!!
    }

}
