/*
 * Container that switches between a loading child and a network-failure child held in its
 * data-binding layout. Callers choose loading, failure or neither through three show and hide
 * methods, and each one sets both children's visibility. Clicks on the failure child's retry text
 * are relayed to this view's own listener.
 */
package com.youdao.keuirepos.neterror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.KeViewNetworkBinding;

/**
 * 网络连接错误，数据加载/动画加载错误，数据加载网络缓慢，重新加载提示
 */
public class KENetworkView extends FrameLayout {

    private Context mContext;
    private KeViewNetworkBinding mBinding;
    private OnBtnClickListener listener;
    private int gravity;

    public KENetworkView(Context context) {
        this(context, null);
    }

    public KENetworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KENetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // In preview mode no binding is made, so the show and hide methods need a real runtime
        // inflation.
        if (isInEditMode()) {
            LayoutInflater.from(mContext).inflate(R.layout.ke_view_network, this, true);
            return;
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.ke_view_network, this, true);
        // The relay checks this view's listener at click time, so setBtnOnClick may be called
        // before or after inflation.
        mBinding.nfvNetFail.setBtnOnClick(new KENetFailView.OnBtnClickListener() {
            @Override
            public void onBtnClick() {
                if (listener != null) {
                    listener.onBtnClick();
                }
            }
        });
    }

    public void setBtnOnClick(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 显示加载中
     */
    public void showLoadingView() {
        // Both children are always set together, so only one of them can stay visible at a time.
        mBinding.lvLoading.setVisibility(VISIBLE);
        mBinding.nfvNetFail.setVisibility(GONE);
    }

    /**
     * 显示加载失败
     */
    public void showNetFailView() {
        mBinding.lvLoading.setVisibility(GONE);
        mBinding.nfvNetFail.setVisibility(VISIBLE);
    }

    /**
     * 隐藏加载中和加载失败
     */
    public void hideNetworkView() {
        mBinding.lvLoading.setVisibility(GONE);
        mBinding.nfvNetFail.setVisibility(GONE);
    }

    /**
     * This only stores the value in a field. Nothing in this view reads it.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
