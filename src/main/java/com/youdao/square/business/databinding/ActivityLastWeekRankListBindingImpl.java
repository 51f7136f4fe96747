/*
 * Concrete binding for activity_last_week_rank_list that maps five view ids to slots 1 to 5 and
 * reads them from a single tree walk into a six-slot array. The private constructor casts each
 * slot to its field type before the superclass stores it. No data is bound, so the dirty flag only
 * marks an initial pass that executeBindings clears.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class ActivityLastWeekRankListBindingImpl extends ActivityLastWeekRankListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so ids start at 1; any new id needs the next free slot and a
        // larger count in mapBindings.
        sViewsWithIds.put(R.id.view_blur, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_week_rank_title, 3);
        sViewsWithIds.put(R.id.tv_rank_cycle, 4);
        sViewsWithIds.put(R.id.fl_last_week_rank_container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLastWeekRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLastWeekRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: fl_last_week_rank_container was put in slot 5, so bindings[5] is cast to
        // BLFrameLayout and becomes flLastWeekRankContainer; a view of another class under that id
        // fails here.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLFrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.noober.background.view.BLImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.youdao.square.ui.SquareBlurLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag read during mapping, and setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit under the lock shared with hasPendingBindings and
                // executeBindings, then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound, so the pass only clears the flags; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
