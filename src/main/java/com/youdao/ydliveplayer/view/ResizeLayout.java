/*
 * Extends LinearLayout to pass each size change to one optional OnResizeListener set through
 * setmListener, after the superclass has handled it. When no listener is set, resizes go
 * unreported.
 */
package com.youdao.ydliveplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 尺寸变化时通知监听者的LinearLayout
 */
public class ResizeLayout extends LinearLayout{



    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);
    }

    private OnResizeListener mListener;

    public void setmListener(OnResizeListener listener) {
        mListener = listener;
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Called by the framework when layout changes the size; on the first layout oldw and oldh are
     * 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null) {
            mListener.OnResize(w, h, oldw, oldh);
        }
    }
}
