/*
 * Immutable record of a resource's name, version and zip paths, all nullable.
 */
package com.youdao.ydchatroom.model

data class LotResModel(
    val resName:String? = null,
    val version:Int? = null,
    val netZipPath:String? = null,
    val localZipPath:String? = null,
    val localUnzipPath:String? = null
)
