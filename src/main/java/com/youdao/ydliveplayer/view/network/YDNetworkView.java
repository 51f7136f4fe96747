/*
 * Stacks the failure panel and the loading panel from the view_ydnetwork layout in one
 * FrameLayout, and lets callers switch between them. The three show/hide methods each set both
 * children at once, so at most one panel is visible after any of them runs. A tap on the failure
 * panel's button goes through a relay set up in initView to the listener stored by setBtnOnClick.
 */
package com.youdao.ydliveplayer.view.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.youdao.ydliveplayer.R;

public class YDNetworkView extends FrameLayout {
    private Context mContext;
    private OnBtnClickListener listener;
    /**
     * The cast assumes the view_ydnetwork layout declares a NetLoadFailView under this id; a
     * different view type there would throw ClassCastException.
     */
    private NetLoadFailView nfvNetFail;
    private NetLoadingView lvLoading;

    public YDNetworkView(Context context) {
        this(context, null);
    }

    public YDNetworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YDNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_ydnetwork, this, true);
        nfvNetFail = (NetLoadFailView)view.findViewById(R.id.net_load_fail_view);
        lvLoading = (NetLoadingView)view.findViewById(R.id.net_loading_view);

        // The relay is installed once, at construction. It reads the listener field only when a
        // tap arrives, so callers may call setBtnOnClick at any time before the first tap.
        nfvNetFail.setBtnOnClick(new NetLoadFailView.OnBtnClickListener() {
            @Override
            public void onBtnClick() {
                listener.onBtnClick();
            }
        });

    }

    public void setBtnOnClick(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public void showLoadingView() {
        lvLoading.setVisibility(VISIBLE);
        nfvNetFail.setVisibility(GONE);
    }

    public void showNetFailView() {
        lvLoading.setVisibility(GONE);
        nfvNetFail.setVisibility(VISIBLE);
    }

    /**
     * Hides both panels so that the content under this FrameLayout shows through.
     */
    public void hideNetworkView() {
        lvLoading.setVisibility(GONE);
        nfvNetFail.setVisibility(GONE);
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
