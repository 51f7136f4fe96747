/*
 * Concrete binding for the age selection dialog. mapBindings resolves eight id'd views plus the
 * root into nine slots, and the root doubles as the clContent field rather than a separate root
 * field. The constructor then requests a first pass. With no variables or observed fields, the
 * binding cycle only sets and clears a dirty flag.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

/**
 * 选择年龄段弹窗
 */
public class DialogSelectAgeBindingImpl extends DialogSelectAgeBinding {

    /**
     * No included layouts are declared.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 by view id; slot 0 is the root, reached without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_emoji, 2);
        sViewsWithIds.put(R.id.tv_desc1, 3);
        sViewsWithIds.put(R.id.iv_coin, 4);
        sViewsWithIds.put(R.id.tv_coin_count, 5);
        sViewsWithIds.put(R.id.btn_select_age, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.rv_age_list, 8);
    }

    /**
     * -1 counts as pending until the first pass; invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public DialogSelectAgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogSelectAgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clContent is passed slot 0, the root. The buttons come from slots 7 and 6, because
        // btn_confirm maps to 7 and btn_select_age maps to 6.
        super(bindingComponent, root, 0
                , (com.noober.background.view.BLTextView) bindings[7]
                , (com.noober.background.view.BLTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // clContent is the root here, so this clears the root's tag after mapping before
        // setRootTag records the binding.
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same monitor as the other flag accesses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables; the id is ignored and success is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so the pass only resets the flag to clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
