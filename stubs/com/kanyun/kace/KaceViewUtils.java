// Stand-in for the Kace runtime (com.kanyun.kace:kace-runtime is not served): the uncached lookup that the
// synthetic View accessors call.
package com.kanyun.kace;

import android.view.View;

public class KaceViewUtils {
    private KaceViewUtils() {
    }

    public static <T extends View> T findViewById(View view, int id, Class<T> viewClass) {
        return view.findViewById(id);
    }

    public static <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }
}
