/*
 * Concrete binding for fragment_study_report2 that only finds views; there are no variables or
 * expressions, so a binding pass just clears the dirty flag. Construction maps 12 views by id into
 * a bindings array. Slots 1 to 11 go to the abstract parent, and the root FrameLayout in slot 0 is
 * kept here. invalidateAll then sets flag 0x1 and requests a rebind, and executeBindings resets
 * the flag to zero.
 */
package com.youdao.ydtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

public class FragmentStudyReport2BindingImpl extends FragmentStudyReport2Binding  {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; for example R.id.view_report maps to 3, so bindings[3]
     * becomes viewReport. The root fills slot 0 and is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_report_background, 1);
        sViewsWithIds.put(R.id.iv_report_back, 2);
        sViewsWithIds.put(R.id.view_report, 3);
        sViewsWithIds.put(R.id.bottom_icon_container, 4);
        sViewsWithIds.put(R.id.iv_change_bg, 5);
        sViewsWithIds.put(R.id.share_pyq_container, 6);
        sViewsWithIds.put(R.id.iv_share_pyq, 7);
        sViewsWithIds.put(R.id.iv_share_wechat, 8);
        sViewsWithIds.put(R.id.ll_first_show, 9);
        sViewsWithIds.put(R.id.tv_first_show, 10);
        sViewsWithIds.put(R.id.wv_get_qrCode, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentStudyReport2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStudyReport2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: bottomIconContainer comes from slot 4 and
        // ivReportBackground from slot 1. The casts assume these types match the layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.youdao.ydtiku.view.StudyReportView2) bindings[3]
            , (android.webkit.WebView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings reports true until executeBindings
                // clears it.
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
