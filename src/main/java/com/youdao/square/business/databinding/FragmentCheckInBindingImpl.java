/*
 * Builds the check-in binding from an inflated view tree and tracks a single dirty flag, since it
 * holds no variables and observes no fields. The public constructor collects the views by id into
 * an array, and the private one casts each slot into the parent's fields. It then calls
 * invalidateAll, which marks the binding dirty and schedules a rebind; executeBindings later only
 * clears the flag, so hasPendingBindings turns false after that pass.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCheckInBindingImpl extends FragmentCheckInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
        // root, so these run from 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_content, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_background, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.bg_title, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_title, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.view_shadow, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.rv_check_in, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.fl_sunday, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_goods, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_status, 9);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_goods_name, 10);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_loading, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root in slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bgTitle takes bindings[3]
        // because bg_title was mapped to 3, and clContent takes bindings[1].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout marker tag, then setRootTag stores this binding on the root so
        // later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value means a rebind is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
