/*
 * Builds the view_xiangqi_vip_benefits binding around a root LinearLayout that is its only tracked
 * view. With no expressions, the dirty flag only records a requested rebind. invalidateAll sets
 * bit 0, hasPendingBindings reports it, and executeBindings clears it. When held by the dialog
 * binding, these calls come through the parent.
 */
package com.youdao.square.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.vip.R;

public class ViewXiangqiVipBenefitsBindingImpl extends ViewXiangqiVipBenefitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither ids nor includes are mapped, so only slot 0 is filled and mapBindings is asked
        // for 1 entry.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewXiangqiVipBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewXiangqiVipBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // The root doubles as the public field; its tag is cleared before setRootTag stores this
        // binding on it.
        this.xiangqiVipBenefits.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first rebind once construction is done.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing anything.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
