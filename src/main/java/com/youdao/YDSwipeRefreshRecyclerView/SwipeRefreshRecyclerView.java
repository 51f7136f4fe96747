package com.youdao.YDSwipeRefreshRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical list under pull-to-refresh: the list is made here and given a linear layout.
 */
public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private OnListLoadListener mOnListLoadListener;
    private boolean mLoading;

    public SwipeRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Scrolling down to the end of the list asks for the next page, once until setLoading(false).
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && mOnListLoadListener != null && !mLoading && !isRefreshing()
                        && !recyclerView.canScrollVertically(1)) {
                    mLoading = true;
                    mOnListLoadListener.onListLoad();
                }
            }
        });
    }

    /** The pull-to-refresh layout around the list: this view. */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        mOnListLoadListener = listener;
    }

    /** Ends (false) or marks (true) the loading of a page. */
    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    /** The list inside. */
    public RecyclerView getScrollView() {
        return mRecyclerView;
    }

    public interface OnListLoadListener {
        void onListLoad();
    }
}
