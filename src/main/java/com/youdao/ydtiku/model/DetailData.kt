/*
 * Carries the query, type names, raw JsonObject results and lang; KidQueryWordModel reads type and
 * result by index.
 */
package com.youdao.ydtiku.model

import com.google.gson.JsonObject

import java.io.Serializable

data class DetailData (
    val query: String,
    val type: List<String>,
    val result: List<JsonObject>,
    val lang: String
): Serializable
