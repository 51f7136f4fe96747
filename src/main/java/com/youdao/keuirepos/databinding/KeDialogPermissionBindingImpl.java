/*
 * Finds the permission dialog's image, title, subtitle and positive button once, by id, and passes
 * them to the base binding class. The dirty flag is the only mutable state. invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.youdao.keuirepos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

/**
 * Layout has no variables, so binding only clears the dirty flag and never writes to the views.
 */
public class KeDialogPermissionBindingImpl extends KeDialogPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 plus the root in slot 0 give the array size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.ke_iv_image, 1);
        sViewsWithIds.put(R.id.ke_tv_title, 2);
        sViewsWithIds.put(R.id.ke_tv_sub_title, 3);
        sViewsWithIds.put(R.id.ke_bt_positive, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public KeDialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private KeDialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes first because the base constructor takes it first, not because of its
        // slot. Here bindings[4] is ke_bt_positive, so a new id needs both a slot and a matching
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flag with bit 0 and requests the first rebind, so
        // hasPendingBindings is true until that rebind runs.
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
            // The flag is read under the lock that invalidateAll and executeBindings write under,
            // so each thread sees a consistent value.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * The flag starts with every bit set, which is -1 as a long. The constructor narrows it to 1
     * before any caller can read it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
