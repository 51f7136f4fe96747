/*
 * Concrete binding for the week-rank layout. The static id table maps 14 child views to slots 1
 * through 14, and the root ConstraintLayout stays in slot 0. The constructor finds all 15 views
 * once and passes them to the base class. It then marks the binding dirty, and a later
 * executeBindings only clears the dirty flag, because no variables or expressions are bound.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.square.business.R;

public class LayoutWeekRankLeftBindingImpl extends LayoutWeekRankLeftBinding  {

    /**
     * No included layouts, so mapBindings reserves no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids must stay unique and fit inside the array size passed below. The highest slot,
        // 14, plus the root slot gives 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_left_info, 2);
        sViewsWithIds.put(R.id.tv_user_left_info_desc, 3);
        sViewsWithIds.put(R.id.tv_user_right_info, 4);
        sViewsWithIds.put(R.id.tv_user_right_info_desc, 5);
        sViewsWithIds.put(R.id.tv_user_desc, 6);
        sViewsWithIds.put(R.id.view_week_rank_divider, 7);
        sViewsWithIds.put(R.id.btn_bottom, 8);
        sViewsWithIds.put(R.id.week_rank_layer, 9);
        sViewsWithIds.put(R.id.tv_self_rank, 10);
        sViewsWithIds.put(R.id.view_total_rank_divider, 11);
        sViewsWithIds.put(R.id.btn_to_play_chess, 12);
        sViewsWithIds.put(R.id.total_rank_layer, 13);
        sViewsWithIds.put(R.id.tv_bottom_notice, 14);
    }

    public LayoutWeekRankLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the 14 table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutWeekRankLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. Slot 0 goes third, into
        // flTotalWeekLeft, so this class keeps no separate private root field.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.youdao.square.ui.UserAvatar) bindings[1]
            , (com.noober.background.view.BLView) bindings[11]
            , (com.noober.background.view.BLView) bindings[7]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[9]
            );
        // Clears the root's layout marker tag through the inherited field. This works because that
        // field holds slot 0.
        this.flTotalWeekLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flag value with 1 under the lock, then schedules a rebind
                // outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the pass, and no view content is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
