package com.youdao.ydliveplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Chat list of the vertical live room: older messages fade out at the top edge, the newest at the
 * bottom stay sharp.
 */
public class TopShadowRecycleView extends RecyclerView {

    public TopShadowRecycleView(Context context) {
        this(context, null);
    }

    public TopShadowRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopShadowRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
