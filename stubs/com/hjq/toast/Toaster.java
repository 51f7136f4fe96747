// Stand-in for Toaster (com.github.getActivity:Toaster, JitPack, not served): shows messages as
// android.widget.Toast on the main thread, in the layout and at the place set up once, one at a time.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static int sLayoutId;
    private static Integer sGravity;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** The layout of the toasts: a TextView, or a layout with a TextView of id android:id/message. */
    public static void setView(int layoutId) {
        sLayoutId = layoutId;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        show(sApplication.getText(id), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int id) {
        show(sApplication.getText(id), Toast.LENGTH_LONG);
    }

    /** Hides the toast on screen. */
    public static void cancel() {
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster.init was not called");
        }
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            Toast toast = Toast.makeText(sApplication, text, duration);
            if (sLayoutId != 0) {
                View view = LayoutInflater.from(sApplication).inflate(sLayoutId, null);
                TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
                if (message == null) {
                    throw new IllegalStateException("The toast layout has no TextView with id android:id/message");
                }
                message.setText(text);
                toast.setView(view);
            }
            if (sGravity != null) {
                toast.setGravity(sGravity, sXOffset, sYOffset);
            }
            sToast = toast;
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
