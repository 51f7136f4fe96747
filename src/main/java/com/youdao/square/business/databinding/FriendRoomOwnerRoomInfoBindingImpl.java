/*
 * Concrete binding for the owner room info layout. A static id-to-slot table drives one walk over
 * the inflated tree, and the resulting array is cast into the base class's typed fields. After
 * that the class runs only the ViewDataBinding dirty-flag cycle: invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings clears the flag. With no variables or
 * observable fields, nothing else is bound.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;

public class FriendRoomOwnerRoomInfoBindingImpl extends FriendRoomOwnerRoomInfoBinding {
    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Gives each id'd view a slot from 1 to 18 in the array that mapBindings fills; the root keeps
     * slot 0 without an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending rebind bits, guarded by this instance's lock; only the value 1 is ever set.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_right_title, 1);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.fl_room_num, 2);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_room_num, 3);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.btn_copy_room_num, 4);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_chess_or_xiangqi_time_desc, 5);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_chess_or_xiangqi_time, 6);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_chess_or_xiangqi_pieces_desc, 7);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_chess_or_xiangqi_pieces, 8);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.chess_or_xiangqi_layout, 9);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_chess_type_desc, 10);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_chess_type, 11);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_each_side_time_desc, 12);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_each_side_time, 13);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_battle_rules_desc, 14);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_battle_rules, 15);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.go_layout, 16);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.btn_share_to_qq, 17);
        FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds.put(R.id.btn_share_to_wechat, 18);
    }

    /**
     * 19 slots: the 18 ids in sViewsWithIds plus the root.
     */
    public FriendRoomOwnerRoomInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, FriendRoomOwnerRoomInfoBindingImpl.sIncludes, FriendRoomOwnerRoomInfoBindingImpl.sViewsWithIds));
    }

    private FriendRoomOwnerRoomInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // btnCopyRoomNum receives bindings[4], the slot put for R.id.btn_copy_room_num, and
        // clOwnerLayout receives slot 0, the root. The table and this line must change together.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[17], (ImageView) bindings[18], (Layer) bindings[9], (ConstraintLayout) bindings[0], (BLFrameLayout) bindings[2], (Layer) bindings[16], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[3]);
        // Starts fully dirty; invalidateAll below resets the flags to the single bit 1.
        this.mDirtyFlags = -1L;
        this.clOwnerLayout.setTag((Object) null);
        // Ties this binding to the root view so DataBindingUtil can look it up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Flag write happens under the lock because hasPendingBindings and executeBindings read and
     * clear it under the same lock; requestRebind then schedules the pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No expressions exist, so a pass only resets the flags to zero.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The base receives 0 local fields, so no observed change ever triggers a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and keeps nothing, as the class declares no variable fields.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
