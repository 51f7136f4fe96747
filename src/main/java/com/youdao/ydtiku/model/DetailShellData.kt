/*
 * Response envelope: KidQueryWordModel treats code 200 as success, and the JSON key data fills
 * detailData.
 */
package com.youdao.ydtiku.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DetailShellData (
    val msg: Any,
    val code: Int,
    @SerializedName("data")
    val detailData: DetailData
): Serializable
