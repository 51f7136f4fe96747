/*
 * Click handler for an attached image's delete control. It removes the view from image_group and
 * drops the path from mImages. Once the list is below MAX_PIC, adding is enabled again; the
 * publish state is then rechecked.
 */
package com.youdao.ydtiku.activity

import android.view.View

import com.google.android.flexbox.FlexboxLayout
import com.youdao.ydtiku.R

internal class CommentActivityAddImageDeleteImageLambda(
    private val imageView: View,
    private val path: String,
    private val activity: CommentActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val container = activity.findViewById<FlexboxLayout>(R.id.image_group)
        container.removeView(imageView)
        if (activity.mImages.contains(path)){
            activity.mImages.remove(path)
        }
        // Example: removing one of MAX_PIC images leaves MAX_PIC - 1, so the add button comes
        // back.
        if (activity.mImages.size < activity.MAX_PIC){
            activity.addImageEnable(true)
        }
        activity.checkCanPublish()
    }

}
