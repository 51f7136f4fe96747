/*
 * Variant of KeDialogShort whose buttons run their callbacks but never dismiss the dialog, so the
 * caller must close it.
 */
package com.youdao.keuirepos.dialog;

import android.content.Context;
import android.view.View;

public class KEDialogShortNoDismiss extends KeDialogShort {

    public KEDialogShortNoDismiss(Context context) {
        super(context);
    }

    public KEDialogShortNoDismiss(Context context, int theme) {
        super(context, theme);
    }

    protected KEDialogShortNoDismiss(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    // Unlike the parent's listeners, these leave the dialog open after a click.
    protected View.OnClickListener positveListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (positiveOnClick != null) {
                positiveOnClick.onClick();
            }
        }
    };

    protected View.OnClickListener negativeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (negativeOnClick != null) {
                negativeOnClick.onClick();
            }
        }
    };

    /**
     * Runs after the parent has bound its dismissing listeners and replaces them. These fields
     * hide the parent's same-named fields, so the parent's own code still refers to its versions.
     */
    protected void initViews(View view) {
        super.initViews(view);
        positiveTv.setOnClickListener(positveListener);
        negativeTv.setOnClickListener(negativeListener);

    }
}
