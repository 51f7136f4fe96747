/*
 * Callback requesting that more items be loaded.
 */
package com.youdao.ydbase.listener;

/**
 * 加载更多监听器
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
