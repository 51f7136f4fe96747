/*
 * Long-form KeDialogShort that swaps in the ke_dialog_long layout and also binds a sub-content
 * container. Every id the parent looks up must also exist in that layout.
 */
package com.youdao.keuirepos.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.youdao.keuirepos.R;

public class KeDialogLong extends KeDialogShort {
    protected LinearLayout subContent;

    public KeDialogLong(Context context) {
        super(context, R.style.KeDialogTheme);
    }

    public KeDialogLong(Context context, int theme) {
        super(context, theme);
    }

    protected KeDialogLong(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke_dialog_long;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Bound after super.initViews, so it is still null while initCustomViews runs.
        subContent = (LinearLayout)view.findViewById(R.id.ke_sub_content);
    }
}
