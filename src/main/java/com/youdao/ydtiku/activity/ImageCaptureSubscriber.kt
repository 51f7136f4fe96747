/*
 * Renders the result activity's cl_image layout into a Bitmap, acting as the Observable source for
 * the share-image click pipeline.
 */
package com.youdao.ydtiku.activity

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import com.youdao.ydtiku.R
import com.youdao.ydtiku.util.Utils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ImageCaptureSubscriber(private val listener: OralConversationResultActivityInitViewShareImageClosure) : ObservableOnSubscribe<Bitmap> {
    override fun subscribe(it: ObservableEmitter<Bitmap>) {
        // Emits one bitmap and then completes, so the consumer runs once per click.
        it.onNext(Utils.viewSaveToImage(listener.activity.findViewById<ConstraintLayout>(R.id.cl_image)))
        it.onComplete()
    }
}
