package com.youdao.square.business.activity

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException

/**
 * Load-failure callback: hides the achievement badge so no empty or broken image slot shows.
 */
internal class ClassBattleActivityCompanionSetClassBattleRankDataHideMedalClosure(
    private val ivWearedAchievement: ImageView
) : (GlideException?, Boolean) -> Unit {
    
    override fun invoke(error: GlideException?, isFirstResource: Boolean) {
        ivWearedAchievement.visibility = View.GONE
    }
}
