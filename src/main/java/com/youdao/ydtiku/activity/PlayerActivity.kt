package com.youdao.ydtiku.activity

import android.os.Bundle
import android.view.View
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydtiku.R
import com.youdao.ydtiku.fragment.CommentDialogFragment

/**
 * The video page of a short video (IntentUtils.startPlayerActivity): plays the first of the clips
 * it is given; its comment button opens the video's comments over the video.
 */
class PlayerActivity : BaseActivity() {
    var mCourseId: String? = null
    var mArticleId: String? = null
    var mCommentId: String? = null
    var fragment: CommentDialogFragment? = null
    val logMap = HashMap<String, String>()
    private var paths: ArrayList<String>? = null

    override fun getLayoutId(): Int = R.layout.activity_player

    override fun readIntent() {
        paths = intent.getStringArrayListExtra("paths")
        mCourseId = intent.getStringExtra("course_id")
        mArticleId = intent.getStringExtra("articleId")
        mCommentId = intent.getStringExtra("comment_id")
        logMap["courseId"] = mCourseId ?: ""
        logMap["articleId"] = mArticleId ?: ""
    }

    override fun initControls(savedInstanceState: Bundle?) {
        setVideo()
    }

    override fun setListeners() {
        findViewById<View>(R.id.tv_comment).setOnClickListener(PlayerActivitySetCommentClosure2(this))
    }

    fun setVideo() {
        val playerView = findViewById<YDPlayerView>(R.id.player_view)
        playerView.setOnErrorListener(PlayerActivitySetVideoClosure2(this))
        val path = paths?.firstOrNull() ?: return
        playerView.setVideoAddress(path, false)
    }

    override fun onPause() {
        super.onPause()
        findViewById<YDPlayerView>(R.id.player_view).pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<YDPlayerView>(R.id.player_view).release()
    }
}
