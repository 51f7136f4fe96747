/*
 * Callbacks for showing a loading dialog, with optional text, and dismissing it.
 */
package com.youdao.ydbase.listener;

public interface OnLoadingViewListener {

    void onShowLoadingDialog();

    void onShowLoadingDialog(String text);

    void onDismissLoadingDialog();
}
