/*
 * Concrete binding for activity_download_manage. A single walk of the inflated tree fills a
 * twelve-slot array; the eleven views with ids go to the abstract parent and the root
 * RelativeLayout stays here. The layout has no variables, so setVariable, onFieldChange and
 * executeBindings do no view work, and only the dirty flag changes between pending and clear.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;
import com.youdao.ydtoolbar.YDToolBar;

public class ActivityDownloadManageBindingImpl extends ActivityDownloadManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 11, and slot 0 is reserved for the root, so the
        // array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.bottom_group, 2);
        sViewsWithIds.put(R.id.gap_top, 3);
        sViewsWithIds.put(R.id.gap, 4);
        sViewsWithIds.put(R.id.select_all, 5);
        sViewsWithIds.put(R.id.ct_select_all, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.empty, 9);
        sViewsWithIds.put(R.id.tv_no_content, 10);
        sViewsWithIds.put(R.id.tv_go_my_course, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityDownloadManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots are read out of order:
        // bottom_group from slot 2, ct_select_all from slot 6 and the toolbar from slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (CheckedTextView) bindings[6]
            , (LinearLayout) bindings[9]
            , (View) bindings[4]
            , (View) bindings[3]
            , (ExpandableListView) bindings[8]
            , (LinearLayout) bindings[5]
            , (YDToolBar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole binding pass; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
