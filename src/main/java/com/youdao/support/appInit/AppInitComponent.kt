package com.youdao.support.appInit

/**
 * One piece of the app's start-up. It runs when AppInitMgr.init is called with its stage: the
 * application calls stage 10 at once, 7 and 5 only after the user agreed to the privacy terms (7
 * in every process, 5 in the main one).
 */
abstract class AppInitComponent(val stage: Int) {

    abstract fun init()
}
