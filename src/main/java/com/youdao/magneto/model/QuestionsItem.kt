/*
 * One question entry from a search, mapped by Gson: its Answer plus similarId and region strings.
 */
package com.youdao.magneto.model

import com.google.gson.annotations.SerializedName

/**
 * answer is required and non-null, while both string fields default to empty.
 */
data class QuestionsItem(
        @SerializedName("answer")
        val answer: Answer,

        @SerializedName("similarId")
        val similarId: String = "",

        @SerializedName("region")
        val region: String = ""
)
