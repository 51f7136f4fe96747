package com.youdao.keuirepos.util;

import android.view.View;

/**
 * A click listener that passes on at most one click per 500 ms; quicker repeats are dropped.
 */
public abstract class OnValidClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onValidClick(v);
        }
    }

    public abstract void onValidClick(View v);
}
