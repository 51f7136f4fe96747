/*
 * Shows a single-button notice dialog built from the retry layout, with a caller-supplied body
 * view in a frame container. Its window is narrowed to the screen width minus two 40dp margins.
 * The label, callback and custom view are kept in fields until onCreate calls initViews, so they
 * must be set before the first show. A click runs the optional callback and then dismisses the
 * dialog.
 */
package com.youdao.keuirepos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.util.DensityUtils;

public class KEDialogNotice2 extends Dialog {
    private Context mContext;
    private FrameLayout customContainer;
    private View customView;
    /**
     * Null until initViews binds it during onCreate.
     */
    private Button btn;
    private CustomOnClick btnOnClick = null;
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


    public KEDialogNotice2(Context context) {
        super(context, R.style.KEDialog);
        this.mContext = context;
    }

    public KEDialogNotice2(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected KEDialogNotice2(Context context, boolean cancelable, OnCancelListener cancelListener) {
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
        return R.layout.ke_notice_dialog_retry;
    }

    private void initViews() {
        // Example: a 1080 px screen with dpToPx(40) returning 120 gives a window width of 1080 - 2
        // * 120 = 840 px.
        int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 40)* 2;
        WindowManager.LayoutParams dialogLp = getWindow().getAttributes() ;
        dialogLp.width = width;
        getWindow().setAttributes(dialogLp);

        customContainer = (FrameLayout) findViewById(R.id.custom_view);
        btn = (Button) findViewById(R.id.btn);

        if (!TextUtils.isEmpty(btnMsg)) {
            btn.setText(btnMsg);
            btn.setVisibility(View.VISIBLE);
        }
        // Only setBtn sets btnSet, so the button is visible exactly when setBtn was called. This
        // branch overrides the visibility set just above it.
        if (btnSet) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        btn.setOnClickListener(btnListener);
        // Clearing the container first leaves the caller's view as its only child.
        if (customView != null) {
            customContainer.removeAllViews();
            customContainer.addView(customView);
        }
    }


    /**
     * A null view is ignored, and any earlier one is kept.
     */
    public void setCustomView(View view) {
        if (view != null) {
            this.customView = view;
        }

    }
    /**
     * Only stores the values; they are applied when initViews runs.
     */
    public void setBtn(CharSequence btnText, CustomOnClick onClick) {
        this.btnSet = true;
        this.btnMsg = btnText;
        this.btnOnClick = onClick;
    }


    public void show() {
        super.show();
    }

}
