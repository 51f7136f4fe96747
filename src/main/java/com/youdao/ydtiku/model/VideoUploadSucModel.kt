package com.youdao.ydtiku.model

/**
 * The tiku server's data for a published video comment (the short video's or the oral
 * conversation's result page). The comment's content is itself JSON: a [VideosBeanList].
 */
class VideoUploadSucModel {
    var conclusion: String = ""
    var url: String = ""
    var scriptTitle: String = ""
    var comment: CommentBean = CommentBean()

    class CommentBean {
        var articleId: String = ""
        var content: String = ""
        var timestamp: Long = 0
        var commentUser: CommentUserBean? = null
    }

    class CommentUserBean {
        var userId: String? = null
        var userNickname: String? = null
    }

    class VideosBeanList {
        var videos: List<VideosBean> = ArrayList()

        class VideosBean {
            var snapshotUrl: String = ""
            var origUrl: String = ""
            var downloadOrigUrl: String = ""
            var duration: Long = 0
        }
    }
}
