/*
 * Wraps a success callback so each HomePageModel first passes its userAchievements to
 * BusinessHttpManager.addUnachiedMedal before the wrapped callback receives it.
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.HomePageModel

internal class HomePageSuccess(private val onSuccess: (HomePageModel) -> Unit): (HomePageModel) -> Unit{

    override fun invoke(model: HomePageModel) {
        BusinessHttpManager.addUnachiedMedal(model.userAchievements)
        onSuccess.invoke(model)
    }
}
