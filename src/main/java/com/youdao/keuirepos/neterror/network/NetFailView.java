/*
 * Load-failure placeholder, nearly the same as the network-error view. It inflates the shared
 * layout, shows the error drawable in a fixed box, and sets the load-failure title and the same
 * button text the network-error view uses. Button clicks go to the listener set through
 * setBtnOnClick. It has no gravity setter, so its position comes only from the margins set here.
 */
package com.youdao.keuirepos.neterror.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.ViewEmptyOrNetErrorBinding;
import com.youdao.keuirepos.util.OnValidClickListener;
import com.youdao.tools.DensityUtils;

public class NetFailView extends LinearLayout {
    private Context mContext;
    private ViewEmptyOrNetErrorBinding mBinding;
    private OnBtnClickListener onBtnClickListener;

    public NetFailView(Context context) {
        this(context,null);
    }

    public NetFailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NetFailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_empty_or_net_error, this, true);
        // Unlike the network-error view, the image box has a fixed size. The background drawable
        // is therefore stretched or shrunk to fill 150 by 150 after DensityUtils.dpToPx
        // conversion.
        LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext,150),DensityUtils.dpToPx(mContext,150));
        params.bottomMargin = DensityUtils.dpToPx(mContext,7);
        params.topMargin = DensityUtils.dpToPx(mContext,130);
        mBinding.ivImg.setLayoutParams(params);
        mBinding.ivImg.setBackground(mContext.getResources().getDrawable(R.drawable.ke_net_error_img));
        mBinding.tvTitle.setText(mContext.getResources().getString(R.string.loading_fail_title));
        mBinding.tvBtnTitle.setText(mContext.getResources().getString(R.string.net_work_btn_title));
        // The stored listener is called directly, so setBtnOnClick must have run before the button
        // is tapped. NetworkView does this inside its own initView.
        mBinding.tvBtnTitle.setOnClickListener(new OnValidClickListener() {
            @Override
            public void onValidClick(View v) {
                onBtnClickListener.onBtnClick();
            }
        });
    }

    /**
     * 设置按钮点击事件
     *
     * @param onBtnClickListener BtnClick callback
     */
    public void setBtnOnClick(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
