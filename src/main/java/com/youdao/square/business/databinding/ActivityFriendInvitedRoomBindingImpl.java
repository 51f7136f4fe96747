/*
 * Connects the views of a layout that has no binding variables and no observed fields. The public
 * constructor walks the root view once through mapBindings, which uses sViewsWithIds to put each
 * view with an id into a fixed array slot. The private constructor passes those slots to the
 * superclass and records this binding on the root. Since nothing is bound, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public class ActivityFriendInvitedRoomBindingImpl extends ActivityFriendInvitedRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // 17 ids take slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liv_bg, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.fl_title, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.liv_content_bg, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.fl_room_owner_info, 8);
        sViewsWithIds.put(R.id.owner_user_avatar, 9);
        sViewsWithIds.put(R.id.tv_owner_nick_name, 10);
        sViewsWithIds.put(R.id.tv_owner_level, 11);
        sViewsWithIds.put(R.id.iv_friend_vs, 12);
        sViewsWithIds.put(R.id.fl_room_opponent_info, 13);
        sViewsWithIds.put(R.id.opponent_user_avatar, 14);
        sViewsWithIds.put(R.id.tv_opponent_nick_name, 15);
        sViewsWithIds.put(R.id.tv_opponent_level, 16);
        sViewsWithIds.put(R.id.btn_cancel_invite, 17);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityFriendInvitedRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the root slot plus the 17 id slots, and it has to grow with every id
        // added above so the new slot stays inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFriendInvitedRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Each cast index must match
        // the slot of its id above; for example, bindings[17] is R.id.btn_cancel_invite.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.youdao.square.ui.LottieImageView) bindings[1]
            , (com.youdao.square.ui.LottieImageView) bindings[6]
            , (com.youdao.square.ui.UserAvatar) bindings[14]
            , (com.youdao.square.ui.UserAvatar) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // executeBindings pass.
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
        // No variables exist, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bit, so hasPendingBindings stays false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
