/*
 * Builds the styled text for an oral practice result. Each scored word that did not pass gets an
 * orange clickable span. A click posts that word's model on EventBus, looking the word up in the
 * dictionary first unless a lookup result is already stored on the model. An optional tag and a
 * space are put in front of the finished sentence.
 */
package com.youdao.ydtiku.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.youdao.ydtiku.model.OralWordInfoModel
import com.youdao.ydtiku.model.Word
import com.youdao.ydtiku.quickquery.WebDictServer
import org.greenrobot.eventbus.EventBus

object OralPracticeSpannableUtil {
    /**
     * Spans are placed on the bare sentence by each model's start offset, then the whole builder
     * is copied after the tag. With tag "A" and a word at offset 3, the span ends up at offset 5.
     */
    fun setResultText(sentence: String?, tag: String?, wordInfoMap: List<OralWordInfoModel>?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(sentence)
        wordInfoMap?.forEach { model ->
            if (model.word.isNullOrEmpty()) { //空单词
                return@forEach
            }
            if (model.start < 0){
                return@forEach
            }
            // A word is left plain only if it scores at least 60 and has every feature it needs.
            // Score 80 with needLiaison true and isLiaison false still gets marked.
            if (model.score >= 60
                    && (!model.needLiaison || model.isLiaison)
                    && (!model.needPlosion || model.isPlosion)
                    && (!model.needProminence || model.isProminence)){//评测值高，且轻爆破、连读、重音都正确
                return@forEach
            }
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The first successful lookup stores its result in wordQuery, so later clicks
                    // post at once. On failure the model is posted anyway, with wordQuery still
                    // null.
                    if (model.wordQuery != null) {
                        EventBus.getDefault().post(model)
                    } else {
                        WebDictServer.getInstance().queryWord(model.word, object : WebDictServer.OnQueryResultListener {
                            override fun onSuccess(word: Word) {
                                model.wordQuery = word
                                EventBus.getDefault().post(model)
                            }

                            override fun onFail() {
                                EventBus.getDefault().post(model)
                            }

                        })
                    }
                }
            }
            // This UnderlineSpan subclass is used only to change the text colour; the underline
            // itself is switched off.
            val colorSpan = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FD5722")
                    ds.isUnderlineText = false
                }
            }
            // The range from start to start plus word length must lie inside the sentence, because
            // setSpan throws if it does not.
            builder.setSpan(clickSpan, model.start, model.start + model.word.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, model.start, model.start + model.word.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val spannableStringBuilder = SpannableStringBuilder()
        if (!TextUtils.isEmpty(tag)) {
            spannableStringBuilder.append(tag).append(" ")
        }
        spannableStringBuilder.append(builder)
        return spannableStringBuilder
    }
}
