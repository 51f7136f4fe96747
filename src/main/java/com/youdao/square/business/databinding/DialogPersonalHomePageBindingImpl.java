/*
 * Concrete binding for the personal home page dialog: the constructor resolves the layout's views
 * into a slot array, passes six of them to the superclass and keeps the root itself, and the
 * dirty-flag methods drive the library's rebind cycle. The layout has no variables or observed
 * fields, so a binding pass only clears the flag.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

/**
 * 个人主页弹窗
 */
public class DialogPersonalHomePageBindingImpl extends DialogPersonalHomePageBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to the index it gets in the array mapBindings fills. Index 0 has no
        // entry because it is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.btn_home_page, 3);
        sViewsWithIds.put(R.id.btn_achievement, 4);
        sViewsWithIds.put(R.id.btn_chess_manual, 5);
        sViewsWithIds.put(R.id.fl_personal_container, 6);
    }

    /**
     * Starts at -1 so the binding counts as pending before the constructor calls invalidateAll. 1
     * means a rebind is due and 0 means bound.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogPersonalHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the six mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogPersonalHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the superclass constructor's order; for example,
        // btn_home_page is put at slot 3 above. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
                , (com.noober.background.view.BLTextView) bindings[4]
                , (com.noober.background.view.BLTextView) bindings[5]
                , (com.noober.background.view.BLTextView) bindings[3]
                , (com.noober.background.view.BLFrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views are mapped; setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings use, so
            // setting, reading and clearing the flag cannot interleave.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
