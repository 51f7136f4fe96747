/*
 * Completes the fragment_mock_exam binding. A static table assigns slots to identified views, the
 * base class fills a 13-slot array from the inflated tree, and the private constructor passes the
 * views up by type while keeping the root RelativeLayout locally. There are no variables or
 * observed fields, so a rebind only clears the dirty flags that construction sets.
 */
package com.youdao.ydtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

public class FragmentMockExamBindingImpl extends FragmentMockExamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids take slots 1 to 12, and slot 0 is the root, giving the 13 slots used below. For
     * example, R.id.btn_open_permission maps to 12, and bindings[12] becomes btnOpenPermission.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.img_upload_group, 4);
        sViewsWithIds.put(R.id.start_upload, 5);
        sViewsWithIds.put(R.id.finish_upload, 6);
        sViewsWithIds.put(R.id.upload_image_view, 7);
        sViewsWithIds.put(R.id.iv_hint, 8);
        sViewsWithIds.put(R.id.btn_myth, 9);
        sViewsWithIds.put(R.id.fl_fragment_student, 10);
        sViewsWithIds.put(R.id.ll_no_permission, 11);
        sViewsWithIds.put(R.id.btn_open_permission, 12);
    }
    /**
     * Root view from slot 0. It has no entry in the id table, so it is kept here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMockExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMockExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[5]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[1]
            , (com.youdao.ydtiku.view.UploadImageView) bindings[7]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag read while mapping. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings use.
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
            // Accepts every id and keeps nothing, so no call changes a view.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no notification causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
