/*
 * NestedScrollView that ignores touches starting outside its content rows, slows flings, and
 * reports every finger lift to an onFlingLeaveListener. onTouchEvent records down and up flags in
 * public fields that outside code can read, then passes each accepted event to the normal
 * scrolling logic.
 */
package com.youdao.ydliveaddtion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    private static final String TAG = "MyNestedScrollView";
    public boolean hasActionDown = false;
    public boolean hasActionUp = false;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private onFlingLeaveListener listener;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouchEvent: ACTION_DOWN");
                // Returning false on ACTION_DOWN declines the gesture, so this view gets none of
                // its later events and the touch goes to the views behind it.
                if (!inChild((int) ev.getX(), (int) ev.getY())) {
                    // 不在任何子View内，不处理
                    return false;
                }
                hasActionDown = true;
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onTouchEvent: ACTION_UP");
                // Set on every lift and cleared here only by ACTION_CANCEL; hasActionDown is never
                // cleared by this class.
                hasActionUp = true;
                if (listener != null) {
                    listener.leave();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.d(TAG, "onTouchEvent: ACTION_CANCEL");
                hasActionUp = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setListener(onFlingLeaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void fling(int velocityY) {
        // Velocity is divided by 1000 in integer math, e.g. 4500 px/s becomes 4 and anything under
        // 1000 becomes 0.
        super.fling(velocityY / 1000);
    }

    public interface onFlingLeaveListener {
        void leave();
    }

    /**
     * 触点是否在子View中
     *
     * @param x 触点坐标X
     * @param y 触点坐标Y
     * @return 是否在子View中
     */
    private boolean inChild(int x, int y) {
        boolean inChild = false;
        if (getChildCount() > 0) {
            final int scrollY = getScrollY();
            // Expects the scroll view's first child to be a ViewGroup; the children of that
            // ViewGroup are the ones tested.
            final ViewGroup child = ((ViewGroup) getChildAt(0));
            for (int i = 0; i < child.getChildCount(); i++) {
                View v = child.getChildAt(i);
                // Row bounds are shifted up by scrollY to match touch coordinates, while x is
                // compared unshifted; e.g. scrolled by 300, a row with top 500 starts at touch y
                // 200.
                if (y >= (v.getTop() - scrollY) && y < (v.getBottom() - scrollY) && x >= v.getLeft()
                        && x < v.getRight()) {
                    inChild = true;
                    break;
                }
            }
        }
        return inChild;
    }
}
