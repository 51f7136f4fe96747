/*
 * Takes two strings and discards them, returning Unit with no side effects.
 */
package com.youdao.square.business.net

@Suppress("FunctionName")
fun HomeContestNoOpCallback(noResult: String, message: String) = Unit
