/*
 * Lets the lottery helper put its entry view and pop windows inside the fragment's
 * rlLayThreeParent layout, and locks the player while a lottery runs: onPreDeal turns touch off
 * and hides the media controls, and onAfterDeal turns touch back on.
 */
package com.youdao.square.course.player.fragment.aicourse

import android.view.ViewGroup
import com.youdao.ydliveaddtion.helper.LotteryHelper
import com.youdao.ydliveplayer.live2.comp.MediaControlComp

class LiveFragmentInitLiveAdditionLotteryListenerClosure(private val fragment: LiveFragment) : LotteryHelper.LotteryListener {
    override fun getEnterViewContainer(): ViewGroup? {
        return fragment.mBinding.rlLayThreeParent
    }

    override fun getTimerPopWindowContainer(): ViewGroup? {
        return fragment.mBinding.rlLayThreeParent
    }

    override fun getXuebeiPopWindowContainer(): ViewGroup? {
        return fragment.mBinding.rlLayThreeParent
    }

    override fun onPreDeal() {
        fragment.mPlayerView.enableTouch = false
        fragment.mPlayerView.component(MediaControlComp::class.java)?.hide()
    }

    override fun onAfterDeal() {
        // Controls hidden in onPreDeal are not shown again here.
        fragment.mPlayerView.enableTouch = true
    }

}
