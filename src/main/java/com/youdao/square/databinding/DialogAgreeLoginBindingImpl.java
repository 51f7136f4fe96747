/*
 * Builds the dialog_agree_login binding from an inflated root. mapBindings fills an eight-slot
 * array, with the root LinearLayout in slot 0 and the views registered by id in slots 1 to 7. The
 * private constructor then reorders those slots into the parent's parameter order. Because the
 * layout has no variables or observed fields, binding work comes down to setting and clearing a
 * dirty flag.
 */
package com.youdao.square.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public class DialogAgreeLoginBindingImpl extends DialogAgreeLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the registrations below, not the parent's parameter order; for
        // example, custom_view sits in slot 3 but is the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ke_tv_title, 1);
        sViewsWithIds.put(R.id.ke_tv_sub_title, 2);
        sViewsWithIds.put(R.id.custom_view, 3);
        sViewsWithIds.put(R.id.ke_horizontal_divider, 4);
        sViewsWithIds.put(R.id.ke_bt_negative, 5);
        sViewsWithIds.put(R.id.ke_v_two_divider, 6);
        sViewsWithIds.put(R.id.ke_bt_positive, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAgreeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAgreeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no fields to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on the root
        // view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
