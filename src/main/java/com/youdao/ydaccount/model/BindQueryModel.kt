/*
 * Gson-mapped result of a bind query: the login method, the user ids, and the linked third-party
 * accounts, which may be null.
 */
package com.youdao.ydaccount.model

import com.google.gson.annotations.SerializedName

data class BindQueryModel(
        @SerializedName("login_method")
        val loginMethod: String = "",
        @SerializedName("yduserid")
        val yduserid: String="",
        @SerializedName("userid")
        val userid:String="",

        @SerializedName("third_part_info")
        val thirdPartInfo:List<ThirdPartInfoItem>?
)
