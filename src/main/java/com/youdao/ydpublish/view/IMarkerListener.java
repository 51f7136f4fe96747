/*
 * Listener with show and dismiss callbacks, with no arguments.
 */
package com.youdao.ydpublish.view;

public interface IMarkerListener {

    void show();

    void dismiss();
}
