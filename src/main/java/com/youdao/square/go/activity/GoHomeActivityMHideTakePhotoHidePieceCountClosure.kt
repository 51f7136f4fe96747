package com.youdao.square.go.activity

import com.youdao.square.base.commoninterface.FunctionManager

/**
 * Returns the flag that decides whether the photo entry is hidden.
 */
internal object GoHomeActivityMHideTakePhotoHidePieceCountClosure : () -> Boolean {
    override fun invoke(): Boolean = FunctionManager.getInstance().hidePieceCount()
}
