/*
 * Concrete binding for the eye-protect layout. Its constructor locates the root LinearLayout, the
 * toolbar and the two check rows, hands them to the parent class and schedules a first bind. No
 * variables or observed fields are handled, so the dirty flag only records whether that first pass
 * is still pending, and executeBindings merely clears it.
 */
package com.youdao.ydeyeprotect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydeyeprotect.R;

public class FragmentEyeProtectBindingImpl extends FragmentEyeProtectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the toolbar
        // is 1 and the two rows are 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.setting_eye_night, 2);
        sViewsWithIds.put(R.id.setting_view_posture, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEyeProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three id-carrying views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEyeProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. Slots 2, 3 and 1 go in the parameter order the parent
        // expects: eye-night row, posture row, toolbar.
        super(bindingComponent, root, 0
            , (com.youdao.ydeyeprotect.PreferenceCheckView) bindings[2]
            , (com.youdao.ydeyeprotect.PreferenceCheckView) bindings[3]
            , (com.youdao.ydtoolbar.YDToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after lookup, and setRootTag then stores this binding
        // on the root so a later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it marks the layout as needing a pass
                // before requestRebind schedules one.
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
        // With zero local fields there is nothing to observe, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so a pass only resets the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
