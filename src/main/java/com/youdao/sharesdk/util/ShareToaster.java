/*
 * Shows a short toast from a string resource on the main thread, whichever thread calls; a null
 * context shows nothing.
 */
package com.youdao.sharesdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Share results as short toasts, shown on the main thread whatever thread reports them.
 */
public class ShareToaster {

    public static void show(final Context context, final int resId) {
        if (context == null) {
            return;
        }
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
