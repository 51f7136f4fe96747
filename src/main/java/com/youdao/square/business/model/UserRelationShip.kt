/*
 * Holds a user's social counters, where likes and fans change by one per call.
 */
package com.youdao.square.business.model

data class UserRelationShip(
    var likes: Int,
    var fans: Int,
    val follows: Int,
    val battleFavorites: Int
) {
    fun addLikes() {
        likes += 1
    }

    fun addFans() {
        fans += 1
    }

    fun reduceFans() {
        fans -= 1
    }
}
