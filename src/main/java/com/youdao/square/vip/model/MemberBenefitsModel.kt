/*
 * Describes one member benefit: members get benefitAmount as their count, everyone else gets
 * trialAmount.
 */
package com.youdao.square.vip.model

data class MemberBenefitsModel(
    val isMember: Boolean,
    val benefitName: String,
    val benefitDesc: String,
    val trialAmount: Int,
    val benefitAmount: Int,
    val memberType: String?
)  {
    fun getCount() :Int = if (isMember) benefitAmount else trialAmount
}
