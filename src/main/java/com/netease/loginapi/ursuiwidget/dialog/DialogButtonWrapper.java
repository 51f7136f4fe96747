/*
 * Adapts any object to the DialogButton interface: listener and text calls go to the object as a
 * TextView, checked first, or else as a DialogButton. Calls on any other type are dropped without
 * error.
 */
package com.netease.loginapi.ursuiwidget.dialog;

import android.view.View;
import android.widget.TextView;

import com.netease.loginapi.expose.Reserved;

import ray.toolkit.pocketx.widgets.dialog.DialogButton;

public class DialogButtonWrapper implements DialogButton, Reserved {

    private Object obj;

    public DialogButtonWrapper(Object obj) {
        this.obj = obj;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (obj instanceof TextView) {
            ((TextView) obj).setOnClickListener(listener);
        } else if (obj instanceof DialogButton) {
            ((DialogButton) obj).setOnClickListener(listener);
        }
    }

    @Override
    public void setText(CharSequence text) {
        if (obj instanceof TextView) {
            ((TextView) obj).setText(text);
        } else if (obj instanceof DialogButton) {
            ((DialogButton) obj).setText(text);
        }
    }

    @Override
    public View view() {
        // Casts without a type check, so the wrapped object must itself be a View; any other type
        // throws ClassCastException here.
        return (View) obj;
    }

    @Override
    public void setText(int resId) {
        if (obj instanceof TextView) {
            ((TextView) obj).setText(resId);
        } else if (obj instanceof DialogButton) {
            ((DialogButton) obj).setText(resId);
        }
    }
}
