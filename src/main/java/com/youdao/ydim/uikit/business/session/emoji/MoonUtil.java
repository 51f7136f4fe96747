package com.youdao.ydim.uikit.business.session.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Puts message text into a text view with its web links made clickable. The app has no emoji
 * pictures, so "[name]" tags stay text.
 */
public class MoonUtil {

    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        SpannableString text = new SpannableString(value == null ? "" : value);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        textView.setText(text);
    }

    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        identifyFaceExpression(context, textView, value, align);
    }
}
