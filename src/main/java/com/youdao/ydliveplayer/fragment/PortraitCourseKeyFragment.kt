/*
 * Shows a vertical list of course key points and keeps its highlighted row in step with playback.
 * After the view is inflated and the base class has supplied keyAdapter, initView attaches the
 * adapter and registers a time listener on the activity's player view. On each tick the listener
 * moves the highlight and posts a KeyPositionEventModel. In landscape it may also pop a
 * CourseKeyToast for an upcoming key.
 */
package com.youdao.ydliveplayer.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.activity.YDLiveActivity
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyPortraitBinding
import com.youdao.ydliveplayer.model.KeyPositionEventModel
import com.youdao.ydliveplayer.view.CourseKeyToast
import com.youdao.ydplayerview.YDPlayerView
import org.greenrobot.eventbus.EventBus

class PortraitCourseKeyFragment : BaseCourseKeyFragment() {

    private lateinit var mBinding: FragmentCourseKeyPortraitBinding
    override var TAG: String = "PortraitCourseKeyFragment"

    companion object {

        /**
         * Stores the ids and the orientation flag straight on the new instance's fields, so they
         * are already set before any lifecycle call.
         */
        fun newInstance(
            courseId: String?,
            lessonId: String?,
            groupId: String?,
            liveId: String?,
            isLand: Boolean
        ): PortraitCourseKeyFragment {
            val f = PortraitCourseKeyFragment()
            f.mCourseId = courseId
            f.mGroupId = groupId
            f.mLiveId = liveId
            f.mLessonId = lessonId
            f.isLand = isLand
            return f
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCourseKeyPortraitBinding.inflate(inflater, container, false)
        // If the host is not a YDLiveActivity, mActivity keeps whatever the base class holds, and
        // initView then registers no time listener.
        if (activity is YDLiveActivity) mActivity = activity as YDLiveActivity?
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_key_portrait
    }

    override fun initView() {
        // Without an adapter nothing is bound and no time listener is added.
        val adapter = keyAdapter ?: return
        mBinding.rvCourseKey.adapter = adapter
        mBinding.rvCourseKey.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (mActivity is YDLiveActivity) {
            // With no player view no listener is registered, so the highlight never moves.
            if ((mActivity as YDLiveActivity).playerView == null) {
                return
            }
            timeListener = YDPlayerView.OnTimeChangedListener { position: Long ->
                if (!isAdded || !isVisible) {
                    return@OnTimeChangedListener
                }
                // The lookup runs 5000 ms ahead of playback, so a key is highlighted five seconds
                // early. sync is used as a count: sync - 1 is the key index to highlight, and 0
                // means none.
                val sync = upperBound(position + 5000)
                val checkedPosition = keyAdapter!!.checkedPosition
                // Only a change of index triggers redraws and the event, so repeated ticks on the
                // same key do nothing.
                if (sync - 1 != checkedPosition) {
                    if (sync == 0) {
                        keyAdapter!!.checkedPosition = -1
                    } else {// 是一个有效的关键索引
                        keyAdapter!!.checkedPosition = sync - 1
                        keyAdapter?.notifyItemChanged(keyAdapter!!.checkedPosition)
                        // The "scroll" event reports which row became current. No event is posted
                        // when the highlight is cleared.
                        EventBus.getDefault().post(KeyPositionEventModel(sync - 1, "scroll"))
                    }
                    // 取消原先高亮的关键事件
                    if (checkedPosition != -1) {
                        // Redraws the previously highlighted row so that it loses its highlight.
                        keyAdapter!!.notifyItemChanged(checkedPosition)
                    }
                }

                // 显示关键事件后续
                if (getResources().configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    return@OnTimeChangedListener
                }
                // The toast is shown only under an AttachPlayerFragment parent whose landscape
                // fragment is not visible.
                if (getParentFragment() == null || getParentFragment() !is AttachPlayerFragment) {
                    return@OnTimeChangedListener
                }
                val curParent = getParentFragment() as AttachPlayerFragment
                if (curParent.isLandFragmentVisible) {
                    return@OnTimeChangedListener
                }
                val index = upperBound(position)
                // An index past the end means there is no later key, so no toast is shown.
                if (index >= timeArray!!.size) {
                    return@OnTimeChangedListener
                }
                // Fires only when the key lies exactly 3 whole seconds ahead. For example,
                // position 12400 ms gives 12 + 3 = 15, which matches a key at 15900 ms (15).
                if (position / 1000 + 3 != timeArray!![index]!!.toLong() / 1000) {
                    return@OnTimeChangedListener
                }

                CourseKeyToast.show(mActivity, mCourseKeys!![index].emphasisInfo.content)

            }
            (mActivity as YDLiveActivity).playerView.addOnTimeChangedListener(timeListener)
        }
    }

    fun toggleCourseKey(doExpand: Boolean) {
        if (null != keyAdapter) {
            keyAdapter!!.toggleList(doExpand)
        }
    }

    /**
     * Returns the y offset of the position-th currently attached child, not of an adapter
     * position. It returns 0 when that index is out of range or the child is missing.
     */
    fun getItemHeight(position: Int): Int {
        var height = 0
        val layoutManager = mBinding.rvCourseKey.layoutManager
        if (layoutManager != null && position < layoutManager.getChildCount() && position >= 0) {
            val child = layoutManager.getChildAt(position)
            if (child != null) {
                height = child.y.toInt()
            }
        }
        return height
    }
}
