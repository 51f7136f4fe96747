/*
 * Publishes a comment for a CommentTask as a suspend function over a coroutine scope. It uploads
 * the task's images and voices through separate closures on Dispatchers.IO and waits for each to
 * finish. The returned links and the video id are folded into one JSON content object. It then
 * posts form parameters through RetrofitManager and hands the reply to
 * CommentTaskStartPostCommentCallbackClosure. The task's notEmpty flag decides whether anything is
 * posted, and any exception is reported through mCallback.onFail.
 */
package com.youdao.ydtiku.task

import android.text.TextUtils
import android.util.Log

import androidx.collection.ArrayMap

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.support.manager.NetworkManager
import com.youdao.ydtiku.common.TikuConsts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import org.json.JSONArray
import org.json.JSONObject

/**
 * 评论发布
 * 分为 发布评论 + 上传图片 +上传语音 三阶段
 */
internal class CommentTaskStartClosure(internal val task: CommentTask) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(task) {
            try {
                val textComment = JSONObject()
                // A video id alone counts as content, so an empty text with a video still gets
                // posted; this method never sets notEmpty back to false.
                if (!TextUtils.isEmpty(mComment) || !TextUtils.isEmpty(mVideoId)) {
                    notEmpty = true
                }
                textComment.put("content", mComment)
                val otherJsonArray = JSONArray()
                val videoJsonArray: JSONArray?
                NetworkManager.getInstance().cookie =
                    YDAccountInfoManager.getInstance().cookieString

                /**
                 * 判断0：是否存在图片；进行异步的图片上传，使用await进行阻塞，获取图片链接
                 */
                if (mImages.isNotEmpty()) {
                    // 创建异步任务，用于上传图片，并阻塞等待上传结果。
                    mImageUrls = GlobalScope.async(Dispatchers.IO, block = CommentTaskStartUploadImagesClosure(this@CommentTaskStartClosure)).await()

                    // If the upload closure yields null, !! throws and the outer catch reports the
                    // failure.
                    mImageUrls!!.let { imageUrls ->
                        if (imageUrls.isNotEmpty()) {
                            imageUrls.forEach { url ->
                                otherJsonArray.put(url)
                            }
                        }
                    }
                    // When every image fails, "images" is still written as an empty array but does
                    // not mark the comment as non-empty.
                    if (otherJsonArray.length() > 0) {
                        notEmpty = true
                    }
                    textComment.put("images", otherJsonArray)
                }

                /**
                 * 判断1：是否存在录音；进行异步的语音上传，使用await进行阻塞，获取语音链接
                 */
                if (mVoices.isNotEmpty()) {
                    // 创建异步任务，用于上传录音，并阻塞等待上传结果。
                    mVoiceUrls = GlobalScope.async(Dispatchers.IO, block = CommentTaskStartUploadVoicesClosure(this@CommentTaskStartClosure)).await()
                    val voiceUrlArray = JSONArray()
                    mVoiceUrls!!.let { voiceInfos ->
                        if (voiceInfos.isNotEmpty()) {
                            // Null voice entries are skipped; each kept entry becomes an object
                            // with "src" and "duration".
                            voiceInfos.forEach { voiceInfo ->
                                if (voiceInfo != null) {
                                    val voiceItem = JSONObject()
                                    voiceItem.put("src", voiceInfo.path)
                                    voiceItem.put("duration", voiceInfo.length)
                                    voiceUrlArray.put(voiceItem)
                                }
                            }
                        }
                    }

                    if (voiceUrlArray.length() > 0) {
                        notEmpty = true
                    }
                    textComment.put("audios", voiceUrlArray)
                }
                // A failure while building the video part is only logged, so the text, images and
                // audios can still be posted.
                try {
                    videoJsonArray = JSONArray()
                    val video: JSONObject
                    if (!TextUtils.isEmpty(mVideoId)) {
                        video = JSONObject()
                        video.put("videoId", mVideoId)
                        videoJsonArray.put(video)
                        textComment.put("videos", videoJsonArray)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "parse video error $e")
                }

                // Example: empty text, no video and two images that both fail leave notEmpty
                // false, so onFail fires and no request is sent.
                if (!notEmpty) {
                    mCallback?.onFail("上传失败")
                    return
                }
                val params: MutableMap<String, String> = ArrayMap()
                // articleId is always sent, as an empty string when missing, while commentTo,
                // replyTo and seriesId are added only when non-empty.
                if (!TextUtils.isEmpty(mArticleId)) {
                    params["articleId"] = mArticleId!!
                } else {
                    params["articleId"] = ""
                }
                // The whole content object travels as a single serialized JSON string.
                params["content"] = textComment.toString()
                if (!TextUtils.isEmpty(mCommentTo)) {
                    params["commentTo"] = mCommentTo!!
                }
                if (!TextUtils.isEmpty(mReplyTo)) {
                    params["replyTo"] = mReplyTo!!
                }
                if (!TextUtils.isEmpty(mSeriesId)) {
                    params["seriesId"] = mSeriesId!!
                }
                // Throws when ref or its referent is null; the outer catch reports it.
                RetrofitManager.getInstance().init(ref!!.get())
                // A built-in host is used when CSW_BASE_URL is empty, and the comment endpoint
                // path is appended to it.
                val baseUrl = (if (TextUtils.isEmpty(TikuConsts.CSW_BASE_URL))
                    "https://lessons.example/" else TikuConsts.CSW_BASE_URL) + TikuConsts.POST_NEW_COMMENT

                // The server reply goes to the callback closure, and this method does not wait for
                // it.
                RetrofitManager.getInstance()
                    .postResponseToString(baseUrl,
                        YDAccountInfoManager.getInstance().getCookieHeader(),
                        params,
                        CommentTaskStartPostCommentCallbackClosure(this@CommentTaskStartClosure))
            } catch (e: Exception) {
                // Every failure ends here; it is logged and the callback gets the failure.
                Log.e(scope.toString(), e.toString())
                mCallback?.onFail("上传失败")
            }
        }
    }
}
