package com.youdao.ydliveplayer.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml in the legacy mode on every API level.
 */
public class HtmlEx {

    public static Spanned fromHtml(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }
}
