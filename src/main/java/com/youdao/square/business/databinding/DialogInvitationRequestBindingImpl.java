/*
 * Binds the invitation request dialog layout to typed view fields. A static table gives each view
 * id a slot in an array, the public constructor fills that array from the view tree, and the
 * private constructor passes the views to the parent in the parent's own parameter order. The
 * binding holds no variables or observables, so its only state is mDirtyFlags: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogInvitationRequestBindingImpl extends DialogInvitationRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so these eight ids take slots 1 to 8, and
        // mapBindings below asks for 9 slots to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_count_down, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.user_avatar, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_nick_name, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_level, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_game_info, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_refuse_check, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_refuse, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_accept, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogInvitationRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogInvitationRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 8
        // (btn_accept) goes first and slot 1 (tv_count_down) goes fourth. The 0 is the count of
        // observable local fields, and this binding has none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.youdao.square.ui.UserAvatar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag in the mapping below, which replaces the
                // all-ones start value. requestRebind then schedules executeBindings to run.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed together under the lock, so an invalidateAll that arrives
            // afterwards sets them again and is not lost. With no bound expressions, nothing else
            // runs.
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
