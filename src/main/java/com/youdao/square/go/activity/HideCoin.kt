/*
 * Callable that hides the coin frame on the home screen binding.
 */
package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.go.databinding.ActivityGoHomeBinding

internal class HideCoin (private val binding: ActivityGoHomeBinding): () -> Unit {
    override fun invoke() {
        binding.flCoin.visibility = View.GONE
    }
}
