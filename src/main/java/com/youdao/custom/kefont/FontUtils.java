/*
 * Builds Typefaces from the bundled custom font family resource and falls back to Typeface.DEFAULT
 * when loading throws. Each styled getter loads the family again through getCustomFontFamily and
 * passes it to Typeface.create with a style constant.
 */
package com.youdao.custom.kefont;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class FontUtils {
    public static Typeface getCustomFontFamily(Context context) {
        Typeface fontFamily;
        try {
            // Any exception, such as a missing resource, is printed and replaced by the default
            // typeface, so the failure is not thrown to callers.
            fontFamily = ResourcesCompat.getFont(context, R.font.youdao_custom_font_family);
        } catch (Exception exception) {
            fontFamily = Typeface.DEFAULT;
            exception.printStackTrace();
        }
        return fontFamily;
    }

    public static Typeface getNormalFont(Context context) {
        return Typeface.create(getCustomFontFamily(context), Typeface.NORMAL);
    }

    public static Typeface getBoldFont(Context context) {
        return Typeface.create(getCustomFontFamily(context), Typeface.BOLD);
    }

    /**
     * fontStyle takes the Typeface style constants, for example Typeface.ITALIC or
     * Typeface.BOLD_ITALIC.
     */
    public static Typeface getFont(Context context, int fontStyle) {
        return Typeface.create(getCustomFontFamily(context), fontStyle);
    }
}
