/*
 * Wraps a ClassBattleActivity as a no-argument callback that finishes it.
 */
package com.youdao.square.business.activity

internal class ClassBattleConfigFinishAction(private val activity: ClassBattleActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
