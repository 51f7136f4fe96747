/*
 * Shows a load-failure view made of an image, a title and a button label, all inflated from one
 * layout into this LinearLayout. Every constructor ends in the three-argument one, which reads the
 * two margin attributes before it calls initView, because initView applies them. In the layout
 * editor the views are filled by id, with no binding, margins or click handler. Taps on the button
 * label go to whatever listener setBtnOnClick last stored.
 */
package com.youdao.keuirepos.neterror;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.KeViewNetFailBinding;
import com.youdao.keuirepos.util.OnValidClickListener;

/**
 * 加载失败
 */
public class KENetFailView extends LinearLayout {

    /**
     * 上间距
     */
    private int imageTopMargin = 130;

    /**
     * 下间距
     */
    private int imageBottomMargin = 7;
    /**
     * Stays null in edit mode, because that branch returns before the binding is created.
     */
    private KeViewNetFailBinding mBinding;
    /**
     * Null until setBtnOnClick is called; taps are ignored while it is null.
     */
    private OnBtnClickListener onBtnClickListener;
    private Context mContext;

    public KENetFailView(Context context) {
        this(context,null);
    }

    public KENetFailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KENetFailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KENetFailView);
        // The defaults of 130 and 7 are raw pixels, used only when the attribute is absent.
        imageTopMargin = a.getDimensionPixelSize(R.styleable.KENetFailView_ke_net_fail_top_margin, 130);
        imageBottomMargin = a.getDimensionPixelSize(R.styleable.KENetFailView_ke_net_fail_bottom_margin, 7);
        a.recycle();
        // Must be set before initView, which inflates and reads resources through it.
        mContext = context;
        initView();
     }

    private void initView() {
        if (isInEditMode()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.ke_view_net_fail, this, true);
            //解决可视化处理不了
            view.findViewById(R.id.iv_img).setBackgroundResource(R.drawable.ke_net_error_img);
            ((TextView) view.findViewById(R.id.tv_title))
                    .setText(mContext.getResources().getString(R.string.ke_loading_fail_title));
            ((TextView) view.findViewById(R.id.tv_btn_title))
                    .setText(mContext.getResources().getString(R.string.ke_net_work_btn_title));
            return;
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.ke_view_net_fail, this, true);
        mBinding.ivImg.setBackgroundResource(R.drawable.ke_net_error_img);
        // The cast needs the image's layout params to be MarginLayoutParams, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.ivImg.getLayoutParams();
        lp.topMargin = imageTopMargin;
        lp.bottomMargin = imageBottomMargin;
        // The changed params are set back so the new margins take effect.
        mBinding.ivImg.setLayoutParams(lp);
        mBinding.tvTitle.setText(mContext.getResources().getString(R.string.ke_loading_fail_title));
        mBinding.tvBtnTitle.setText(mContext.getResources().getString(R.string.ke_net_work_btn_title));
        mBinding.tvBtnTitle.setOnClickListener(new OnValidClickListener() {
            @Override
            public void onValidClick(View view) {
                // The field is read at tap time, so a listener set after construction still works.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the button's callback off.
     */
    public void setBtnOnClick(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
