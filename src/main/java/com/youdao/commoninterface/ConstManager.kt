/*
 * Holds one process-wide ConstInterface; setConstManager must run before constManager is read,
 * otherwise the lateinit read throws.
 */
package com.youdao.commoninterface

class ConstManager private constructor() {

    companion object {
        private lateinit var mConstInterface: ConstInterface

        fun setConstManager(constInterface: ConstInterface) {
            mConstInterface = constInterface
        }

        @JvmStatic
        val constManager: ConstInterface
            get() = mConstInterface

    }
}
