/*
 * Shows a collapsible app bar that the user pulls down to open a course-break web page through a
 * listener. newInstance packs the arguments, readIntent unpacks them, and initControls wires the
 * views. When the scroll view reports a release, the code either snaps the bar shut or expands it
 * fully. The offset listener calls startExploreCourseBreak when the bar reaches full expansion.
 * canOpen, lastOffset and totalOffset are the state these callbacks share, so the page opens once
 * per pull and is re-armed only after the bar collapses completely again.
 */
package com.youdao.ydliveaddtion.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.listener.CourseBreakListener
import com.youdao.ydliveaddtion.listener.SoftKeyBoardListener
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import kotlinx.android.synthetic.main.ydlive_fragment_course_break.*
import kotlin.jvm.JvmStatic

class CourseBreakFragment : BaseFragment,AndroidExtensions{

    private var flWebContainer:FrameLayout? = null
    private var mContext:Context? = null
    private var mUrl = "https://courses.example"
    /**
     * Used only to collapse the bar one second after the page has been opened.
     */
    private val handler = Handler()
    /**
     * Set to false when the bar fully expands and back to true at full collapse, so a single pull
     * opens the page only once.
     */
    private var canOpen = true
    /**
     * These hold the last collapse distance and scroll range seen by the offset listener. Both are
     * -1 until the first callback, and the release handler reads them.
     */
    var lastOffset = -1
    var totalOffset = -1

    private var listener: CourseBreakListener? = null

    constructor():super(){

    }

    /**
     * The listener is held only in this field, not in the arguments bundle.
     */
    constructor(listener_:CourseBreakListener?):super(){
        listener = listener_
    }

    override fun setListeners() {

    }

    override fun getLayoutId(): Int {
        return R.layout.ydlive_fragment_course_break
    }

    override fun readIntent() {
        val args = arguments
        if (args != null){
            // A missing url keeps the default address.
            mUrl = args.getString("url") ?: mUrl
            mCourseId = args.getString("course_id")
            mLessonId = args.getString("lesson_id")
            mLiveId = args.getString("live_id")
            mGroupId = args.getString("group_id")
            mIsThree = arguments?.getBoolean("is_three", false) ?: false
        }
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // The host activity is kept as the context for the log calls.
        mContext = this@CourseBreakFragment.activity
        initViews()
    }

    private fun initViews(){
        myNestedScrollView?.setListener {
            // Example with a 600px range: lastOffset 450 is above 400, so a pull of under 200px
            // snaps back collapsed. lastOffset 300 expands the bar fully, which drives the offset
            // to 0 and opens the page. Before any offset callback, -1 > -201 also collapses.
            if(lastOffset>totalOffset- PULL_PX){
                app_bar?.setExpanded(false)
            }else{
                app_bar?.setExpanded(true)
                YDCommonLogManager.getInstance().logWithActionName(mContext,"clickEndClass",liveLogMap)
            }
        }
        // The bar starts collapsed, so canOpen can only be spent by a real pull.
        app_bar?.setExpanded(false)
        app_bar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener{ appBarLayout, offset->
            if (!isAdded) return@OnOffsetChangedListener
            //折叠程度
            val abs = Math.abs(offset)
            val totalScrollRange = appBarLayout.totalScrollRange
            Log.d(TAG, "onOffsetChanged: $abs $totalScrollRange")
            // An offset of 0 means the bar is fully expanded.
            if(abs == 0 && canOpen){
                canOpen = false
                startExploreCourseBreak(appBarLayout)
            }
            // The hand animation shows only at full collapse, which is also where canOpen is
            // re-armed.
            if(abs != totalScrollRange){
                pull_hand?.visibility = View.GONE
            }else{
                canOpen = true
                pull_hand?.visibility = View.VISIBLE
            }
            val s2 = tv_pull_hint!!.text.toString()
            // With a 600px range, abs 450 shows the pull hint and abs 350 shows the release hint.
            // The text is compared first so it is only set when it changes.
            if(abs > totalScrollRange - 200){
                if(getString(R.string.course_break_pull_hint) != s2){
                    tv_pull_hint?.setText(R.string.course_break_pull_hint)
                }
            }else if(getString(R.string.course_break_release_hint) != s2){
                tv_pull_hint?.setText(R.string.course_break_release_hint)
            }
            // Stored for the scroll view's release handler.
            lastOffset = abs
            totalOffset = totalScrollRange
        })
        iv_close?.setOnClickListener{
            dismiss()
            YDCommonLogManager.getInstance().logWithActionName(mContext,"closeEndClass",liveLogMap)
        }
        //设置一下未来的两个动画
        pull_j?.setImageAssetsFolder("courseBreakPull")
        pull_j?.setAnimation("CourseBreakPull.json")
        pull_hand?.setImageAssetsFolder("courseBreakPullHand")
        pull_hand?.setAnimation("CourseBreakPullHand.json")
        if(isScreenLandscape()){
            iv_head?.setImageResource(R.drawable.bg_course_break_landscape)
        }else{
            iv_head?.setImageResource(R.drawable.bg_course_break_portrait)
        }
        // Hiding the soft keyboard collapses the bar again.
        SoftKeyBoardListener.setListener(activity,object :SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardHide(height: Int) {
                app_bar?.setExpanded(false)
            }
            override fun keyBoardShow(height: Int) {
            }
        })
    }

    /**
     * 开始探索课间
     */
    private fun startExploreCourseBreak(appBarLayout: AppBarLayout){
        //开启webviewFrag
        listener?.startWebViewFragment(mUrl,"探索课间")
        //切换为竖屏
        if(isScreenLandscape()){
            // The screen is forced to portrait, and the listener is told so it can restore
            // landscape later.
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            listener?.needBackToLand()
        }
        // Collapsing after the delay brings the offset back to the full range, which re-arms
        // canOpen. It is skipped if the fragment has been detached meanwhile.
        handler.postDelayed({
            if (isAdded){
                appBarLayout.setExpanded(false)
            }
        },1000L)

    }

    /**
     * Collapses the bar, and only while the fragment is attached.
     */
    public fun setChickenTop(){
        if (!isAdded) return
        app_bar?.setExpanded(false)
    }

    override fun dismiss() {
        if (!isAdded) return
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        activity!!.supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    public fun isScreenLandscape():Boolean{
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }


    /**
     * On rotation, the header image follows the new orientation and the bar collapses.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            iv_head?.setImageResource(R.drawable.bg_course_break_landscape)
        }else{
            iv_head?.setImageResource(R.drawable.bg_course_break_portrait)
        }
        app_bar?.setExpanded(false)
    }

    companion object {
        /**
         * The release threshold in pixels used against lastOffset and totalOffset.
         */
        private const val PULL_PX = 200
        private const val TAG = "CourseBreakFragment"

        @JvmStatic
        fun newInstance(url: String?, liveCommonInfo: LiveCommonInfo, listener_: CourseBreakListener?):CourseBreakFragment{
            val args = Bundle()
            args.putString("url",url)
            args.putString("course_id",liveCommonInfo.courseId)
            args.putString("lesson_id",liveCommonInfo.lessonId)
            args.putString("live_id",liveCommonInfo.liveId)
            args.putString("group_id",liveCommonInfo.groupId)
            args.putBoolean("is_three",liveCommonInfo.isThree)
            // Only the listener goes through the constructor. Everything else travels in the
            // arguments bundle that readIntent reads.
            val frag = CourseBreakFragment(listener_)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Cached view lookups required by AndroidExtensions are delegated to this helper instance.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? {
        return androidExtensionsImpl.findViewByIdCached<T>(owner, id, viewClass)
    }

}
