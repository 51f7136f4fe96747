/*
 * Puts an ExpandableListView, created in the constructor, inside the refresh layout and watches
 * its scrolling for load-more. A scroll that reaches the end calls loadMore, which notifies the
 * listener once and sets the loading flag. The flag stays set until the caller clears it with
 * setLoading(false), so more scroll events at the bottom do nothing in the meantime.
 */
package com.youdao.YDSwipeRefreshRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * An ExpandableListView with pull-to-refresh (the SwipeRefreshLayout's listener) and load-more:
 * scrolling to the end asks the OnListLoadListener for more, until setLoading(false) says that page
 * is in.
 */
public class SwipeRefreshExpandableListView extends SwipeRefreshLayout {

    private final ExpandableListView scrollView;
    private OnListLoadListener onListLoadListener;
    private boolean loading;

    public SwipeRefreshExpandableListView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshExpandableListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ExpandableListView(context);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // All four checks are needed: the list is not empty, its last item is visible, it
                // cannot scroll further down, and it can scroll up. The last check stops a list
                // that fits on screen from loading; for example, five fully visible items cannot
                // scroll either way.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !view.canScrollVertically(1) && view.canScrollVertically(-1)) {
                    loadMore();
                }
            }
        });
    }

    public ExpandableListView getScrollView() {
        return scrollView;
    }

    public void setAdapter(ExpandableListAdapter adapter) {
        scrollView.setAdapter(adapter);
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        onListLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void loadMore() {
        // The flag is set before the listener is called, so a listener that calls
        // setLoading(false) straight away is not overwritten.
        if (!loading && !isRefreshing() && onListLoadListener != null) {
            loading = true;
            onListLoadListener.onListLoad();
        }
    }
}
