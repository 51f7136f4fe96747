/*
 * Carries a battle's extra options as a Parcelable, with a required from string and two nullable
 * flags.
 */
package com.youdao.square.business.model.friend

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattleExtraInfo(

    //true、false、null
    val jieqiBattle: Boolean?,

    val from: String,

    //true、false、null
    val nonKingBattle: Boolean?,
) : Parcelable
