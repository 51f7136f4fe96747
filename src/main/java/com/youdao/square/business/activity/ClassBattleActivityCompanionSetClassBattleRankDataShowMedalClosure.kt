package com.youdao.square.business.activity

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * Load-success callback: the badge becomes visible only once a drawable has actually arrived.
 */
internal class ClassBattleActivityCompanionSetClassBattleRankDataShowMedalClosure(
    private val ivWearedAchievement: ImageView
) : (Drawable?, com.bumptech.glide.load.DataSource?, Boolean) -> Unit {
    
    override fun invoke(drawable: Drawable?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean) {
        ivWearedAchievement.visibility = View.VISIBLE
    }
}
