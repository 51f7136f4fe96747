package com.youdao.ydchatroom.util

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.EmojiManager

/**
 * Spans for chat texts: emoticons, placeholders and clickable HTML links.
 */
object SpanUtils {

    /**
     * A one-character text whose image (the drawable at width x height) holds the place of a view
     * drawn over it.
     */
    @JvmStatic
    fun replaceImageSpan(context: Context, resId: Int, width: Int, height: Int): CharSequence {
        val spannable = SpannableString(" ")
        val drawable = ContextCompat.getDrawable(context, resId) ?: return spannable
        drawable.setBounds(0, 0, width, height)
        spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * The content with an emoticon image in place of a text that is an emoticon id (an emoticon
     * message is the id alone), sized from textSize in dp.
     */
    @JvmStatic
    fun replaceEmoticons(context: Context, content: String?, textSize: Float): SpannableString {
        val text = content ?: ""
        val spannable = SpannableString(text)
        if (text.isEmpty()) {
            return spannable
        }
        val drawable = EmojiManager.getInstance(context).getEmotDrawable(context, text, textSize)
        if (drawable != null) {
            spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Drops the paragraph tags that wrap rich text, so it shows as one inline run.
     */
    @JvmStatic
    fun stripHtml(html: String?): String {
        if (html == null) {
            return ""
        }
        return html.replace(Regex("</?p[^>]*>"), "").trim()
    }

    /**
     * Shows the HTML in the text view; each link tells the listener its URL instead of opening it.
     */
    @JvmStatic
    fun setTextViewHTML(textView: TextView?, html: String?, listener: OnLinkClickListener?) {
        if (textView == null || html == null) {
            return
        }
        val sequence = Html.fromHtml(html)
        val builder = SpannableStringBuilder(sequence)
        for (span in builder.getSpans(0, sequence.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            val url = span.url
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onLinkClick(url)
                }
            }, start, end, flags)
            builder.removeSpan(span)
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
