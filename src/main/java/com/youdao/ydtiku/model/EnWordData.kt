/*
 * Models one English word entry as nested Serializable data classes, so a whole entry with its
 * phonetics, meanings, phrases, derivatives, tense forms and related words can be passed as a
 * single Serializable value. Most list fields are nullable, so readers must handle their absence.
 * The computed meaningItems property flattens the grouped meanings into flat part-of-speech and
 * meaning pairs.
 */
package com.youdao.ydtiku.model

import java.io.Serializable

data class EnWordData(
    val image: String?,
    val sentences: List<Sentence>?,
    val phonics: List<Phonic>?,
    val cnTag: String,
    val phonetics: List<Phonetic>?,
    val usPhonetics: List<Phonetic>?,
    val type: String,
    val meanings: List<Meaning>?,
    val oxford: Any,
    val derivatives: List<Derivatives>?,
    val tenses: Tenses?,
    val tag: String,
    val phrases: List<Phrases>?,
    val word: String,
    val containsDetail: Boolean,
    val relatedWords: List<RelatedWord>?,
    val story: String?
):Serializable{
    data class Phonic(
        val sound: String?,
        val position: List<Int>
    ):Serializable

    data class Phonetic(
        val phone: String,
        val pos: String = "",
        val voice: String
    ):Serializable{

        /**
         * Overrides the data-class output with JSON-style text, giving {"phone": "<phone>", "pos":
         * "<pos>", "voice": "<voice>"}; an omitted pos shows as "".
         */
        override fun toString(): String {
            return StringBuilder("{")
                    .append("\"phone\": \"$phone\"")
                    .append(",")
                    .append("\"pos\": \"${pos ?: ""}\"")
                    .append(",")
                    .append("\"voice\": \"$voice\"")
                    .append("}")
                    .toString()
        }
    }

    data class Derivatives(
        val word: String,
        val meanings: List<Meaning>,
        val containsDetail: Boolean
    ):Serializable{
        /**
         * Unlike the outer Meaning, each entry here carries one meaning string rather than a list.
         */
        data class Meaning(
            val pos: String,
            val meaning: String
        ):Serializable
    }

    data class Phrases(
        val examples: Any?,
        val phrase: String?,
        val meanings: List<String>
    ):Serializable

    /**
     * Each of the four forms may be null on its own; every form holds just the inflected word and
     * its containsDetail flag.
     */
    data class Tenses(
        val presentParticiple: PresentParticiple?,
        val past: Past?,
        val pastParticiple: PastParticiple?,
        val thirdPersonSingular: ThirdPersonSingular?
    ):Serializable{

        data class PresentParticiple(
            val word: String,
            val containsDetail: Boolean
        ):Serializable

        data class Past(
            val word: String,
            val containsDetail: Boolean
        ):Serializable

        data class ThirdPersonSingular(
            val word: String,
            val containsDetail: Boolean
        ):Serializable


        data class PastParticiple(
            val word: String,
            val containsDetail: Boolean
        ):Serializable

    }

    data class Meaning(
        val pos: String,
        val meaning: List<String>
    ):Serializable

    data class RelatedWord(
        val word: String,
        val definition: String,
        val image: String
    ):Serializable

    /**
     * 超级简化的解释数据
     */
    val meaningItems: List<MeaningItem>
        get() {
            // A new list is built on every access and nothing is cached. For example, meanings
            // [("n.", ["a", "b"]), ("v.", ["c"])] yields (n., a), (n., b), (v., c), in group order
            // and then in list order; a null meanings gives an empty list.
            val meaningItems: MutableList<MeaningItem> = ArrayList<MeaningItem>()
            meanings?.forEach { meaningGroup ->
                run {
                    meaningGroup.meaning.forEach { meaning ->
                        run {
                            meaningItems.add(MeaningItem(meaningGroup.pos, meaning))
                        }
                    }
                }
            }
            return meaningItems
        }

    /**
     * Both fields are nullable, although meaningItems fills them only from non-null values.
     */
    data class MeaningItem(val pos:String?,val meaning:String?)

}
