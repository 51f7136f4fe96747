/*
 * Callback through which a dialog reports a confirm or cancel tap to its host.
 */
package com.youdao.square.common.dialog;

public interface IDialogFragmentListener {
    void onPositiveBtnClick(int code, String name, int position);

    void onNegativeBtnClick(int code, String name);

}
