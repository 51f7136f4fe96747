package com.youdao.square.business.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.tools.ImgUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 发布课程评价：先上传选中的图片，再把文字、星级、标签和上传成功的图片地址一起提交
 */
class CourseCommentActivitySetListenersPublishCommentClosure(private val activity: CourseCommentActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val images = activity.mUserCommentImgs.toList()
        // 上传失败的图片地址记为 "-1"，不随评价提交
        val urls = if (images.isEmpty()) emptyList() else
            ImgUtils.uploadImages(activity, images).map { it.second }.filter { it != "-1" }
        http<Boolean> {
            url = BusinessHttpConsts.PUBLISH_COMMENT
            method = NetworkRequest.Method.POST_JSON
            json = activity.buildCommentJson(urls)
            onSuccess(CourseCommentActivitySetListenersPublishCommentSuccessClosure(activity))
            onFailure(CourseCommentActivitySetListenersPublishCommentFailureClosure(activity))
        }
    }
}
