/*
 * Holds three integer constants for phone and third-party login handling.
 */
package com.youdao.square.common.constant

object LoginConsts {
    const val PHONE_UNREGISTERED_CODE = 13

    const val PHONE_REQUEST_CODE = 12

    val THIRD_LOGIN_REQUEST_CODE: Int = Math.abs(1287136395)

}
