/*
 * Concrete binding for activity_download_list_1. One pass over the inflated tree fills a
 * three-slot array; the toolbar and list go to the abstract parent and the root LinearLayout is
 * kept here. With no variables or observed fields, a binding pass only moves the dirty flag from
 * its pending bit back to zero.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.download.kedownloadcenter.R;
import com.youdao.ydtoolbar.YDToolBar;

public class ActivityDownloadList1BindingImpl extends ActivityDownloadList1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // Slot numbers follow these puts: toolbar lands in slot 1 and list in slot 2, which
        // matches the casts in the private constructor.
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDownloadList1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadList1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the base class tracks no observed fields.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (YDToolBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as pending right away, so the first scheduled pass runs
        // executeBindings and clears the flag.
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
            return mDirtyFlags != 0;
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
