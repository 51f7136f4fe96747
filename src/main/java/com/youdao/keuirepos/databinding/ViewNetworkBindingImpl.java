/*
 * Binds the view_network layout, a FrameLayout root that holds four state views (net error, net
 * fail, loading, empty). mapBindings collects the root at slot 0 and those four views at slots 1
 * to 4. The four views go to ViewNetworkBinding's public fields, and the root is kept in a private
 * field. With no variables or observed fields, the binding only tracks a pending-rebind flag,
 * which invalidateAll sets and executeBindings clears.
 */
package com.youdao.keuirepos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

public class ViewNetworkBindingImpl extends ViewNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 4 and slot 0 is left for the root, so the array size passed to
        // mapBindings is 5.
        sViewsWithIds.put(R.id.nev_net_error, 1);
        sViewsWithIds.put(R.id.nfv_net_fail, 2);
        sViewsWithIds.put(R.id.lv_loading, 3);
        sViewsWithIds.put(R.id.lv_empty, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled out of slot order: lvEmpty=4, lvLoading=3, nevNetError=1,
        // nfvNetFail=2.
        super(bindingComponent, root, 0
            , (com.youdao.keuirepos.neterror.network.EmptyView) bindings[4]
            , (com.youdao.keuirepos.neterror.network.LoadingView) bindings[3]
            , (com.youdao.keuirepos.neterror.network.NetErrorView) bindings[1]
            , (com.youdao.keuirepos.neterror.network.NetFailView) bindings[2]
            );
        // The root FrameLayout has no public field in ViewNetworkBinding, so it is held here;
        // clearing its tag drops the layout tag left on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, which fits the zero local
        // field count passed to the superclass.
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
}
