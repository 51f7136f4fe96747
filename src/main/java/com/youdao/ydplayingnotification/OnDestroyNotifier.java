/*
 * Keeps one listener, which each set call replaces; _notify forwards to it and does nothing when
 * none is set.
 */
package com.youdao.ydplayingnotification;

public class OnDestroyNotifier {

    private OnDestroyListener listener;

    void setOnDestroyListener(OnDestroyListener listener) {
        this.listener = listener;
    }

    public void _notify() {
        if (listener != null) {
            listener.onDestroy();
        }
    }

}
