/*
 * Pushes an interactive web screen over the AI course video at set time points and bounds how far
 * a seek may jump. setPushData fills a map of interactions keyed by time point.
 * checkCurrentHasPushScreen is fed the playback position, and on a match it builds an
 * InteractiveWebFragment and hands it to mOnNeedShowPushScreen. dismissPushScreen clears that
 * state. seekInterceptor uses the same map, the last pushed point and an optional breakpointFinder
 * to shorten millisecond seek targets.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.fragment.app.Fragment
import com.youdao.square.course.player.layout.video.VideoPlayerFragment
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.square.course.player.model.aicourse.BreakpointFinder
import com.youdao.square.course.player.model.aicourse.VideoInteraction

class PushScreenDelegate(
    private val mLessonInfo: AiCourseChapterLesson
) {
    /**
     * Keyed by time point: a later interaction with the same time point replaces the earlier one,
     * and iteration follows insertion order.
     */
    private var mPushMap = LinkedHashMap<Int, VideoInteraction>()
    private var mCurrentFragment: Fragment? = null

    var breakpointFinder: BreakpointFinder? = null

    /**
     * 由外部负责展示推屏fragment
     */
    var mOnNeedShowPushScreen: ((Fragment, VideoInteraction) -> Unit)? = null

    var mOnNeedDismissPushScreen: ((Fragment, Boolean, String?,String?) -> Unit)? = null

    @Volatile
    var mCurrentInteraction: VideoInteraction? = null //当前正在推送的节点

    fun isPushing(): Boolean {
        return mCurrentInteraction != null
    }


    //是否已经推过的位置
    private var mLastPushPosition: Int? = null

    //上次判定是否需要推屏的位置
    private var mLastCheckPosition: Int? = null

    /**
     * 配置推屏数据
     */
    fun setPushData(list: List<VideoInteraction>) {
        mPushMap.clear()

        list.forEach {
            mPushMap[it.timePoint] = it
        }
    }

    /**
     * 校验当前是否需要推屏
     */
    fun checkCurrentHasPushScreen(currentPosition: Int): Boolean {
        //当前播放站位刚发生改变需要检查
        if (mLastCheckPosition == null || mLastCheckPosition != currentPosition) {
            // The position is recorded first, so repeated calls with the same position do nothing
            // until it changes.
            mLastCheckPosition = currentPosition
            //如果现在已经推过了就不推了
            if ((mLastPushPosition ?: -1) >= currentPosition) return false

            // This is reached only when the position is past mLastPushPosition, so a pushed point
            // is not pushed again until a seek clears it.
            val interaction = mPushMap[currentPosition] ?: return false
            createPushScreen(interaction, currentPosition)
            return true
        }
        return false
    }

    private fun createPushScreen(interaction: VideoInteraction, currentPosition: Int) {
        val courseId = mLessonInfo.courseId!!
        val lessonId = mLessonInfo.lessonId!!
        val url = interaction.getInteractionUrl(courseId, lessonId)
        val needReward = interaction.actionList.isNullOrEmpty()
        val fragment = InteractiveWebFragment.newInstance(url, needReward)

        mLastPushPosition = currentPosition
        mCurrentInteraction = interaction
        showPushScreenFragment(fragment, interaction)
    }

    private fun showPushScreenFragment(fragment: Fragment, interaction: VideoInteraction) {
        mCurrentFragment = fragment
        //告知外部，刷新底部弹出的推屏代码
        mOnNeedShowPushScreen?.invoke(fragment, interaction)
    }

    fun dismissPushScreen(requestReward: Boolean = false,
                          questionId: String? = null,
                          actionKey: String? = null) {
        // With no push fragment showing this returns at once, so the dismiss callback runs at most
        // once per push.
        val fragment = mCurrentFragment ?: return
        mCurrentFragment = null
        mCurrentInteraction = null

        mOnNeedDismissPushScreen?.invoke(fragment, requestReward,questionId,actionKey)

    }

    private fun getForwardPushMapPosition(
        current: Int,
        seekTo: Int
    ): Int {
        for (i in mPushMap.entries) {
            // Map keys are compared in milliseconds, so key 15 becomes 15000.
            val key = i.key * 1000
            //比当前位置更靠后但是比seek的位置更靠前，并且这个位置没有被推过屏，则需要用这个值对比
            if (current + 1 <= key && key <= seekTo && (mLastPushPosition == null || i.key != mLastPushPosition)) {
                // Returns the first key in insertion order that lies after current and at or
                // before seekTo, skipping the last pushed key. For example, current 10000, seekTo
                // 30000 and keys 15 then 25 give 15000.
                return key
            }
        }
        return seekTo
    }

    val seekInterceptor =
        VideoPlayerFragment.OnSeekInterceptor { forceSeek, current, seekTo ->
            if (forceSeek) {
                // A forced seek keeps its target and lets any point be pushed again.
                mLastPushPosition = null
                return@OnSeekInterceptor seekTo
            }
            val finder = breakpointFinder

            if (current >= seekTo) {
                // A backward seek also forgets the last push and may move to the finder's reward
                // time, converted from seconds back to milliseconds.
                mLastPushPosition = null
                //往后seek 的时候 看一下能不能学习
                return@OnSeekInterceptor finder?.findRewordTime(seekTo / 1000)?.times(1000) ?: seekTo
            }

            //此处取自己最短距离
            val pushPosition = getForwardPushMapPosition(current, seekTo)

            if (finder != null) {
                // If the found interaction lies before seekTo and its second can be learned, the
                // seek stops at the earlier of that point and the breakpoint; otherwise the
                // breakpoint alone decides.
                val breakpoint = finder.findForwardTime(seekTo / 1000) * 1000
                // 触发了新的推屏位置，并且该位置可学习，在保证可学习的情况找一个最小值
                if (pushPosition < seekTo && finder.canLearn(pushPosition / 1000)) {
                    return@OnSeekInterceptor pushPosition.coerceAtMost(breakpoint)
                }
                return@OnSeekInterceptor breakpoint
            }

            pushPosition
        }


}
