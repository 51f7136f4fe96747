/*
 * Board-size observer that disables the button matching the current size; a null size or any other
 * size leaves both enabled.
 */
package com.youdao.square.go.activity

import com.youdao.square.go.databinding.ActivityTakePhotoCountBinding

/**
 * 棋盘路数变化时更新 13 路 / 19 路按钮的可用状态
 */
internal class TakePhotoCountActivityInitBindingBoardSizeClosure(
    private val binding: ActivityTakePhotoCountBinding
) : (Int?) -> Unit {

    override fun invoke(size: Int?) {
        binding.tv13Way.isEnabled = size != 13
        binding.tv19Way.isEnabled = size != 19
    }
}
