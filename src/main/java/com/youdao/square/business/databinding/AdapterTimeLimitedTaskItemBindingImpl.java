/*
 * Concrete task-row binding. A static map assigns five child view ids to slots, and the root
 * container fills slot 0. The constructor passes the slots to the superclass, stores this binding
 * on the root and marks the binding dirty. The dirty flag is the only state, and executeBindings
 * just clears it, so a rebind changes no views.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;

public class AdapterTimeLimitedTaskItemBindingImpl extends AdapterTimeLimitedTaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in layout order, which differs from the superclass constructor's parameter
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_active_count, 1);
        sViewsWithIds.put(R.id.tv_task_desc, 2);
        sViewsWithIds.put(R.id.pb_task_progress, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.btn_operation, 5);
    }

    public AdapterTimeLimitedTaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root plus five ids; each slot index in the map must stay below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterTimeLimitedTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects button, container, progress bar and then texts, so slots 5, 0, 3,
        // 1, 4 and 2 are passed in that order. tvActiveCount takes slot 1, tvProgress slot 4 and
        // tvTaskDesc slot 2.
        super(bindingComponent, root, 0
            , (BLTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the container's layout tag before setRootTag puts the binding there.
        this.clDailyTaskItem.setTag(null);
        setRootTag(root);
        // Begins dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for everything.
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
            // No variables are declared, so any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag that hasPendingBindings reads, under the same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
