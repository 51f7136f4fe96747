/*
 * Wraps a dialog click callback and forwards clicks to it until the dialog's window detaches,
 * after which the stored delegate is dropped and clicks do nothing.
 */
package com.youdao.ydliveplayer.dialog;

import android.app.Dialog;
import android.view.ViewTreeObserver;

import com.youdao.keuirepos.dialog.KeDialogShort;

public final class DetachableCustomClickListener implements KeDialogShort.CustomOnClick {
    private KeDialogShort.CustomOnClick delegateOrNull;

    public static DetachableCustomClickListener wrap(KeDialogShort.CustomOnClick delegate) {
        return new DetachableCustomClickListener(delegate);
    }

    private DetachableCustomClickListener(KeDialogShort.CustomOnClick delegate) {
        this.delegateOrNull = delegate;
    }

    @Override
    public void onClick() {
        if (delegateOrNull != null) {
            delegateOrNull.onClick();
        }
    }

    /**
     * Must be called once the dialog has a window, since it reaches the decor view; the attach
     * callback is left empty because only detachment matters.
     */
    public void clearOnDetach(Dialog dialog) {
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override public void onWindowAttached() {
            }

            @Override public void onWindowDetached() {
                delegateOrNull = null;
            }
        });
    }
}
