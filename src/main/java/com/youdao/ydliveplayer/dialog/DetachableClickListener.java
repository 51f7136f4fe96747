/*
 * Sits between a dialog and its button callback. wrap creates the wrapper, onClick forwards while
 * a delegate is held, and clearOnDetach registers a window listener on the dialog's decor view
 * that drops the delegate once the window detaches. clearOnDetach has to be called with the dialog
 * that uses this listener for the reference to be released.
 */
package com.youdao.ydliveplayer.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

/**
 * Wraps a dialog button callback so the reference to it can be dropped once the dialog window
 * detaches, after which clicks do nothing.
 */
public final class DetachableClickListener implements DialogInterface.OnClickListener {
    /**
     * Null from the start when wrap got null, or after the window detached; onClick checks it on
     * each click.
     */
    private DialogInterface.OnClickListener delegateOrNull;

    public static DetachableClickListener wrap(DialogInterface.OnClickListener delegate) {
        return new DetachableClickListener(delegate);
    }

    private DetachableClickListener(DialogInterface.OnClickListener delegate) {
        this.delegateOrNull = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (delegateOrNull != null) {
            delegateOrNull.onClick(dialog, which);
        }
    }

    public void clearOnDetach(Dialog dialog) {
        // The dialog must already have a window here; a later re-attach does not bring the
        // delegate back, since onWindowAttached does nothing.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override public void onWindowAttached() {
            }

            @Override public void onWindowDetached() {
                delegateOrNull = null;
            }
        });
    }
}
