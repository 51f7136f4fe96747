/*
 * Builds the battle friend item binding. The constructor gathers the layout's views into an array
 * by index, passes them to the parent's fields and requests a first binding pass. The layout
 * declares no variables and no observable fields, so the dirty flag only records whether a rebind
 * is pending, and executeBindings just clears it.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class AdapterBattleFriendItemBindingImpl extends AdapterBattleFriendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings; slot 0 holds the root,
        // so the ids take slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_nick_name, 2);
        sViewsWithIds.put(R.id.tv_user_level, 3);
        sViewsWithIds.put(R.id.iv_vip_symbol, 4);
        sViewsWithIds.put(R.id.iv_weared_achievement, 5);
        sViewsWithIds.put(R.id.btn_start_game, 6);
    }
    @NonNull
    private final com.noober.background.view.BLConstraintLayout mboundView0;
    /**
     * Starts as all ones; invalidateAll sets it to 1 and executeBindings to 0, and any nonzero
     * value counts as a pending rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterBattleFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root slot plus the six mapped ids, so that index 6 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterBattleFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnStartGame comes from
        // slot 6 and userAvatar from slot 1, as the id table assigns.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.youdao.square.ui.UserAvatar) bindings[1]
            );
        this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock keeps this write consistent with hasPendingBindings and
        // executeBindings, which may run on another thread.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so the value is ignored and true is returned for every
        // id.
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
}
