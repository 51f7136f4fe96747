/*
 * Concrete binding for view_dev_check_box. The public constructor has mapBindings walk the
 * inflated tree into a six-slot array: slot 0 is the root LinearLayout and slots 1 to 5 are the
 * ids listed in sViewsWithIds. The private constructor casts those slots into the parent's view
 * fields, tags the root and marks everything dirty. Pending work lives in mDirtyFlags, guarded by
 * synchronizing on this. executeBindings only clears the flags and writes nothing into the views.
 */
package com.youdao.square.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.BR;
import com.youdao.square.common.R;
import com.youdao.square.common.setting.dev.view.KeInputText;
import com.youdao.square.common.setting.dev.view.KeRadioGroup;

public class ViewDevCheckBoxBindingImpl extends ViewDevCheckBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The casts in the private
        // constructor rely on these numbers; for example, slot 2 must hold the AppCompatCheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cb_check_box, 2);
        sViewsWithIds.put(R.id.kit_input_part, 3);
        sViewsWithIds.put(R.id.krg_selector_part, 4);
        sViewsWithIds.put(R.id.tv_content_part, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit flags for pending work, where 0 means none. The initial -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewDevCheckBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root slot plus the five ids mapped above, so this count must grow if another
        // id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewDevCheckBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which matches onFieldChange always returning false.
        // The slots are then passed in the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[2]
            , (KeInputText) bindings[3]
            , (KeRadioGroup) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked the root during inflation. setRootTag then stores this
        // binding on the root so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules one rebind, so executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit any method of this class sets after construction.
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
        // Only BR.check_box is accepted, and any other id returns false. A value that is not an
        // AppCompatCheckBox throws ClassCastException at the cast.
        if (BR.check_box == variableId) {
            setCheckBox((AppCompatCheckBox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckBox(@Nullable AppCompatCheckBox CheckBox) {
        this.mCheckBox = CheckBox;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
