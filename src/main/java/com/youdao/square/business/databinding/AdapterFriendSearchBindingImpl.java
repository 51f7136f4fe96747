/*
 * Builds the friend-search item binding from an inflated view. One pass maps the title view and
 * the included friend item, which becomes a nested AdapterFriendItemBinding. The nested binding is
 * registered as local field 0 and as a contained binding, so its changes raise flag 0x1 here.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it, and
 * flag 0x2 is this binding's own invalidate bit.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterFriendSearchBindingImpl extends AdapterFriendSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, included item 1, title 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the view in slot 0. Its binding for adapter_friend_item,
        // not its root view, goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"adapter_friend_item"},
            new int[] {1},
            new int[] {com.youdao.square.business.R.layout.adapter_friend_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterFriendSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterFriendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the nested item binding, which onFieldChange sees as
        // id 0.
        super(bindingComponent, root, 1
            , (com.youdao.square.business.databinding.AdapterFriendItemBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the nested binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.layoutFriendItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also marks the nested item fully dirty, so both levels rebind on the next pass.
        layoutFriendItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested item counts as pending here too, even when this binding's own
        // flags are 0.
        if (layoutFriendItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, keeping both on one lifecycle.
        layoutFriendItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFriendItem((com.youdao.square.business.databinding.AdapterFriendItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFriendItem(com.youdao.square.business.databinding.AdapterFriendItemBinding LayoutFriendItem, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any specific field id returns false.
        // For example, if the flags are 0 and the child reports _all, they become 0x1 and
        // hasPendingBindings returns true.
        if (fieldId == com.youdao.square.business.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested item's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(layoutFriendItem);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFriendItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
