/*
 * Implements KeViewNetworkInnerBinding by locating the FrameLayout root and its two children once,
 * using mapBindings with a table of view ids. The root is kept privately as mboundView0, and the
 * children are passed up to the parent's fields. With no variables and no observed fields,
 * mDirtyFlags is the only state, guarded by synchronizing on this. Construction marks the binding
 * dirty and requests a rebind, and executeBindings just resets the flag.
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

public class KeViewNetworkInnerBindingImpl extends KeViewNetworkInnerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so nfv_net_fail maps to 1 and lv_loading to 2.
        KeViewNetworkInnerBindingImpl.sViewsWithIds.put(R.id.nfv_net_fail, 1);
        KeViewNetworkInnerBindingImpl.sViewsWithIds.put(R.id.lv_loading, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public KeViewNetworkInnerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Asks for 3 slots: one for the root and two for the table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, KeViewNetworkInnerBindingImpl.sIncludes, KeViewNetworkInnerBindingImpl.sViewsWithIds));
    }

    private KeViewNetworkInnerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot 2 is cast to KELoadingView and slot 1 to KENetFailView, matching the table.
        // Changing either without the other throws a ClassCastException.
        super(bindingComponent, root, 0, (KELoadingView)bindings[2], (KENetFailView)bindings[1]);
        // Starts with every bit set; the invalidateAll call afterwards leaves only bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout)bindings[0];
        // Removes the tag from the root FrameLayout once mapBindings has used it.
        this.mboundView0.setTag((Object)null);
        // Links this binding to root, so that later bind calls on that view return this instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and hasPendingBindings reports true while it is set.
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
        // Ignores the argument and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, since the constructor registers a count of 0, so no change
        // is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so binding only clears the flag under the lock shared with
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
