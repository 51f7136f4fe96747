/*
 * Mutable result holder with nullable success flag, code, result text and error text.
 */
package com.youdao.ydtiku.model

data class  DiamondGetModel(var success: Boolean?,
                var code: Int?,
                var result: String?,
                var error: String?)
