/*
 * Gson-mapped entry that pairs a third-party platform with the username bound on it.
 */
package com.youdao.ydaccount.model

import com.google.gson.annotations.SerializedName

data class ThirdPartInfoItem(
        @SerializedName("platform")
        val platform: String="",
        @SerializedName("username")
        val username: String=""
)
