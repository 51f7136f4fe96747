/*
 * Holds one process-wide LogUtilsInterface; setLogInterface must run before instance is read,
 * otherwise the lateinit read throws.
 */
package com.youdao.commoninterface

class LogUtils private constructor() {
    companion object {

        private lateinit var mLogUtilsInterface: LogUtilsInterface

        fun setLogInterface(logUtilsInterface: LogUtilsInterface) {
            mLogUtilsInterface = logUtilsInterface
        }


        @JvmStatic
        val instance: LogUtilsInterface
            get() = mLogUtilsInterface

    }

}
