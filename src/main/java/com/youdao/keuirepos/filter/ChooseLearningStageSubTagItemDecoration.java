/*
 * Gives every RecyclerView item the same gaps so rows line up like a grid, using only the
 * horizontal and vertical spacing passed in.
 */
package com.youdao.keuirepos.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 类似RecyclerView的网格布局，每个item之间间距一致
 */
public class ChooseLearningStageSubTagItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceRaw;
    private final int spaceVer;

    public ChooseLearningStageSubTagItemDecoration (int spaceRaw, int spaceVer, int numPerRaw) {
        this.spaceRaw = spaceRaw;
        this.spaceVer = spaceVer;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are added only on the right and bottom of each item, whatever its position,
            // so with gaps of 10 and 6 each item reserves 10 pixels to its right and 6 below.
            outRect.right = spaceRaw;
            outRect.bottom = spaceVer;
    }
}
