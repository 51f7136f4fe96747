/*
 * Shows an undimmed dialog that plays a coin animation loaded from assets, with one image layer
 * swapped for a bitmap of the coin count. The dialog closes itself 2.5 seconds after playback
 * starts.
 */
package com.youdao.square.course.player.dialog.aicourse

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.course.player.databinding.DialogAiVideoAddCoinBinding
import kotlinx.coroutines.delay

/**
 * 课时奖励：增加金币动画
 */
class AiVideoAddCoinDialog(private val coinCount: Int): BaseDialog<DialogAiVideoAddCoinBinding>() {

    override fun getDimAmount() = 0f

    override fun DialogAiVideoAddCoinBinding.initBinding() {
        lavAddCoin.imageAssetsFolder = "add_coin/images"
        lavAddCoin.setCacheComposition(false)
        lavAddCoin.setAnimation("add_coin/add_coin.json")
        lavAddCoin.playAnimation()
        lavAddCoin.setImageAssetDelegate {
            // 数字图层替换为用金币数量文字生成的图片
            val isNumber = it.fileName == "img_9.png"
            if (isNumber) {
                // The number layer is drawn off-screen as a bold orange text view of 200 by 68 pt.
                // For example, a coinCount of 15 renders "15".
                val temp = TextView(ownActivity?.get())
                temp.height = pt(68)
                temp.width = pt(200)
                temp.gravity = Gravity.CENTER
                temp.includeFontPadding = false
                temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, pt(60).toFloat())
                temp.paint.isFakeBoldText = true
                temp.setTextColor(Color.parseColor("#D67B10"))
                temp.text = "$coinCount"
                val bmp = PicUtils.getBitmapFromView(temp, pt(200), pt(68))
                // The bitmap is scaled to a fixed 200 by 68 pixels, and that result is what the
                // delegate returns for this layer.
                PicUtils.resizeBitmap(bmp, 100 * 2, 34 * 2)
            } else {
                // Every other layer image is decoded from the same asset folder, and use closes
                // the stream. The result is null if the activity reference is gone.
                return@setImageAssetDelegate ownActivity?.get()?.assets?.open("add_coin/images/${it.fileName}")
                    ?.use { stream -> BitmapFactory.decodeStream(stream) }
            }
        }
        lavAddCoin.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The delay runs in the dialog's lifecycleScope, so the timed dismiss is cancelled
                // if that lifecycle ends first. The 2500 ms is counted from the animation's start,
                // not its end.
                lifecycleScope.safeLaunch {
                    delay(2500L)
                    dismiss()
                }
            }
        })
    }

    override fun DialogAiVideoAddCoinBinding.setListeners() {

    }
}
