/*
 * Builds the puzzle week rank binding from an inflated tree with a ConstraintLayout root,
 * resolving eleven views by id and keeping no variables or observed fields. The public constructor
 * lets mapBindings fill a twelve-slot array, and the private one reorders those slots into the
 * parent's alphabetical parameter list. It then tags the root and calls invalidateAll. The rebind
 * this schedules reaches executeBindings, which only clears the single dirty flag.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPuzzleWeekRankBindingImpl extends FragmentPuzzleWeekRankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the listing here, 1 to 11, with 0 kept for the root; they do not match the
        // parent's parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.business.R.id.puzzle_week_rank_left, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_week_rank_rules, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_week_rank_list, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_rank_num, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_user_rank_num, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.user_avatar, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.user_nick_name, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_vip_symbol, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_weared_achievement, 9);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_puzzle_elo_rise, 10);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_puzzle_elo_total, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPuzzleWeekRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: root slot 0 plus the eleven ids, the highest being 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPuzzleWeekRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by field, not by position: ivUserRankNum, first in the
        // list, takes bindings[5] because iv_user_rank_num was mapped to 5, and tvWeekRankRules
        // takes bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.youdao.square.business.view.WeekRankLeftView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.youdao.square.ui.UserAvatar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value makes hasPendingBindings return true.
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
        // Any id is reported as set and the value is dropped, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
