/*
 * Describes a user by image, name and userId, all non-null strings.
 */
package com.youdao.ydimtask.model.billboard

data class User(
        val image: String,
        val name: String,
        val userId: String
)
