/*
 * One leaderboard row: a rank number, an integer score and the User it belongs to.
 */
package com.youdao.ydimtask.model.billboard

data class Top(
        val rankNumber: Int,
        val score: Int,
        val user: User
)
