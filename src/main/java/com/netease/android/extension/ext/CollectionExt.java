package com.netease.android.extension.ext;

import com.netease.android.extension.func.NFunc1R;

import java.util.Collection;

public class CollectionExt {

    private CollectionExt() {
    }

    /**
     * Joins the converted items with the separator, e.g. [a, b] with "&" gives "a&b". A null or
     * empty collection gives "".
     */
    public static <T> String join(Collection<T> collection, String separator, NFunc1R<T, String> converter) {
        StringBuilder builder = new StringBuilder();
        if (collection == null) {
            return "";
        }
        boolean first = true;
        for (T item : collection) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(converter == null ? String.valueOf(item) : converter.call(item));
        }
        return builder.toString();
    }
}
