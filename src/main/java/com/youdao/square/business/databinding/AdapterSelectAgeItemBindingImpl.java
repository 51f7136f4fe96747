/*
 * Concrete binding for the age item. The constructor maps the layout's one view, tags the root
 * with this binding and marks the binding dirty, which schedules a rebind. There are no variables
 * or observed fields, so executeBindings only clears the dirty flag and no view is written during
 * a rebind. invalidateAll, hasPendingBindings and executeBindings all read or write the flag under
 * the object's lock.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public class AdapterSelectAgeItemBindingImpl extends AdapterSelectAgeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map because the only view is the root, which mapBindings puts at slot 0.
        sViewsWithIds = null;
    }

    public AdapterSelectAgeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 1 slot, which is the single view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterSelectAgeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BLTextView) bindings[0]
            );
        // The view's tag is cleared before setRootTag stores this binding on the root, which is
        // the same view as tvAge.
        this.tvAge.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first rebind pass run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 covers every binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts any id and value without storing either, so the call always reports success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses means
            // hasPendingBindings returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
