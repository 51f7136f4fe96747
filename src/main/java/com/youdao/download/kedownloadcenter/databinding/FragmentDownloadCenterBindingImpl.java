/*
 * Concrete binding of the download center fragment. It resolves nine ids into a ten-slot array in
 * one pass over the layout and hands each slot, cast to its view type, to the abstract binding.
 * The layout has no variables or observed fields, so the dirty flag is the only state.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;
import com.youdao.ydtoolbar.YDToolBar;

public class FragmentDownloadCenterBindingImpl extends FragmentDownloadCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 9 in the order the ids are listed; slot 0 is kept for the root,
        // which is why the array has 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_group, 2);
        sViewsWithIds.put(R.id.video, 3);
        sViewsWithIds.put(R.id.article, 4);
        sViewsWithIds.put(R.id.tv_storage_detail, 5);
        sViewsWithIds.put(R.id.view_storage_percent, 6);
        sViewsWithIds.put(R.id.size_ordered_list, 7);
        sViewsWithIds.put(R.id.empty, 8);
        sViewsWithIds.put(R.id.tv_go_my_course, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDownloadCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids; adding an id needs a new slot here, in the map and in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order: toolbar 1,
        // title_group 2, video 3, article 4, tv_storage_detail 5, view_storage_percent 6,
        // size_ordered_list 7, empty 8, tv_go_my_course 9.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (ExpandableListView) bindings[7]
            , (LinearLayout) bindings[2]
            , (YDToolBar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        // Slot 0 is cast to LinearLayout, so the layout's root must be one.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Construction calls this, so the all-ones starting value of mDirtyFlags becomes
                // 0x1 before the first rebind.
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
        // Any variable id is accepted and dropped, since the layout declares none.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever asks for a rebind.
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
