/*
 * Pushes a loaded GomokuHomeModel into the gomoku home screen. The level is stored on the shared
 * userInfo, then the medal image, level text and progress bar (max first, then current value) are
 * filled from the model's fields.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.go.databinding.ActivityGomokuHomeBinding
import com.youdao.square.go.model.GomokuHomeModel
import com.youdao.square.userinfo.userInfo

internal class GomokuHomeInitDataBindLambda(private val  binding: ActivityGomokuHomeBinding) : (GomokuHomeModel) -> Unit {

    override fun invoke(model: GomokuHomeModel) {
        // 更新等级
        userInfo.gomokuLevel = model.level

        // 设置勋章图标
        binding.ivGomokuMedal.loadImage(model.medal)

        // 设置等级信息
        binding.tvLevel.text = model.levelMessage


        // 设置进度信息
        binding.qiliValueProgress.max = model.progressMax
        binding.qiliValueProgress.progress = model.progress
    }

}
