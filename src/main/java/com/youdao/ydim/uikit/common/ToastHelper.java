package com.youdao.ydim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the IM screens; a new one replaces the one on screen.
 */
public class ToastHelper {

    private static Toast sToast;

    public static void showToast(Context context, String text) {
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showToast(Context context, int stringId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(stringId));
    }
}
