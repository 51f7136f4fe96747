/*
 * Click handler that opens a multi-image preview of the comment's attached images. It rebuilds
 * imageModels from mImages and opens at the clicked path's position.
 */
package com.youdao.ydtiku.activity

import android.view.View

import cc.shinichi.library.MultiPicPreviewActivity
import cc.shinichi.library.model.ImageModel

internal class CommentActivityAddImagePreviewImageLambda(
    private val path: String,
    private val activity: CommentActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no images, imageModels is left as it was instead of being cleared.
        if (activity.mImages.size > 0){
            activity.imageModels.clear()
            for (img in activity.mImages) {
                activity.imageModels.add(ImageModel(null, null, 0, img, 0))
            }
        }
        MultiPicPreviewActivity.startMultiPicPreviewActivity(activity.mContext!!, activity.imageModels, activity.mImages.indexOf(path))
    }

}
