/*
 * Concrete binding for the coin-rules dialog. mapBindings walks the inflated root, putting the
 * root in slot 0 and the two image views with ids in the slots from the static table. The private
 * constructor then hands them to the parent's fields. With no variables and no observed fields,
 * the single dirty bit only marks that a rebind was asked for, and executeBindings clears it.
 */
package com.youdao.square.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public class DialogXiangqiCoinRulesBindingImpl extends DialogXiangqiCoinRulesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close icon gets slot 2 and the rules image slot 1, so the constructor passes
        // bindings[2] before bindings[1] to match the parent's parameter order.
        sViewsWithIds.put(R.id.iv_xiangqi_coin_rules, 1);
        sViewsWithIds.put(R.id.iv_close_rules, 2);
    }

    public DialogXiangqiCoinRulesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogXiangqiCoinRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // flXiangqiCoinRules is the root (slot 0). Clearing its tag removes the layout marker
        // before setRootTag ties the root to this binding.
        this.flXiangqiCoinRules.setTag(null);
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
            // With nothing bound, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
