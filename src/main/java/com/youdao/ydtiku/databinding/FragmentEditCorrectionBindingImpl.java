/*
 * Completes the fragment_edit_correction binding. A static id table gives each identified view a
 * slot, the base class walks the inflated tree to fill an 11-slot array, and the private
 * constructor passes the typed views up while keeping the root RelativeLayout for itself. The
 * single variable, the fragment, arrives through setFragment directly or through setVariable by
 * id. The rebind cycle clears dirty flags without updating any view.
 */
package com.youdao.ydtiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.BR;
import com.youdao.ydtiku.R;

public class FragmentEditCorrectionBindingImpl extends FragmentEditCorrectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 1 to 10, and slot 0 is the root, giving the 11 slots used below. For
     * example, R.id.et_ocr_result maps to 7, so bindings[7] becomes etOcrResult.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_ocr_result, 2);
        sViewsWithIds.put(R.id.ll_ocr_head, 3);
        sViewsWithIds.put(R.id.tv_ocr_tip, 4);
        sViewsWithIds.put(R.id.iv_close_tip, 5);
        sViewsWithIds.put(R.id.ns_ocr_result, 6);
        sViewsWithIds.put(R.id.et_ocr_result, 7);
        sViewsWithIds.put(R.id.ll_ocr_bottom, 8);
        sViewsWithIds.put(R.id.tv_ocr_total_num, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    /**
     * Root view from slot 0. The id table has no entry for it, so it is held here instead of in a
     * public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentEditCorrectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditCorrectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag read while mapping. setRootTag then records this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit under the lock, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only BR.fragment is handled. A non-null value of another type under that id throws
        // ClassCastException, and any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((com.youdao.ydtiku.fragment.EditCorrectionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.youdao.ydtiku.fragment.EditCorrectionFragment Fragment) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so no view
        // changes on this call.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change notifications are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag without reading mFragment or writing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
