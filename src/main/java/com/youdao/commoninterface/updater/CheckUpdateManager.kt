/*
 * Holds one UpdateInterface set through setUpdateInterface; getInstance returns it, and throws if
 * called before any set, since the field is lateinit.
 */
package com.youdao.commoninterface.updater

class CheckUpdateManager private constructor() {

    companion object {
        private lateinit var mUpdateInterface: UpdateInterface

        fun setUpdateInterface(updateInterface: UpdateInterface) {
            mUpdateInterface = updateInterface
        }

        fun getInstance() = mUpdateInterface
    }
}
