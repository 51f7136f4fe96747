package com.youdao.YDSwipeRefreshRecyclerView;

/**
 * Asked for the next page when a pull-to-refresh list is scrolled to its end.
 */
public interface OnListLoadListener {
    void onListLoad();
}
