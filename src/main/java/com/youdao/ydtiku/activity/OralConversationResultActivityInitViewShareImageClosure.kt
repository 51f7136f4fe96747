/*
 * Handles the share click by hiding iv_play, showing a progress toast and starting the
 * capture-and-share pipeline. Capture runs on the IO scheduler, and the result reaches the
 * consumer on the main thread.
 */
package com.youdao.ydtiku.activity

import android.view.View
import android.widget.ImageView
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OralConversationResultActivityInitViewShareImageClosure(val activity: OralConversationResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The consumer makes iv_play visible again in both of its branches.
        activity.findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
        Toaster.showMsg(activity, "正在生成图片")
        Observable.create(ImageCaptureSubscriber(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(ImageSaveConsumer(this))
    }
}
