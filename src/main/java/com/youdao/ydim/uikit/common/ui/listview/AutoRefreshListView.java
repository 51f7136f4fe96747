/*
 * Watches its own scroll position and raises one refresh request at a time through the listener.
 * It raises no further request until onRefreshComplete clears the busy flag.
 */
package com.youdao.ydim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for more items when scrolled to its start or end (as the Mode allows), once,
 * until onRefreshComplete says they are in.
 */
public class AutoRefreshListView extends ListView {

    public enum Mode {
        START,
        END,
        BOTH
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    private Mode mode = Mode.START;
    private OnRefreshListener refreshListener;
    /**
     * Set before the listener is called and cleared only by onRefreshComplete. If the caller never
     * calls it, no further refresh is raised.
     */
    private boolean refreshing;

    public AutoRefreshListView(Context context) {
        this(context, null);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ListView holds a single scroll listener, so a later setOnScrollListener call replaces
        // this one and the auto refresh stops.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (refreshing || refreshListener == null || totalItemCount == 0) {
                    return;
                }
                // The end is checked first, so in BOTH mode a list sitting at its bottom asks for
                // the end. It fires only when the last item is visible and the list is not at its
                // top. A list that fits entirely on screen can scroll neither way, so it triggers
                // neither side.
                if (mode != Mode.START && firstVisibleItem + visibleItemCount >= totalItemCount && view.canScrollVertically(-1)) {
                    refreshing = true;
                    refreshListener.onRefreshFromEnd();
                } else if (mode != Mode.END && firstVisibleItem == 0 && view.canScrollVertically(1)) {
                    refreshing = true;
                    refreshListener.onRefreshFromStart();
                }
            }
        });
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }
}
