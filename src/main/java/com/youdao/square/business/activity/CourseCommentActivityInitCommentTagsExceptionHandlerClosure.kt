package com.youdao.square.business.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CourseCommentActivityInitCommentTagsExceptionHandlerClosure(key: CoroutineExceptionHandler.Key,
                                                  private val activity: CourseCommentActivity) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Any exception reaching this coroutine context switches the status pager to its error view.
     * It does nothing if the pager is null.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.mStatusPager?.showError()
    }
}
