/*
 * Concrete total-rank row binding. A static map puts eight child view ids into slots 1 to 8. The
 * BLLinearLayout root fills slot 0 and is kept in a private field, because the superclass has no
 * field for it. The constructor passes the other slots to the superclass, stores this binding on
 * the root and marks the binding dirty. executeBindings only clears the dirty flag, so rebinding
 * leaves the views untouched.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public class AdapterTotalRankItemBindingImpl extends AdapterTotalRankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the layout, not the alphabetical parameter order of the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rank_num, 1);
        sViewsWithIds.put(R.id.tv_rank_num, 2);
        sViewsWithIds.put(R.id.user_avatar, 3);
        sViewsWithIds.put(R.id.tv_user_nick_name, 4);
        sViewsWithIds.put(R.id.iv_vip_symbol, 5);
        sViewsWithIds.put(R.id.iv_weared_achievement, 6);
        sViewsWithIds.put(R.id.tv_user_level, 7);
        sViewsWithIds.put(R.id.tv_user_win_rate, 8);
    }
    @NonNull
    private final BLLinearLayout mboundView0;

    public AdapterTotalRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterTotalRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ivVipSymbol takes slot 5 and tvUserNickName slot 4, so each cast must match
        // the map above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (UserAvatar) bindings[3]
            );
        this.mboundView0 = (BLLinearLayout) bindings[0];
        // The root's layout tag is cleared so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Begins dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 represents all bindings.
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
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Leaves hasPendingBindings false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
