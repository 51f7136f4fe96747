/*
 * Holds compile-time string constants naming the two record types.
 */
package com.youdao.square.go.constant

object GoConsts {
    const val RECORD_DEFAULT_TYPE = "DEFAULT"
    const val RECORD_FAVORITE_TYPE = "FAVORITE"
}
