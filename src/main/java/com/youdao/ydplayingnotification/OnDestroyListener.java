/*
 * Teardown hook; PlayingNotification uses it to unregister its receiver and free its bitmap.
 */
package com.youdao.ydplayingnotification;

interface OnDestroyListener {
    void onDestroy();
}
