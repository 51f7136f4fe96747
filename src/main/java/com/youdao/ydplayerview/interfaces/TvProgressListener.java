package com.youdao.ydplayerview.interfaces;

import android.widget.SeekBar;

/**
 * Listens to the cast progress bar: isDragging tells whether the user holds the thumb, and
 * seekTvTo moves the bar to a progress reported by the TV.
 */
public abstract class TvProgressListener implements SeekBar.OnSeekBarChangeListener {
    protected boolean isDragging = false;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isDragging = false;
    }

    public abstract void seekTvTo(int progress);
}
