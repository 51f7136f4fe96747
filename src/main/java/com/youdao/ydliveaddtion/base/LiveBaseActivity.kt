/*
 * Abstract base for live activities: subclasses must handle closing the interaction quiz, and
 * cached view lookups are handed to one AndroidExtensionsImpl held per activity.
 */
package com.youdao.ydliveaddtion.base

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

abstract class LiveBaseActivity: AppCompatActivity(), AndroidExtensions {
    abstract fun onInteractionQuizClose(immediate: Boolean)

    override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int,
        viewClass: Class<T>
    ): T {

        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

    private val androidExtensionsImpl = AndroidExtensionsImpl()
}
