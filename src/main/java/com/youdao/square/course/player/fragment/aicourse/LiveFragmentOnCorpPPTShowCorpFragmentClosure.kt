/*
 * Closure that captures the current player frame as a bitmap, shows it in a PPTCorpFragment added
 * to the host activity, and logs a ScreenshotClick event. When cropping finishes, the crop
 * fragment removes itself half a second later.
 */
package com.youdao.square.course.player.fragment.aicourse

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.youdao.ydliveplayer.fragment.PPTCorpFragment
import com.youdao.ydliveplayer.utils.ActivityUtils

/**
 * PPT截图
 */
internal class LiveFragmentOnCorpPPTShowCorpFragmentClosure(private val fragment: LiveFragment) : (AppCompatActivity) -> Unit {
    override fun invoke(checkedActivity: AppCompatActivity) {
        val bitmap = fragment.mPlayerView.getBitmap()
        val corpFragment = PPTCorpFragment().apply {
            setBitmap(bitmap)
            corpFinishListener = object : PPTCorpFragment.CorpFinishListener {
                override fun onFinish() {
                    // Handler() binds to the looper of the thread calling onFinish, and the 500 ms
                    // delay runs the removal after onFinish has returned.
                    Handler().postDelayed({
                        ActivityUtils.removeFragmentFromActivity(fragment.activity?.supportFragmentManager, this@apply)
                    }, 500)
                }
            }
        }
        ActivityUtils.addFragmentToActivity(fragment.activity?.supportFragmentManager, corpFragment)
        fragment.mLiveStudioPresenter?.log("ScreenshotClick", null)
    }
}
