/*
 * Holds a single JumpRouter registered by setJumpRouter; calling getInstance before any
 * registration throws UninitializedPropertyAccessException.
 */
package com.youdao.router

class JumpRouterManager private constructor() {
    companion object {
        private lateinit var mJumpRouter: JumpRouter

        fun setJumpRouter(jumpRouter: JumpRouter) {
            mJumpRouter = jumpRouter
        }

        @Synchronized
        fun getInstance(): JumpRouter {
            return mJumpRouter
        }
    }

}
