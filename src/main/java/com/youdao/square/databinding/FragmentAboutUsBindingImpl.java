/*
 * Concrete binding for the about-us screen. mapBindings fills a ten-slot array from the root, and
 * the private constructor casts slot 0 to the ScrollView root and slots 1 to 9 to the child views
 * it passes up. It then marks itself dirty. No values are bound, so the scheduled executeBindings
 * only resets mDirtyFlags to zero.
 */
package com.youdao.square.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version_code, 1);
        sViewsWithIds.put(R.id.fl_icp_number, 2);
        sViewsWithIds.put(R.id.fl_feedback, 3);
        sViewsWithIds.put(R.id.fl_agreement, 4);
        sViewsWithIds.put(R.id.fl_privacy, 5);
        sViewsWithIds.put(R.id.fl_children_privacy, 6);
        sViewsWithIds.put(R.id.fl_sdk, 7);
        sViewsWithIds.put(R.id.fl_personal_data, 8);
        // Slots follow this put order, not the field order: tv_version_code is 1 and the eight
        // frames take 2 to 9, leaving 0 for the root and making 10 slots in all.
        sViewsWithIds.put(R.id.fl_harmful, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScroll;

    public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, flAgreement, reads bindings[4] because fl_agreement was mapped to 4;
        // likewise flHarmful reads bindings[9] and tvVersionCode bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // setRootTag records this binding on the root view so the view can later be mapped back to
        // its binding.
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
                // A set dirty bit, such as the 0x1L from invalidateAll, keeps this true until
                // executeBindings resets the flags to 0.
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
        switch (localFieldId) {
        }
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
