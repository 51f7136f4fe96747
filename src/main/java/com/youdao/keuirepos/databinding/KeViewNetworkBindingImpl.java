/*
 * Implements KeViewNetworkBinding by resolving the FrameLayout root and its two child views once,
 * through mapBindings and a table of view ids. The root is held privately as mboundView0; the
 * children go to the parent class's fields. With no variables or observed fields, the only state
 * is mDirtyFlags under a lock on this. Construction sets the flag and requests a rebind, and
 * executeBindings simply clears it.
 */
package com.youdao.keuirepos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.neterror.KELoadingView;
import com.youdao.keuirepos.neterror.KENetFailView;

public class KeViewNetworkBindingImpl extends KeViewNetworkBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the failure view takes slot 1 and the loading view slot
        // 2.
        KeViewNetworkBindingImpl.sViewsWithIds.put(R.id.nfv_net_fail, 1);
        KeViewNetworkBindingImpl.sViewsWithIds.put(R.id.lv_loading, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public KeViewNetworkBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots are needed: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, KeViewNetworkBindingImpl.sIncludes, KeViewNetworkBindingImpl.sViewsWithIds));
    }

    private KeViewNetworkBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The casts must match the table: slot 2 is the KELoadingView and slot 1 the
        // KENetFailView. Swapping either side alone causes a ClassCastException.
        super(bindingComponent, root, 0, (KELoadingView)bindings[2], (KENetFailView)bindings[1]);
        // All bits start set; invalidateAll below reduces them to bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the tag left on the root FrameLayout after mapBindings has read it.
        this.mboundView0.setTag((Object)null);
        // Attaches this binding to root so that bind on the same view can return it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the sole flag, and it keeps hasPendingBindings true until executeBindings
            // runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Stores no value and answers true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Has nothing to bind, so it only clears the flag under the same lock invalidateAll
            // uses.
            this.mDirtyFlags = 0L;
        }
    }
}
