/*
 * Walks an inflated friend item once to collect its twelve identified views into fixed array
 * slots, then passes them to the base class under their field names. Nothing is bound from
 * variables, so the state is a single dirty bit. The constructor's invalidateAll sets 0x1 and
 * requests a rebind, and hasPendingBindings stays true until executeBindings sets the flags to 0.
 * onFieldChange has no field to react to.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterFriendItemBindingImpl extends AdapterFriendItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 12 in the mapBindings array. Slot 0 is the
        // ConstraintLayout root.
        sViewsWithIds.put(com.youdao.square.business.R.id.user_avatar, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.view_red_dot, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_nick_name, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_vip_symbol, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_weared_achievement, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_level, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_user_status, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.layer_gaming, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_start_game, 9);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_follow, 10);
        sViewsWithIds.put(com.youdao.square.business.R.id.ic_follow, 11);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_follow_status, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so btnFollow takes slot 10, userAvatar slot 1
        // and viewRedDot slot 2. Swapping two indexes here would hand a field the wrong view or
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.youdao.square.ui.UserAvatar) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag on the root once mapping has used it. setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // change made on another thread is seen here.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Sets the flags to 0 while holding the lock. A later invalidateAll sets them again
            // and makes hasPendingBindings true once more.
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
