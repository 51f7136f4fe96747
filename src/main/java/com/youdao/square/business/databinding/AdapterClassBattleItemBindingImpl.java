/*
 * Builds the class battle item binding. The constructor maps the layout's views into an
 * index-ordered array, passes them to the parent's final fields, keeps the root layout separately
 * and requests a first binding pass. No variables or observable fields exist, so executeBindings
 * only clears the flag that marks a pending rebind.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class AdapterClassBattleItemBindingImpl extends AdapterClassBattleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 through 8 because mapBindings keeps slot 0 for the root view.
        sViewsWithIds.put(R.id.iv_rank_num, 1);
        sViewsWithIds.put(R.id.tv_rank_num, 2);
        sViewsWithIds.put(R.id.user_avatar, 3);
        sViewsWithIds.put(R.id.tv_user_nick_name, 4);
        sViewsWithIds.put(R.id.iv_vip_symbol, 5);
        sViewsWithIds.put(R.id.iv_weared_achievement, 6);
        sViewsWithIds.put(R.id.tv_rank_point, 7);
        sViewsWithIds.put(R.id.tv_rank_rate, 8);
    }
    /**
     * The root layout sits in slot 0; it is not among the parent's public fields, so it is held
     * here.
     */
    @NonNull
    private final com.noober.background.view.BLLinearLayout mboundView0;
    /**
     * All ones at construction, 1 after invalidateAll, 0 after executeBindings; hasPendingBindings
     * reports true for any nonzero value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterClassBattleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the root slot plus eight mapped ids, so index 8 for tvRankRate exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterClassBattleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: ivRankNum
        // comes from slot 1, ivVipSymbol from slot 5 and userAvatar from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.youdao.square.ui.UserAvatar) bindings[3]
            );
        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        // The root's tag is reset to null before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Under the instance lock so the flag matches what hasPendingBindings and executeBindings
        // read on other threads.
        synchronized(this) {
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
        // No observable fields are registered, so this method never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
