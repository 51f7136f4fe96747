/*
 * Stacks four state views in one FrameLayout and switches between loading, network error, load
 * failure, empty, and nothing shown. Each show method sets exactly one child VISIBLE and the other
 * three GONE, and hideNetworkView sets all four GONE. Button clicks from both error views are
 * routed to a single listener. A gravity stored through setGravity is applied to the network-error
 * view each time it is shown.
 */
package com.youdao.keuirepos.neterror.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.ViewNetworkBinding;

public class NetworkView extends FrameLayout {
    private Context mContext;
    private ViewNetworkBinding mBinding;
    private OnBtnClickListener listener;
    /**
     * Defaults to 0 until setGravity runs, and at 0 showNetErrorView centres the content only
     * horizontally.
     */
    private int gravity ;


    public NetworkView(Context context) {
        this(context,null);
    }

    public NetworkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NetworkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_network, this, true);

        // Both error children get a forwarding listener here, which meets their need for a
        // listener before any click. The null check means clicks that arrive before setBtnOnClick
        // is called are simply dropped.
        mBinding.nfvNetFail.setBtnOnClick(new NetFailView.OnBtnClickListener() {
            @Override
            public void onBtnClick() {
                if(listener != null){
                    listener.onBtnClick();
                }
            }
        });
        mBinding.nevNetError.setBtnOnClick(new NetErrorView.OnBtnClickListener() {
            @Override
            public void onBtnClick() {
                if(listener != null){
                    listener.onBtnClick();
                }
            }
        });
    }

    public void setBtnOnClick(OnBtnClickListener listener){
        this.listener = listener;
    }

    public void showLoadingView(){
        mBinding.lvLoading.setVisibility(VISIBLE);
        mBinding.nevNetError.setVisibility(GONE);
        mBinding.nfvNetFail.setVisibility(GONE);
        mBinding.lvEmpty.setVisibility(GONE);
    }

    public void showNetErrorView(){
        mBinding.lvLoading.setVisibility(GONE);
        mBinding.nevNetError.setVisibility(VISIBLE);
        mBinding.nfvNetFail.setVisibility(GONE);
        mBinding.lvEmpty.setVisibility(GONE);
        // Gravity is reapplied on every show, so a setGravity call takes effect only at the next
        // showNetErrorView.
        mBinding.nevNetError.setPositionGravity(gravity);
    }

    public void showNetFailView(){
        mBinding.lvLoading.setVisibility(GONE);
        mBinding.nevNetError.setVisibility(GONE);
        mBinding.nfvNetFail.setVisibility(VISIBLE);
        mBinding.lvEmpty.setVisibility(GONE);
    }

    /**
     * Only the empty state takes text. The title passed in is handed to lvEmpty after it is made
     * visible.
     */
    public void showEmptyView(String title){
        mBinding.lvLoading.setVisibility(GONE);
        mBinding.nevNetError.setVisibility(GONE);
        mBinding.nfvNetFail.setVisibility(GONE);
        mBinding.lvEmpty.setVisibility(VISIBLE);
        mBinding.lvEmpty.setTitle(title);
    }

    public void hideNetworkView(){
        mBinding.lvLoading.setVisibility(GONE);
        mBinding.nevNetError.setVisibility(GONE);
        mBinding.nfvNetFail.setVisibility(GONE);
        mBinding.lvEmpty.setVisibility(GONE);
    }

    public void setGravity(int gravity){
        this.gravity = gravity;
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }

}
