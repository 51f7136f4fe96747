/*
 * Empty-data page inflated from a data-binding layout. It has a back icon that closes the hosting
 * activity, an image, a plain title, an optional bold title and an optional action button whose
 * clicks go to a listener set together with its text. In the layout editor it inflates the layout
 * only and wires nothing, so the setters need the binding created in a real run.
 */
package com.youdao.keuirepos.neterror;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.ViewEmptyBinding;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.keuirepos.util.OnValidClickListener;

/**
 * 空数据
 */
public class KEEmptyView extends LinearLayout {

    private ViewEmptyBinding mBinding;
    private final Context mContext;
    /**
     * 按钮点击回调
     */
    private OnBtnClickListener mOnBtnClickListener;

    public KEEmptyView(Context context) {
        this(context, null);
    }

    public KEEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KEEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Preview mode skips data binding, so mBinding stays null and any setter called there
        // would throw.
        if (isInEditMode()) {
            LayoutInflater.from(mContext).inflate(R.layout.view_empty, this, true);
            return;
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_empty, this, true);
        // Casts the constructor context to Activity, so the view must be created with an Activity
        // context for the back icon to work.
        mBinding.ivBack.setOnClickListener(new OnValidClickListener() {
            @Override
            public void onValidClick(View view) {
                ((Activity) mContext).finish();
            }
        });
        mBinding.tvBtn.setOnClickListener(new OnValidClickListener() {
            @Override
            public void onValidClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onClick();
                }
            }
        });
    }

    /**
     * 设置图片
     *
     * @param resourseId
     */
    public void setImage(int resourseId) {
        // Sets the background rather than the image source, so the drawable is stretched to the
        // view bounds.
        mBinding.ivImg.setBackgroundResource(resourseId);
    }


    /**
     * 标题 加粗
     *
     * @param title
     */
    public void setBoldTitle(CharSequence title) {
        // An empty or null title changes nothing: the bold title keeps its current visibility and
        // text, so it cannot be hidden through this method.
        if (!EmptyUtils.isEmpty(title)) {
            mBinding.tvBoldTitle.setVisibility(VISIBLE);
            mBinding.tvBoldTitle.setText(title);
        }
    }

    /**
     * 标题
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        if (!EmptyUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
    }

    /**
     * 设置返回按钮
     * true 显示，false 不显示
     */
    public void setBackVisible(boolean visible) {
        if (visible) {
            mBinding.ivBack.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivBack.setVisibility(View.GONE);
        }
    }

    public void setBtn(CharSequence title, OnBtnClickListener onBtnClickListener) {
        // A non-empty title shows the button and stores the listener. An empty title hides the
        // button and keeps any earlier listener.
        if (!EmptyUtils.isEmpty(title)) {
            mOnBtnClickListener = onBtnClickListener;
            mBinding.tvBtn.setVisibility(VISIBLE);
            mBinding.tvBtn.setText(title);
        } else {
            mBinding.tvBtn.setVisibility(GONE);
        }
    }

    public interface OnBtnClickListener {
        void onClick();
    }

}
