/*
 * Parcelable task detail with three web addresses and an optional goods list, where each Goods
 * nests its own Detail.
 */
package com.youdao.square.business.model.task

import android.os.Parcelable
import com.youdao.yjson.YJson
import kotlinx.parcelize.Parcelize

@Parcelize
data class Detail(
    /**
     * 上架网址
     */
    val shelvesUrl: String,
    /**
     * 申请网址
     */
    val applicationUrl: String,
    /**
     * 结果查询网址
     */
    val resultUrl: String,
    /**
     * 商品列表
     */
    val goods: List<Goods>?
) : Parcelable {

    /**
     * Renders the object through YJson instead of the data-class default.
     */
    override fun toString(): String {
        return YJson.getString(this, Detail::class.java)
    }
}
