/*
 * Declares a video-state query plus show and hide hooks for a WebChromeClient custom view.
 */
package com.youdao.square.neo.inter;

import android.view.View;
import android.webkit.WebChromeClient;

public interface IVideo {
    boolean isVideoState();
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);
    void onHideCustomView();
}
