/*
 * Receives the captured bitmap on the main thread. It restores the iv_play icon that was hidden
 * during capture, then either hands the image to the share SDK or shows a failure toast.
 */
package com.youdao.ydtiku.activity

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R
import io.reactivex.functions.Consumer

class ImageSaveConsumer(private val listener: OralConversationResultActivityInitViewShareImageClosure) : Consumer<Bitmap> {
    override fun accept(t: Bitmap?) {
        if (t != null) {
            listener.activity.findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
            // Shares the bitmap as an image, tagged with an action name and the activity's base
            // log map.
            YDShare.getInstance().setBitmap(t).setType(ShareType.IMAGE).setActionName("DialogueShareClick").setLogMap(listener.activity.getBaseMap()).share(listener.activity)
        } else {
            listener.activity.findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
            Toaster.showMsg(listener.activity, "图片生成失败")
        }
    }
}
