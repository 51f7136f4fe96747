/*
 * Shows a landscape list of course key points that follows playback and can hide itself.
 * onCreateView inflates the binding, resolves the hosting live activity into mActivity and hands
 * the key list to initCourseKeys. initView attaches the adapter and registers a time listener on
 * that activity's player, and onDestroyView unregisters the same listener. On each time tick the
 * listener moves the highlighted row and, under YDLiveActivity2, shows a toast just before an
 * upcoming key point. Tapping the blank area hides the fragment with a fade.
 */
package com.youdao.ydliveplayer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.activity.YDLiveActivity
import com.youdao.ydliveplayer.activity.YDLiveActivity2
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyLandBinding
import com.youdao.ydliveplayer.model.CourseKeyNew
import com.youdao.ydliveplayer.view.CourseKeyToast
import com.youdao.ydplayerview.YDPlayerView

class LandCourseKeyFragment : BaseCourseKeyFragment() {

    private lateinit var mBinding: FragmentCourseKeyLandBinding
    override var TAG = "LandCourseKeyFragment"

    companion object {
        /**
         * Copies the parameters straight into fields of the new instance; isNewLive defaults to
         * false.
         */
        fun newInstance(courseId: String?, lessonId: String?, groupId: String?, liveId: String?,
                        isLand: Boolean, courseKeyNew: ArrayList<CourseKeyNew>?, isNewLive: Boolean = false
        ) = LandCourseKeyFragment().apply {
            this.mCourseId = courseId
            this.mGroupId = groupId
            this.mLiveId = liveId
            this.mLessonId = lessonId
            this.isLand = isLand
            this.mIsNewLive = isNewLive
            this.mCourseKeys = courseKeyNew
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCourseKeyLandBinding.inflate(inflater, container, false)
        // Keeps the existing mActivity when the host is neither live activity type, and then
        // neither player lookup below applies to the new host.
        mActivity = if (activity is YDLiveActivity) {
            activity as YDLiveActivity
        } else if (activity is YDLiveActivity2) {
            activity as YDLiveActivity2
        } else mActivity
        initCourseKeys(mCourseKeys)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_key_land
    }

    override fun initView() {
        // Without an adapter, nothing is bound and no time listener is registered.
        if (keyAdapter == null) return
        with(mBinding) {
            rvCourseKey.adapter = keyAdapter
            rvCourseKey.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            timeListener = YDPlayerView.OnTimeChangedListener { time ->
                if (isAdded && isVisible) {
                    // highlight the key point reached within the next 5 seconds
                    val num = upperBound(time + 1000 * 5)
                    // The previous row is captured before it is reassigned so that both the old
                    // and the new rows get redrawn. num is used as a count: num - 1 becomes the
                    // checked row, and 0 clears the highlight to -1, so only the old row is
                    // notified. For example, with row 2 checked and num 4, row 3 is highlighted
                    // and redrawn, then row 2 is redrawn.
                    val checkedPosition = keyAdapter!!.checkedPosition
                    if (num - 1 != checkedPosition) {
                        if (num == 0) {
                            keyAdapter!!.checkedPosition = -1
                            rvCourseKey.scrollToPosition(0)
                        } else {
                            keyAdapter!!.checkedPosition = num - 1
                            rvCourseKey.scrollToPosition(keyAdapter!!.checkedPosition)
                            keyAdapter!!.notifyItemChanged(keyAdapter!!.checkedPosition)
                        }
                        if (checkedPosition != -1) {
                            keyAdapter!!.notifyItemChanged(checkedPosition)
                        }
                    }
                }
                // Unlike the highlight step, this check does not require the fragment to be
                // visible. Times are in milliseconds but are compared as whole seconds: at 57400
                // ms, 57 + 3 = 60 matches a key point at 60900 ms.
                if (activity is YDLiveActivity2) {
                    val num = upperBound(time)
                    // show a toast 3 seconds before the next key point
                    if (num < timeArray.size && time / 1000 + 3 == timeArray[num] / 1000) {
                        CourseKeyToast.show(mActivity as Context, mCourseKeys!![num].emphasisInfo.content, activity is YDLiveActivity2)
                    }
                }
            }
            // The same listener instance is removed in onDestroyView.
            if (mActivity is YDLiveActivity) {
                (mActivity as YDLiveActivity).playerView?.addOnTimeChangedListener(timeListener)
            } else if (mActivity is YDLiveActivity2) {
                (mActivity as YDLiveActivity2).playerView()?.addOnTimeChangedListener(timeListener)
            }
            whiteSpace.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onPreviewClick(seekTime: Long) {
        super.onPreviewClick(seekTime)
        // The player seek is made here only when the host is YDLiveActivity2.
        if (mActivity is YDLiveActivity2) {
            (mActivity as YDLiveActivity2).playerView()?.seekTo((seekTime))
        }
    }

    /**
     * Hides the fragment rather than removing it, so its view and time listener stay in place. The
     * transaction goes to the activity's manager for YDLiveActivity2 and to the parent fragment's
     * child manager for YDLiveActivity, so under YDLiveActivity a parent fragment must exist.
     */
    fun dismiss() {
        if (!isAdded) return
        if (activity is YDLiveActivity2) {
            activity!!.supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_fade_in,
                    R.anim.fragment_fade_out
            ).hide(this).commit()
        } else if (activity is YDLiveActivity) {
            parentFragment!!.childFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_fade_in,
                    R.anim.fragment_fade_out
            ).hide(this).commit()
        }
    }

    /**
     * Checks the type of mActivity to reach the same player that initView added the listener to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mActivity is YDLiveActivity) {
            (mActivity as YDLiveActivity).playerView?.removeOnTimeChangedListener(timeListener)
        } else if (mActivity is YDLiveActivity2) {
            (mActivity as YDLiveActivity2).playerView()?.removeOnTimeChangedListener(timeListener)
        }
    }
}
