/*
 * A LinearLayout that inflates a data-bound layout into itself and fills it with an image, a title
 * and a button label from resources. Taps on the label go to whatever listener setBtnOnClick last
 * stored. setPositionGravity changes the container's vertical alignment and replaces the image
 * margins set at construction.
 */
package com.youdao.keuirepos.neterror.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.ViewEmptyOrNetErrorBinding;
import com.youdao.keuirepos.util.OnValidClickListener;
import com.youdao.tools.DensityUtils;

public class NetErrorView extends LinearLayout {
    private Context mContext;
    private ViewEmptyOrNetErrorBinding mBinding;
    private OnBtnClickListener onBtnClickListener;

    public NetErrorView(Context context) {
        this(context,null);
    }

    public NetErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors chain here, so initView runs once for every construction path and
     * mBinding is set before any public method can use it.
     */
    public NetErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Passing this with attachToRoot true adds the inflated layout as a child of this view,
        // and the binding keeps references to its views.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_empty_or_net_error, this, true);
        LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dpToPx(mContext,129);
        params.bottomMargin = DensityUtils.dpToPx(mContext,5);
        // These params give the image its starting spacing: a 129 dp top margin, which suits an
        // image placed high in a full-screen area.
        mBinding.ivImg.setLayoutParams(params);

        mBinding.ivImg.setBackground(mContext.getResources().getDrawable(R.drawable.ke_net_error_img));
        mBinding.tvTitle.setText(mContext.getResources().getString(R.string.net_error_title));
        mBinding.tvBtnTitle.setText(mContext.getResources().getString(R.string.net_work_btn_title));
        mBinding.tvBtnTitle.setOnClickListener(new OnValidClickListener() {
            @Override
            public void onValidClick(View v) {
                // A tap before setBtnOnClick has been called is ignored.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnClick();
                }
            }
        });
    }


    /**
     * 设置netErrorView的位置 居中，顶部 底部
     * @param gravity  定义好的 Gravity.TOP Gravity.CENTER_VERTICAL Gravity.BOTTOM
     */
    public void setPositionGravity(int gravity){
        // OR-ing in CENTER_HORIZONTAL keeps the content horizontally centred whatever vertical
        // gravity is passed, so Gravity.TOP yields top-centre.
        mBinding.llContainer.setGravity(gravity|Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dpToPx(mContext,20);
        params.bottomMargin = DensityUtils.dpToPx(mContext,5);
        // This replaces the 129 dp top margin from initView with 20 dp, and nothing here restores
        // the first value.
        mBinding.ivImg.setLayoutParams(params);
    }

    /**
     * 设置按钮点击事件
     *
     * @param onBtnClickListener BtnClick callback
     */
    public void setBtnOnClick(OnBtnClickListener onBtnClickListener) {
        // Passing null clears the callback, and later taps are then ignored by the null check in
        // the click handler.
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
