/*
 * Declares two no-argument hooks named for before and after a share runs.
 */
package com.youdao.sharesdk.listener;

public interface OnShareExecuteListener {

    void onPreShareExecute();

    void onPostShareExecute();
}
