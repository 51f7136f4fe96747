/*
 * Loading indicator that reuses the network-failure layout. It plays an animated drawable in the
 * image slot, sets the loading title text and hides the retry text. Everything is set once at
 * construction, and nothing changes it later.
 */
package com.youdao.keuirepos.neterror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.KeViewNetFailBinding;

/**
 * 加载中
 */
public class KELoadingView extends LinearLayout {

    private KeViewNetFailBinding mBinding;
    private final Context mContext;

    public KELoadingView(Context context) {
        this(context, null);
    }

    public KELoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KELoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // The same layout as the failure view, so the failure-specific retry text must be hidden
        // below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.ke_view_net_fail, this, true);
        //设置加载中gif图
        Glide.with(this)
                .load(R.drawable.ke_loading_gif)
                .into(mBinding.ivImg);
        mBinding.tvTitle.setText(mContext.getResources().getString(R.string.ke_loading_title));
        //屏蔽下文字
        mBinding.tvBtnTitle.setVisibility(GONE);
    }
}
