/*
 * Implements KeHeaderMessageBinding by finding its five views once, in the constructor, through
 * mapBindings and a table of view ids. It declares no variables and observes no fields, so its
 * only mutable state is mDirtyFlags, guarded by synchronizing on this. Construction marks the
 * binding dirty and requests a rebind. executeBindings then only clears the flag, which ends the
 * pending state reported by hasPendingBindings.
 */
package com.youdao.keuirepos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

public class KeHeaderMessageBindingImpl extends KeHeaderMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns each view id a slot in the array that mapBindings fills; slot 0 is reserved for
        // the root, so these ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        KeHeaderMessageBindingImpl.sViewsWithIds.put(R.id.iv_message_icon, 1);
        KeHeaderMessageBindingImpl.sViewsWithIds.put(R.id.tv_message_content, 2);
        KeHeaderMessageBindingImpl.sViewsWithIds.put(R.id.tv_message_tip, 3);
        KeHeaderMessageBindingImpl.sViewsWithIds.put(R.id.iv_message_arrow, 4);
    }

    private long mDirtyFlags;

    public KeHeaderMessageBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Requests 5 slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, KeHeaderMessageBindingImpl.sIncludes, KeHeaderMessageBindingImpl.sViewsWithIds));
    }

    private KeHeaderMessageBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The casts follow the slot table: 4 is the arrow, 1 the icon, 0 the root RelativeLayout,
        // 2 the content text and 3 the tip text. Editing the table without matching these casts
        // yields a ClassCastException or mismatched views.
        super(bindingComponent, root, 0, (ImageView)bindings[4], (ImageView)bindings[1], (RelativeLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[3]);
        // Starts with all bits set; invalidateAll, two lines on, narrows it to the single bit 1.
        this.mDirtyFlags = -1L;
        this.rlMessageContainer.setTag((Object)null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use; once it is set, hasPendingBindings stays true until
            // executeBindings clears it.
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
        // Keeps nothing, yet reports true for every variable id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable fields are registered; the constructor passes a
        // tracked-field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only resets the flag under the same
            // lock invalidateAll uses.
            this.mDirtyFlags = 0L;
        }
    }
}
