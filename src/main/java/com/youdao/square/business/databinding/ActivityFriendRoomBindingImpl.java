/*
 * Builds ActivityFriendRoomBinding and keeps its two included layouts in step with it. mapBindings
 * fills 22 slots: the root, the FrameLayout that holds the includes, the two nested bindings, and
 * 18 views with ids. The nested bindings are registered as observed local fields 0 and 1. Each
 * lifecycle, invalidation and execution call is forwarded to them, and hasPendingBindings also
 * checks them. The dirty bits are 0x1 for the owner include, 0x2 for the opponent include and 0x4
 * for a full invalidation.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.BR;
import com.youdao.square.business.R;

public class ActivityFriendRoomBindingImpl extends ActivityFriendRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 22-slot bindings array. setIncludes says the view in slot 1 holds the
        // two included layouts, whose bindings go into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"friend_room_owner_room_info", "friend_room_opponent_room_info"},
            new int[] {2, 3},
            new int[] { R.layout.friend_room_owner_room_info,
                R.layout.friend_room_opponent_room_info});
        // Ids take slots 4 to 21, after the root, the include parent and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liv_bg, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_title, 7);
        sViewsWithIds.put(R.id.cl_left_layout, 8);
        sViewsWithIds.put(R.id.tv_left_title, 9);
        sViewsWithIds.put(R.id.fl_room_owner_info, 10);
        sViewsWithIds.put(R.id.owner_user_avatar, 11);
        sViewsWithIds.put(R.id.tv_owner_nick_name, 12);
        sViewsWithIds.put(R.id.tv_owner_level, 13);
        sViewsWithIds.put(R.id.iv_friend_vs, 14);
        sViewsWithIds.put(R.id.tv_friend_already, 15);
        sViewsWithIds.put(R.id.fl_room_opponent_info, 16);
        sViewsWithIds.put(R.id.opponent_user_avatar, 17);
        sViewsWithIds.put(R.id.tv_opponent_nick_name, 18);
        sViewsWithIds.put(R.id.tv_opponent_level, 19);
        sViewsWithIds.put(R.id.btn_start_battle, 20);
        sViewsWithIds.put(R.id.content_layer, 21);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityFriendRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 = 1 root + 1 include parent + 2 includes + 18 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFriendRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings. Slots 3 and 2 are cast to the
        // opponent and owner bindings to match the superclass parameter order.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[21]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (com.youdao.square.ui.LottieImageView) bindings[4]
            , (com.youdao.square.business.databinding.FriendRoomOpponentRoomInfoBinding) bindings[3]
            , (com.youdao.square.ui.UserAvatar) bindings[17]
            , (com.youdao.square.business.databinding.FriendRoomOwnerRoomInfoBinding) bindings[2]
            , (com.youdao.square.ui.UserAvatar) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 1 has no entry in sViewsWithIds, so mapping finds it by its tag. Clearing the tag
        // frees it once the lookup is done.
        this.clRightLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as an observed field so that its changes reach onFieldChange.
        setContainedBinding(this.opponentRoomInfoLayout);
        setContainedBinding(this.ownerRoomInfoLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any owner or opponent bits are dropped, since both includes
                // are invalidated right after.
                mDirtyFlags = 0x4L;
        }
        ownerRoomInfoLayout.invalidateAll();
        opponentRoomInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts as pending here, even when this binding's own
        // flags are zero.
        if (ownerRoomInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (opponentRoomInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layouts observe with the same owner as this binding.
        ownerRoomInfoLayout.setLifecycleOwner(lifecycleOwner);
        opponentRoomInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the owner include and 1 is the opponent include, matching bits 0x1 and
        // 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeOwnerRoomInfoLayout((com.youdao.square.business.databinding.FriendRoomOwnerRoomInfoBinding) object, fieldId);
            case 1 :
                return onChangeOpponentRoomInfoLayout((com.youdao.square.business.databinding.FriendRoomOpponentRoomInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwnerRoomInfoLayout(com.youdao.square.business.databinding.FriendRoomOwnerRoomInfoBinding OwnerRoomInfoLayout, int fieldId) {
        // Only a BR._all change marks the bit and returns true; other field ids return false and
        // request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpponentRoomInfoLayout(com.youdao.square.business.databinding.FriendRoomOpponentRoomInfoBinding OpponentRoomInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, including 0x1 and 0x2, because the includes update themselves in
            // the two calls below.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of each include in this same pass, owner first and opponent
        // second.
        executeBindingsOn(ownerRoomInfoLayout);
        executeBindingsOn(opponentRoomInfoLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ownerRoomInfoLayout
        flag 1 (0x2L): opponentRoomInfoLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
