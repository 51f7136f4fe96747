/*
 * Creates the concrete binding for view_normal_login. mapBindings walks the inflated tree into a
 * 17-slot array, with slot 0 for the root ConstraintLayout and slots 1 to 16 filled through
 * sViewsWithIds. The constructor casts each slot into the base constructor and then marks
 * everything dirty. Because there are no variables, setVariable, onFieldChange and executeBindings
 * do no view work, and the flags only track whether a scheduled pass is still pending.
 */
package com.youdao.square.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public class ViewNormalLoginBindingImpl extends ViewNormalLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout carries a binding of its own.
        sIncludes = null;
        // Each value is the slot mapBindings fills for that id; for example, R.id.btn_login maps
        // to 15, and bindings[15] is cast to BLTextView and becomes btnLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_num_title, 1);
        sViewsWithIds.put(R.id.fl_country_code, 2);
        sViewsWithIds.put(R.id.tv_86, 3);
        sViewsWithIds.put(R.id.iv_arrow_down, 4);
        sViewsWithIds.put(R.id.ll_phone_num, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.iv_clear_phone_num, 7);
        sViewsWithIds.put(R.id.btn_get_auth_code, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tv_auth_code_title, 10);
        sViewsWithIds.put(R.id.ll_auth_code, 11);
        sViewsWithIds.put(R.id.et_auth_code, 12);
        sViewsWithIds.put(R.id.iv_clear_auth_code, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.btn_login, 15);
        sViewsWithIds.put(R.id.btn_login_issue, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewNormalLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers slot 0 for the root plus the sixteen mapped ids, so it must grow
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewNormalLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor's parameters, so slot 8 (btn_get_auth_code) comes
        // first; a layout view of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, and setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used; it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending whenever any flag bit is set, including before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id gets true because this layout declares no variables to store.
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
            // The pass only clears the flags, since no expressions bind values to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
