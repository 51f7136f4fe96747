package com.youdao.YDSwipeRefreshRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView with pull-to-refresh (the SwipeRefreshLayout's listener) and load-more: scrolling
 * to the end asks the OnListLoadListener for more, until setLoading(false) says that page is in.
 */
public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView scrollView;
    private OnListLoadListener onListLoadListener;
    private boolean loading;

    public SwipeRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new RecyclerView(context);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getScrollView() {
        return scrollView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        scrollView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        scrollView.setAdapter(adapter);
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        onListLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void loadMore() {
        if (!loading && !isRefreshing() && onListLoadListener != null) {
            loading = true;
            onListLoadListener.onListLoad();
        }
    }
}
