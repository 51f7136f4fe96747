/*
 * Holds six logging attribute key names; the login status key's value drops the user prefix its
 * constant name has.
 */
package com.youdao.square.chess.constant

object LogConsts {

  const val NEW_OR_OLD = "new_or_old"
  const val DAYS_LOGIN = "days_login"
  const val FIRST_SOURCE = "first_source"
  const val USER_LOGIN_STATUS = "login_status"
  const val USER_CHESS_LEVEL = "user_chess_level"
  const val USER_CHESS_STATUS = "user_chess_status"
}
