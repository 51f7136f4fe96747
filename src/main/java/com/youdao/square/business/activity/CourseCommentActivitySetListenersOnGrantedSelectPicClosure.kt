package com.youdao.square.business.activity

class CourseCommentActivitySetListenersOnGrantedSelectPicClosure(private val activity: CourseCommentActivity) : ((List<String>, Boolean) -> Unit) {
    /**
     * Both picker arguments are ignored, and the activity re-runs its own picture selection.
     */
    override fun invoke(selectedList: List<String>, isSelectedOriginal: Boolean) {
        activity.selectPic()
    }
}
