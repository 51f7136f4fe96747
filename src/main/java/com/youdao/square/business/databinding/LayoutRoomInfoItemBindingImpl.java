/*
 * Concrete binding for the room info item layout. It maps the inflated tree into a four-slot array
 * once, passes three slots to the base constructor as typed views, and keeps the root privately.
 * It then follows the ViewDataBinding dirty-flag cycle, where a rebind only clears the flag
 * because the class binds no variables.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.youdao.square.business.R;

public class LayoutRoomInfoItemBindingImpl extends LayoutRoomInfoItemBinding {
    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root ConstraintLayout, which the base class has no field for; it comes from slot
     * 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending rebind bits under this instance's lock; 1 is the only value set.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        LayoutRoomInfoItemBindingImpl.sViewsWithIds.put(R.id.tv_info_desc, 1);
        LayoutRoomInfoItemBindingImpl.sViewsWithIds.put(R.id.tv_info_value, 2);
        LayoutRoomInfoItemBindingImpl.sViewsWithIds.put(R.id.bottom_dotted_line, 3);
    }

    public LayoutRoomInfoItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 4 slots: the three ids in sViewsWithIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, LayoutRoomInfoItemBindingImpl.sIncludes, LayoutRoomInfoItemBindingImpl.sViewsWithIds));
    }

    private LayoutRoomInfoItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Cast in base parameter order: bottomDottedLine from slot 3, tvInfoDesc from 1,
        // tvInfoValue from 2, matching the puts in the static block.
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Everything starts dirty; invalidateAll then sets the flags to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The write sits under the lock shared with hasPendingBindings and executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No expressions to evaluate, so the pass only zeroes the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * With 0 local fields registered, this never requests a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Returns true for any id while storing nothing.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
