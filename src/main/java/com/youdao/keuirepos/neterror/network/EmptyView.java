/*
 * Shows an empty-list page by inflating the shared empty-or-net-error layout into this
 * LinearLayout and reshaping it. The image gets a fixed size, its margins and the empty-list
 * drawable, and the button title is hidden. All constructors chain into the three-argument one,
 * which builds the binding, so setTitle works on any instance.
 */
package com.youdao.keuirepos.neterror.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.ViewEmptyOrNetErrorBinding;
import com.youdao.tools.DensityUtils;

/**
 * The page shown when a list has nothing: a picture and a title, with no button.
 */
public class EmptyView extends LinearLayout {
    private Context mContext;
    private ViewEmptyOrNetErrorBinding mBinding;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with this view as parent and attached, so the layout's views become children of
        // this view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_empty_or_net_error, this, true);
        // 150 by 150 dp, converted to pixels for the screen density; these params replace any size
        // the layout file gave the image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 150), DensityUtils.dpToPx(mContext, 150));
        params.bottomMargin = DensityUtils.dpToPx(mContext, 7);
        // 130 dp above pushes the picture down the page, and 7 dp below separates it from the
        // title.
        params.topMargin = DensityUtils.dpToPx(mContext, 130);
        mBinding.ivImg.setLayoutParams(params);
        mBinding.ivImg.setBackground(mContext.getResources().getDrawable(R.drawable.ke_empty_img));
        mBinding.tvBtnTitle.setVisibility(GONE);
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }
}
