/*
 * Extends a swipe row so that a listener learns when the menu goes from closed to open or back. It
 * reacts to scroll changes and reports only the moments the horizontal offset crosses zero.
 */
package com.youdao.ydim.uikit.business.team.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe row of the member lists, telling a listener whenever its menu opens or closes.
 */
public class SwipeMenuLayout extends com.youdao.keuirepos.layout.SwipeMenuLayout {

    public interface SwipeListener {
        void isExpand(boolean isExpand);
    }

    private SwipeListener swipeListener;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only a change of side fires. For example, scrolling from 0 to 12 reports true, 12 to 30
        // reports nothing, and 30 back to 0 reports false. A null listener is skipped.
        if (swipeListener != null && (l > 0) != (oldl > 0)) {
            swipeListener.isExpand(l > 0);
        }
    }
}
