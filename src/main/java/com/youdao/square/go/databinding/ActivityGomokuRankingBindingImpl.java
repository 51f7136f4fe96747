/*
 * Resolves the eleven views of the gomoku ranking layout that have ids into the fields of
 * ActivityGomokuRankingBinding. mapBindings walks the tree once with the static table into an
 * array of 12 slots. The private constructor then casts each slot to the type its superclass
 * parameter expects. Nothing is bound by expression, so the dirty flag is the only mutable state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.youdao.square.go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.go.R;

public class ActivityGomokuRankingBindingImpl extends ActivityGomokuRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view_blur takes slot 1 and rv_national_total_rank_list takes slot 11, the highest, which
        // must stay below the count of 12 in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_blur, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_total_rank, 3);
        sViewsWithIds.put(R.id.fl_rank_container, 4);
        sViewsWithIds.put(R.id.national_total_rank_left, 5);
        sViewsWithIds.put(R.id.tv_rank_rules, 6);
        sViewsWithIds.put(R.id.iv_rank_rules, 7);
        sViewsWithIds.put(R.id.layer_rank_rules, 8);
        sViewsWithIds.put(R.id.ll_total_rank_top, 9);
        sViewsWithIds.put(R.id.tv_level_list_desc, 10);
        sViewsWithIds.put(R.id.rv_national_total_rank_list, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGomokuRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the 11 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGomokuRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: flRankContainer, the first parameter, reads bindings[4], the slot
        // fl_rank_container got in the table. Likewise layer_rank_rules in slot 8 has to be a
        // Layer for its cast to pass.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLFrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.noober.background.view.BLImageView) bindings[3]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[8]
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (com.youdao.square.business.view.RankLeftView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.youdao.square.ui.SquareBlurLayout) bindings[1]
            );
        // The root FrameLayout takes slot 0 and is kept only here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs and hasPendingBindings reports
        // true until then.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock, then requests a rebind once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero means a pass is still pending. The read is locked like the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero observed fields means no change ever schedules a pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass only resets the flag, and view content is left to the code that holds the fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
