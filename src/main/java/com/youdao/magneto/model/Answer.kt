/*
 * Holds an answer's text, mapped by Gson from the JSON key "content".
 */
package com.youdao.magneto.model

import com.google.gson.annotations.SerializedName

data class Answer(
        @SerializedName("content")
		val content: String = ""
)
