/*
 * Connects a matching dialog's views to the typed fields of its parent binding. mapBindings walks
 * the root with the static id table into a fourteen-slot array, and the private constructor casts
 * slots 1 to 13 and passes them in the parent's alphabetical parameter order, keeping slot 0 as
 * the root ConstraintLayout. No variables are bound, so rebinding only moves the single dirty bit
 * from set to clear.
 */
package com.youdao.square.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogClassBattleMatchingBindingImpl extends DialogClassBattleMatchingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order in this table: the two animation views take 1 and 2, the left
        // player's views 5 to 8, the right player's 9 to 12, and btn_cancel 13.
        sViewsWithIds.put(com.youdao.square.business.R.id.match_animator, 1);
        sViewsWithIds.put(com.youdao.square.business.R.id.match_success_animator, 2);
        sViewsWithIds.put(com.youdao.square.business.R.id.iv_match_title, 3);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_count_down, 4);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_left_layout, 5);
        sViewsWithIds.put(com.youdao.square.business.R.id.left_user_avatar, 6);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_left_nick_name, 7);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_left_level, 8);
        sViewsWithIds.put(com.youdao.square.business.R.id.cl_right_layout, 9);
        sViewsWithIds.put(com.youdao.square.business.R.id.right_user_avatar, 10);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_right_nick_name, 11);
        sViewsWithIds.put(com.youdao.square.business.R.id.tv_right_level, 12);
        sViewsWithIds.put(com.youdao.square.business.R.id.btn_cancel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogClassBattleMatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = thirteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogClassBattleMatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants alphabetical order, so slots are picked out of sequence: btn_cancel's
        // slot 13 comes first as btnCancel, cl_left_layout's slot 5 second as clLeftLayout, and
        // tv_right_nick_name's slot 11 last as tvRightNickName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.youdao.square.ui.UserAvatar) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.youdao.square.ui.UserAvatar) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the layout's root, cast to its ConstraintLayout type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping tag is cleared from the root, then setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the only flag, bit 0, then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the super call registered 0 observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step is the whole rebind; the views
            // keep whatever the layout set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
