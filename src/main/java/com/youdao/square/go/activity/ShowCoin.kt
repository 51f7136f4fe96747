/*
 * Callable that shows the coin frame and fills in the coin count text, formatted by
 * SquareUtils.getCoinString.
 */
package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.go.databinding.ActivityGoHomeBinding

internal class ShowCoin(private val binding: ActivityGoHomeBinding) : (Int) -> Unit {
    override fun invoke(coinCount: Int) {
        binding.flCoin.visibility = View.VISIBLE
        binding.tvCoin.text = SquareUtils.getCoinString(coinCount)
    }
}
