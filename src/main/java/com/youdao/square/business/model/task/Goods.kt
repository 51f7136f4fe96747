/*
 * Parcelable goods entry carrying ids, a name and a nested Detail, with toString serialized
 * through YJson.
 */
package com.youdao.square.business.model.task

import android.os.Parcelable
import com.youdao.yjson.YJson
import kotlinx.parcelize.Parcelize

@Parcelize
data class Goods(
    val id: Long,
    val name: String,
    val categoryId: Long,
    val detail: Detail
) : Parcelable {

    override fun toString(): String {
        return YJson.getString(this, Goods::class.java)
    }
}
