/*
 * Stores one process-wide BaseUrlInterface; setBaseUrlInterface must run before
 * getBaseUrlInterface, otherwise the lateinit read throws.
 */
package com.youdao.commoninterface

class BaseUrlManager private constructor() {

    companion object {
        private lateinit var mBaseUrlInterface: BaseUrlInterface

        fun setBaseUrlInterface(baseUrlInterface: BaseUrlInterface) {
            mBaseUrlInterface = baseUrlInterface
        }

        @JvmStatic
        fun getBaseUrlInterface(): BaseUrlInterface = mBaseUrlInterface

    }
}
