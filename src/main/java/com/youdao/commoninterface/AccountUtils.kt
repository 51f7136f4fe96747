/*
 * Holds one process-wide AccountInterface; setAccountInterface must run before instance is read,
 * otherwise the lateinit access throws UninitializedPropertyAccessException.
 */
package com.youdao.commoninterface

class AccountUtils private constructor() {
    companion object {

        private lateinit var mAccountInterface: AccountInterface

        fun setAccountInterface(accountInterface: AccountInterface) {
            mAccountInterface = accountInterface
        }

        @get:Synchronized
        val instance: AccountInterface
            get() = mAccountInterface

    }

}
