package com.netease.android.extension.ext;

public class ObjectExt {

    private ObjectExt() {
    }

    /**
     * True when every argument is non-null; a null array counts as false.
     */
    public static boolean allNonNull(Object... objects) {
        if (objects == null) {
            return false;
        }
        for (Object o : objects) {
            if (o == null) {
                return false;
            }
        }
        return true;
    }
}
