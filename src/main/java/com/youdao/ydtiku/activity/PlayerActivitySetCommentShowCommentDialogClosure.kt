/*
 * Click handler that logs the action and copies the current comment, article and course ids into
 * the activity intent's extras bundle. It then builds a CommentDialogFragment from that bundle and
 * adds it to the fragment container, making the container visible. It links the fragment to the
 * player view: the fragment's start and pause callbacks resume or pause playback. When the dialog
 * is dismissed, it removes the fragment and hides the container again.
 */
package com.youdao.ydtiku.activity

import android.view.View
import android.widget.FrameLayout
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydtiku.R
import com.youdao.ydtiku.fragment.CommentDialogFragment

class PlayerActivitySetCommentShowCommentDialogClosure(
    private val activity: PlayerActivity
) : View.OnClickListener {

    override fun onClick(v: View) {

        YDCommonLogManager.getInstance().logWithActionName(
            activity,
            "article_ShootComment",
            activity.logMap
        )
        val intent = activity.intent
        val bundle = intent.extras
        // The intent must carry extras, or this force-unwrap throws before any fragment is
        // created.
        bundle!!.putString("comment_id", activity.mCommentId)
        bundle.putString("articleId", activity.mArticleId)
        bundle.putString("course_id", activity.mCourseId)
        // 评论弹窗关闭时移除 fragment 并隐藏容器
        val listener = object : CommentDialogFragment.OnDismissListener {
            override fun onDismiss() {
                // Whatever fragment is current when the dialog closes is removed, so a later click
                // that replaced activity.fragment changes which fragment this removes.
                if (activity.fragment != null) {
                    activity.supportFragmentManager.beginTransaction().remove(activity.fragment!!)
                        .commit()
                    val relativeLayout =
                        activity.findViewById<FrameLayout>(R.id.fragment_container)
                    relativeLayout.visibility = View.GONE
                }
            }
        }
        // Each click overwrites activity.fragment, and the dismiss listener above reads the field
        // rather than capturing this instance.
        activity.fragment = CommentDialogFragment.newInstance(bundle, listener) as CommentDialogFragment
        if (activity.fragment != null) {
            val manager = activity.supportFragmentManager
            manager.beginTransaction().add(
                R.id.fragment_container,
                activity.fragment!!
            ).commit()
            val relativeLayout = activity.findViewById<FrameLayout>(R.id.fragment_container)
            relativeLayout.visibility = View.VISIBLE
        }

        // commit() only schedules the add, so this listener is set before the fragment is
        // attached.
        activity.fragment?.setAudioPlayerStartListener(object :
            CommentDialogFragment.OnAudioPlayerStartListener {
            override fun onStartVideo() {
                val ydPlayerView = activity.findViewById<YDPlayerView>(R.id.player_view)
                ydPlayerView?.resume()
            }

            override fun onPauseVideo() {
                val ydPlayerView = activity.findViewById<YDPlayerView>(R.id.player_view)
                ydPlayerView?.pause()
            }
        })
    }

}
