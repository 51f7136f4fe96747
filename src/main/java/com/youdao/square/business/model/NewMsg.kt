/*
 * Three flags telling whether new achievements, mail or fans exist.
 */
package com.youdao.square.business.model

data class NewMsg(
    val newAchievement: Boolean,
    val newMail: Boolean,
    val newFans: Boolean
)
