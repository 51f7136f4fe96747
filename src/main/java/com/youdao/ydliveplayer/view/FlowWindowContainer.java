/*
 * A FrameLayout that intercepts every touch event, so none of its children receive touches and all
 * events go to this container's own onTouchEvent.
 */
package com.youdao.ydliveplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FlowWindowContainer extends FrameLayout {
    public FlowWindowContainer(@NonNull Context context) {
        super(context);
    }

    public FlowWindowContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowWindowContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
