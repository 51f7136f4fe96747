/*
 * Shows a single-button notice dialog whose body is a caller-supplied view placed in a frame
 * container. Its window is narrowed to the screen width minus two 40dp margins. The button label,
 * callback and custom view are stored by setters and applied only when onCreate sets the layout
 * and calls initViews, so they must be set before the dialog is first shown. Clicking the button
 * runs the callback, when present, and then dismisses the dialog.
 */
package com.youdao.keuirepos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.btn.KEThemeBtnView;
import com.youdao.keuirepos.util.DensityUtils;

public class KEDialogNotice extends Dialog {
    private Context mContext;
    private FrameLayout customContainer;
    private View customView;
    /**
     * Public, but null until onCreate has bound it.
     */
    public KEThemeBtnView btn;
    /**
     * Typed to KeDialogShort's callback interface, which setBtn also takes.
     */
    private KeDialogShort.CustomOnClick btnOnClick = null;
    private boolean btnSet;
    private CharSequence btnMsg = "";
    private View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (btnOnClick != null) {
                btnOnClick.onClick();
            }
            dismiss();
        }
    };


    public KEDialogNotice(Context context) {
        super(context, R.style.KEDialog);
        this.mContext = context;
    }

    public KEDialogNotice(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected KEDialogNotice(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public interface CustomOnClick {
        void onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    protected int getLayoutId() {
        return R.layout.ke_notice_dialog;
    }

    private void initViews() {
        // Example: if getScreenWidth returns 1080 and dpToPx(40) returns 120, the window width is
        // 1080 - 240 = 840 px.
        int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 40)* 2;
        WindowManager.LayoutParams dialogLp = getWindow().getAttributes() ;
        dialogLp.width = width;
        getWindow().setAttributes(dialogLp);

        customContainer = (FrameLayout) findViewById(R.id.custom_view);
        btn = (KEThemeBtnView) findViewById(R.id.btn);

        if (!TextUtils.isEmpty(btnMsg)) {
            btn.setText(btnMsg);
            btn.setVisibility(View.VISIBLE);
        }
        // btnSet is written only by setBtn, so this branch alone decides visibility. The button
        // shows whenever setBtn was called, and with an empty label it keeps the layout's text.
        if (btnSet) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        btn.setOnClickListener(btnListener);
        // Existing children are removed first, so the caller's view is the only content of the
        // container.
        if (customView != null) {
            customContainer.removeAllViews();
            customContainer.addView(customView);
        }
    }


    /**
     * Null is ignored and keeps any view set earlier.
     */
    public void setCustomView(View view) {
        if (view != null) {
            this.customView = view;
        }

    }
    /**
     * Only stores the values; initViews reads them during onCreate.
     */
    public void setBtn(CharSequence btnText, KeDialogShort.CustomOnClick onClick) {
        this.btnSet = true;
        this.btnMsg = btnText;
        this.btnOnClick = onClick;
    }


    public void show() {
        super.show();
    }

}
