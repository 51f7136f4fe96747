/*
 * Search result mapped by Gson: an image, subject, template id and a list of question items.
 */
package com.youdao.magneto.model

import com.google.gson.annotations.SerializedName

/**
 * questions has no default and is nullable, so every construction must pass it, possibly as null.
 */
data class QuestionSearchModel(
        @SerializedName("image")
		val image: String = "",

        @SerializedName("subject")
		val subject: String = "",

        @SerializedName("questions")
		val questions: List<QuestionsItem>?,

        @SerializedName("templateId")
		val templateId: String = ""
)
