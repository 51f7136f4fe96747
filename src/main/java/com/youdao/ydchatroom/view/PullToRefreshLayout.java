/*
 * A SwipeRefreshLayout with only the two standard constructors. OnRefreshListener adds nothing to
 * the base listener, so either kind can be passed to setOnRefreshListener.
 */
package com.youdao.ydchatroom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull down to load older chat messages.
 */
public class PullToRefreshLayout extends SwipeRefreshLayout {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
