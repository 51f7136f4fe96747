/*
 * Builds the binding for a dialog layout with two stroke-text buttons, a goods frame, three images
 * and three text views. The static id table and mapBindings turn the root into a ten-slot array,
 * and the private constructor casts slots 1 to 9 to their widget types for the parent. A single
 * dirty bit carries the pending state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCheckInSuccessBindingImpl extends DialogCheckInSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of these entries, from btn_left at 1 to tv_rank_num at 9; slot 0
        // stays free for the root.
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_left, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_right, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_goods, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_bg, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_dialog_title, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_goods, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_goods_desc, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_goods_name, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_rank_num, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCheckInSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: one for the root and nine for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCheckInSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order agree, so bindings[1] through bindings[9] go up in
        // sequence; a cast fails with ClassCastException if a view's type differs from the one
        // expected.
        super(bindingComponent, root, 0
            , (com.youdao.square.ui.StrokeTextView) bindings[1]
            , (com.youdao.square.ui.StrokeTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, and setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so marking everything dirty means setting just 0x1.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one used when flags are written, so a reset in progress is not read
        // halfway.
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
        // With no observed fields registered, no change can arrive, and false means nothing needs
        // rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a concurrent invalidateAll either lands before the copy
            // or leaves its bit set for the next pass.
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
