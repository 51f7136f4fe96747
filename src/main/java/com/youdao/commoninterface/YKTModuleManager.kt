/*
 * Holds one process-wide YKTInterface; setYKTInterfaceInterface must run before instance is read,
 * otherwise the lateinit read throws.
 */
package com.youdao.commoninterface

class YKTModuleManager private constructor() {
    companion object {

        private lateinit var mYKTInterface: YKTInterface

        fun setYKTInterfaceInterface(tktInterface: YKTInterface) {
            mYKTInterface = tktInterface
        }

        @JvmStatic
        val instance: YKTInterface
            get() = mYKTInterface

    }

}
