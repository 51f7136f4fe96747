package com.youdao.ydplayerview.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.youdao.ydplayerview.R;

/**
 * The overlay shown while a swipe on the player changes the screen brightness (type 0) or the
 * volume (type 1): an icon for the kind and a bar for the level, 0 to 100.
 */
public class AdjustLumiaAndVolumeView extends FrameLayout {
    public static final int TYPE_LUMIA = 0;
    public static final int TYPE_VOLUME = 1;

    private final ImageView ivAdjust;
    private final ProgressBar pbAdjust;

    public AdjustLumiaAndVolumeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_adjust_lumia_and_volume, this, true);
        ivAdjust = findViewById(R.id.iv_adjust);
        pbAdjust = findViewById(R.id.pb_adjust);
        setVisibility(GONE);
    }

    public void setAdjustType(int type) {
        ivAdjust.setImageResource(type == TYPE_VOLUME
                ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.star_on);
    }

    public void setProgress(int progress) {
        pbAdjust.setProgress(Math.max(0, Math.min(100, progress)));
    }
}
