/*
 * Returns the achievement-wear URL as a format template, rebuilt from the common server base URL
 * on each call.
 */
package com.youdao.square.business.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object BusinessHttpConstsWearAchievementUrlClosure : () -> String {
    /**
     * The three %s slots are filled in order: achievement id, level, chess type.
     */
    override fun invoke(): String = BaseUrlManager.getBaseUrlInterface().commonServerUrl + "sociality/achievement/wear?achievementId=%s&level=%s&chessType=%s"
}
