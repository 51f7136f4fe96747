/*
 * Concrete binding for the opponent room info layout. It walks the inflated tree once into an
 * array of views, hands the array slots to the base constructor as typed fields, and then follows
 * the usual ViewDataBinding dirty-flag cycle. The class holds no variables or expressions, so a
 * rebind pass only clears the flags. Its real work is giving the base fields their views.
 */
package com.youdao.square.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.youdao.square.business.R;
import com.youdao.square.business.view.RoomInfoItemView;

public class FriendRoomOpponentRoomInfoBindingImpl extends FriendRoomOpponentRoomInfoBinding {
    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids without binding expressions to their slot in the bindings array; the root
     * needs no entry and takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending rebind bits, read and written only under this instance's lock; 1 is the only bit
     * used.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_game_time, 1);
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_owner_piece, 2);
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_chess_type, 3);
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_each_side_time, 4);
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_go_battle_rules, 5);
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.chess_or_xiangqi_info, 6);
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.go_info, 7);
        FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds.put(R.id.tv_room_num, 8);
    }

    /**
     * The slot count of 9 is the eight ids in sViewsWithIds plus the root at slot 0.
     */
    public FriendRoomOpponentRoomInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, FriendRoomOpponentRoomInfoBindingImpl.sIncludes, FriendRoomOpponentRoomInfoBindingImpl.sViewsWithIds));
    }

    private FriendRoomOpponentRoomInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not slot order. For example,
        // tvGoBattleRules gets bindings[5], the slot registered for R.id.tv_go_battle_rules.
        // Editing the static table without this line would hand a view to the wrong field or fail
        // the cast.
        super(bindingComponent, root, 0, (Layer) bindings[6], (ConstraintLayout) bindings[0], (Layer) bindings[7], (RoomInfoItemView) bindings[1], (RoomInfoItemView) bindings[5], (RoomInfoItemView) bindings[3], (RoomInfoItemView) bindings[4], (RoomInfoItemView) bindings[2], (RoomInfoItemView) bindings[8]);
        // Marks all bits dirty first; invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.clOpponentLayout.setTag((Object) null);
        // Records this binding on the root so DataBindingUtil can return it for the same view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag under the lock, then asks the library to schedule executeBindings.
     * hasPendingBindings reports true until that pass runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * There is nothing to bind, so the pass only clears the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Reports every id as set while storing nothing, since this class has no variable fields.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
