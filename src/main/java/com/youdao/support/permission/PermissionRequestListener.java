package com.youdao.support.permission;

import android.app.Activity;

/**
 * Outcome of a permission request: granted; denied (the system may ask again); or asked for the
 * last time (denied with "don't ask again", the settings page is the way left).
 */
public interface PermissionRequestListener {
    void onGranted(Activity activity, int requestCode);

    void onDenied(Activity activity, int requestCode);

    void onAsked(Activity activity, int requestCode);
}
