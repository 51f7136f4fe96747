package com.youdao.YDSwipeRefreshRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical list under pull-to-refresh: the list is made here and given a linear layout. Scrolled
 * to its end, it asks the OnListLoadListener for more, until setLoading(false) says that page is in.
 */
public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private OnListLoadListener onListLoadListener;
    private boolean loading;

    public SwipeRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /** The list inside. */
    public RecyclerView getScrollView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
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
