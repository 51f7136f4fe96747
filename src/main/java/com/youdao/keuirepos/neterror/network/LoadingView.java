/*
 * Shows a loading placeholder. It inflates the shared empty-or-error layout into this
 * LinearLayout, resizes the image and fills it with an animated resource through Glide, sets the
 * title to the loading text, and removes the action button.
 */
package com.youdao.keuirepos.neterror.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.ViewEmptyOrNetErrorBinding;
import com.youdao.tools.DensityUtils;

public class LoadingView extends LinearLayout {
    private Context mContext;
    private ViewEmptyOrNetErrorBinding mBinding;


    public LoadingView(Context context) {
        this(context,null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_empty_or_net_error, this, true);
        // The image box is a fixed 100 by 100, converted with DensityUtils.dpToPx, and replaces
        // whatever size the shared layout gives ivImg. The margins below push it 170 down and
        // leave 18 beneath it.
        LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext,100),DensityUtils.dpToPx(mContext,100));
        params.bottomMargin = DensityUtils.dpToPx(mContext,18);
        params.topMargin = DensityUtils.dpToPx(mContext,170);
        mBinding.ivImg.setLayoutParams(params);

        Glide.with(this).load(R.drawable.loading2_gif).into(mBinding.ivImg);
        mBinding.tvTitle.setText(mContext.getResources().getString(R.string.loading_title));
        // GONE rather than INVISIBLE, so the unused button takes no space in the layout.
        mBinding.tvBtnTitle.setVisibility(GONE);
    }
}
