/*
 * Treats a null collection as empty, so callers need no separate null test.
 */
package com.netease.httpdns.util;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
