/*
 * Creates the concrete binding for fragment_user_center. A static table maps each view id to a
 * slot, mapBindings walks the inflated tree into a 26-slot array, and the private constructor
 * casts the slots to the types the base constructor expects. Slot 0 is the root FrameLayout and
 * slots 1 to 25 follow the table. The layout has no variables or expressions, so the dirty-flag
 * cycle only marks the binding as pending through invalidateAll and clears it again in
 * executeBindings.
 */
package com.youdao.square.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout carries its own binding, so mapBindings gets no include table.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; every value must stay
        // below the count 26 given to mapBindings. For example, R.id.account_layer maps to 21, and
        // bindings[21] becomes accountLayer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar_editor, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.iv_nickname_editor, 4);
        sViewsWithIds.put(R.id.nick_name_layer, 5);
        sViewsWithIds.put(R.id.btn_nick_name_not_login, 6);
        sViewsWithIds.put(R.id.tv_account_hint, 7);
        sViewsWithIds.put(R.id.btn_copy, 8);
        sViewsWithIds.put(R.id.tv_huawei_bind, 9);
        sViewsWithIds.put(R.id.cb_huawei_bind, 10);
        sViewsWithIds.put(R.id.view_huawei_bind, 11);
        sViewsWithIds.put(R.id.tv_pwd_hint, 12);
        sViewsWithIds.put(R.id.btn_modify_pwd, 13);
        sViewsWithIds.put(R.id.tv_phone_num_hint, 14);
        sViewsWithIds.put(R.id.tv_phone_num, 15);
        sViewsWithIds.put(R.id.tv_no_phone, 16);
        sViewsWithIds.put(R.id.tv_bind_phone_hint, 17);
        sViewsWithIds.put(R.id.tv_bind_phone_desc, 18);
        sViewsWithIds.put(R.id.btn_bind_phone, 19);
        sViewsWithIds.put(R.id.visitor_layer, 20);
        sViewsWithIds.put(R.id.account_layer, 21);
        sViewsWithIds.put(R.id.huawei_layer, 22);
        sViewsWithIds.put(R.id.bottom_layer, 23);
        sViewsWithIds.put(R.id.btn_delete_account, 24);
        sViewsWithIds.put(R.id.btn_logout, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 is one root slot plus the 25 ids mapped above; adding a view id means
        // raising this count and extending the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 21 comes
        // first as accountLayer, and slot 1 comes near the end as userAvatar. A cast throws
        // ClassCastException if the layout's view with that id has a different type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Layer) bindings[21]
            , (com.noober.background.view.BLLinearLayout) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.youdao.square.ui.UserAvatar) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root view; setRootTag then stores
        // this binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a pass scheduled, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, and it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings instead of running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial one, counts as pending; there are
            // no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only clears the flags, which ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
