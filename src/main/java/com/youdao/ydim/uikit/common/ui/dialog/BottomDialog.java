/*
 * Builds a bottom-anchored dialog with a title row and positive and negative buttons, taken from a
 * data-bound layout. Each setter stores its value in a field and, once onCreate has inflated the
 * binding, also writes it straight to the views. initView replays the stored fields right after
 * inflation, so setters work both before and after the dialog is first shown. During that replay,
 * empty button texts fall back to default labels, and a missing negative listener becomes a plain
 * dismiss.
 */
package com.youdao.ydim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.util.DensityUtils;
import com.youdao.ydim.R;
import com.youdao.ydim.databinding.YdimBottomDialogBinding;

public class BottomDialog extends AlertDialog {

    protected Dialog dialog;
    private String title;
    private String posString;
    private String negString;
    private boolean hideTitle = false;
    private View.OnClickListener posListener;
    private View.OnClickListener negListener;
    private int posColor = -1;
    /**
     * Needed because -1 is itself a valid color int (opaque white), so posColor alone cannot tell
     * whether a color was chosen.
     */
    private boolean posColorSet = false;
    private YdimBottomDialogBinding mBinding;

    public BottomDialog(Context context) {
        super(context);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is attached by setContentView before its layout
        // params are read and widened to the full screen width.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ydim_bottom_dialog,null,false);
        setContentView(mBinding.getRoot());
        // 宽度铺满屏幕
        ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(getContext());

        mBinding.getRoot().setLayoutParams(layoutParams);

        Window dialogWindow = getWindow();
        // Anchors the window to the bottom edge, and a touch outside the content cancels the
        // dialog.
        dialogWindow.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        if (!TextUtils.isEmpty(title)) {
            mBinding.title.setText(title);
        }
        // Without a caller listener the negative button still closes the dialog, so it never does
        // nothing.
        if (negListener == null) {
            mBinding.negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mBinding.negativeBtn.setOnClickListener(negListener);
        }

        // Only a color that was explicitly set is applied here.
        if (posColorSet) {
            mBinding.positiveBtn.setTextColor(posColor);
        }

        // With no positive listener the button keeps whatever click handling the layout gives it.
        if (posListener != null) {
            mBinding.positiveBtn.setOnClickListener(posListener);
        }
        if (hideTitle) {
            mBinding.titleGroup.setVisibility(View.GONE);
        } else {
            mBinding.titleGroup.setVisibility(View.VISIBLE);
        }

        // Default labels apply only here; a setter called after creation writes its text as given,
        // even when empty.
        mBinding.positiveBtn.setText(TextUtils.isEmpty(posString) ? "确定" : posString);
        mBinding.negativeBtn.setText(TextUtils.isEmpty(negString) ? "取消" : negString);
    }

    public void setPosColor(int color) {
        posColor = color;
        posColorSet = true;
        if (mBinding != null) {
            mBinding.positiveBtn.setTextColor(posColor);
        }
    }

    public void hideTitle(boolean hide) {
        hideTitle = hide;
        // Called before onCreate, only the flag is kept, and initView applies it later.
        if (mBinding == null) {
            return;
        }
        if (hide) {
            mBinding.titleGroup.setVisibility(View.GONE);
        } else {
            mBinding.titleGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Title
     */
    public void setTitle(String title) {
        // Before creation an empty title is skipped by initView, which leaves the layout's own
        // title text in place.
        this.title = title;
        if (mBinding != null) {
            mBinding.title.setText(title);
        }
    }


    /**
     * 设置确定Button
     */
    public void setPositiveBtn(String title, View.OnClickListener listener) {
        posString = title;
        posListener = listener;
        if (mBinding != null) {
            mBinding.positiveBtn.setText(title);
            mBinding.positiveBtn.setOnClickListener(listener);
        }
    }

    public void setNegativeBtn(String title, View.OnClickListener listener) {
        negString = title;
        negListener = listener;
        if (mBinding != null) {
            mBinding.negativeBtn.setText(title);
            // Mirrors initView: a null listener after creation is replaced by a dismiss handler
            // rather than cleared.
            if (listener == null) {
                mBinding.negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            } else {
                mBinding.negativeBtn.setOnClickListener(listener);
            }
        }
    }


}
