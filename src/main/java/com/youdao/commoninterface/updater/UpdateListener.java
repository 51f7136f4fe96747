/*
 * Two-outcome callback; an implementer reacts to either show() or notShow().
 */
package com.youdao.commoninterface.updater;

public interface UpdateListener {
    void show();

    void notShow();
}
