package com.youdao.support.appInit

import android.util.Log

/**
 * Holds the application's start-up components and runs those of a stage when the application
 * reaches it. Each component runs once per process; one that throws is logged and the others go on.
 */
object AppInitMgr {

    private const val TAG = "AppInitMgr"

    private val mComponents = mutableListOf<AppInitComponent>()
    private val mDone = mutableSetOf<AppInitComponent>()

    fun addComponent(component: AppInitComponent): AppInitMgr {
        mComponents.add(component)
        return this
    }

    fun init(stage: Int) {
        for (component in mComponents.filter { it.stage == stage }) {
            if (!mDone.add(component)) continue
            try {
                component.init()
            } catch (e: Exception) {
                Log.e(TAG, "${component.javaClass.simpleName} failed to init", e)
            }
        }
    }
}
