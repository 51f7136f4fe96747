/*
 * A shared callback that does nothing when invoked.
 */
package com.youdao.square.business.dialog

/**
 * 空操作 Lambda。
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
