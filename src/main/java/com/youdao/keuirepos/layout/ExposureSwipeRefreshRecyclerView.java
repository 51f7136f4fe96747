/*
 * Pull-to-refresh list that reports, each time scrolling comes to rest, which item positions have
 * come into view since it last stopped. A scroll listener attached at construction reads the first
 * and last visible positions from a LinearLayoutManager. It compares them with the range it saved
 * at the previous stop, passes the new part to the listener, and then saves the current range for
 * the next comparison.
 */
package com.youdao.keuirepos.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.YDSwipeRefreshRecyclerView.SwipeRefreshRecyclerView;

/**
 * 下拉刷新 上拉加载 加 曝光打点
 */

public class ExposureSwipeRefreshRecyclerView extends SwipeRefreshRecyclerView {
    private OnExposureListener onExposureListener;
    /**
     * Visible range saved at the last idle stop. Both values start at 0, so the first stop with
     * the first item at position 0 falls through to the last branch and reports the whole visible
     * range.
     */
    int preFirstPosition = 0;
    int preLastPosition = 0;

    public ExposureSwipeRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ExposureSwipeRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initExposure();
    }

    public void setExposureListener(ExposureSwipeRefreshRecyclerView.OnExposureListener onExposureListener) {
        this.onExposureListener = onExposureListener;
    }

    public interface OnExposureListener {
        public void onExposure(int firstExpotionsPosition, int lastExpotionsPosition);
    }

    /**
     * 曝光事件采集
     */
    private void initExposure() {
        getScrollView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nothing is computed, and the saved range is not updated, while no listener is
                // set or the list is still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && onExposureListener != null) {
                    // The cast requires the inner list to use a LinearLayoutManager. Any other
                    // layout manager throws here.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getScrollView().getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // 只上报相对上次停止时新露出的位置区间
                    if (lastVisibleItemPosition <= preFirstPosition) {
                        onExposureListener.onExposure(firstVisibleItemPosition, lastVisibleItemPosition);
                    }
                    else if (firstVisibleItemPosition < preFirstPosition
                            && lastVisibleItemPosition < preLastPosition) {
                        onExposureListener.onExposure(firstVisibleItemPosition, preFirstPosition);
                    } else if (firstVisibleItemPosition > preFirstPosition
                            && firstVisibleItemPosition < preLastPosition) {
                        onExposureListener.onExposure(preLastPosition, lastVisibleItemPosition);
                    }
                    else if (firstVisibleItemPosition >= preLastPosition) {
                        onExposureListener.onExposure(firstVisibleItemPosition, lastVisibleItemPosition);
                    }
                    // The range is saved even when no branch fired. For example, if the first
                    // position is unchanged, no callback is made, but the next stop is compared
                    // against this range.
                    preFirstPosition = firstVisibleItemPosition;
                    preLastPosition = lastVisibleItemPosition;
                }
            }
        });
    }

    public int getPreFirstPosition() {
        return preFirstPosition;
    }

    public int getPreLastPosition() {
        return preLastPosition;
    }
}
