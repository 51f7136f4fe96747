/*
 * Binds the Go room options layout. The public constructor walks the inflated tree once through
 * mapBindings, filling a seven-slot array with the root and six id-tagged views, and the private
 * constructor passes those slots to the parent's fields. No variables or observed fields exist, so
 * the rebind cycle only moves one dirty bit: invalidateAll sets it, hasPendingBindings reports it,
 * and executeBindings clears it without changing any view.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCreateGoRoomContentBindingImpl extends DialogCreateGoRoomContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, so these six
        // ids take slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_capture, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_around_empty, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_first_go_options, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_second_go_options, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_third_go_options, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_third_go_options, 6);
    }
    // views

    public DialogCreateGoRoomContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCreateGoRoomContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means the base observes nothing. Each cast takes the slot
        // numbered in the id map, e.g. slot 3 is rv_first_go_options and slot 5 is the
        // third-options TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root's own tag is cleared first, then setRootTag stores this binding on the root so
        // a later bind on the same view can find it.
        this.goLayout.setTag(null);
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
            // Only this binding's own flag is checked, because this layout holds no child bindings
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever variableId is, since this binding has no
        // variable fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local field ids the switch is empty, so a change notice never marks anything
        // dirty or asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under the same lock that invalidateAll uses, so a bit set
            // while a pass runs stays set for the next pass.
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
