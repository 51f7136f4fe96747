/*
 * Exposes the views of the friend_room_opponent_room_info layout as typed public fields, with
 * static factories that either inflate that layout or wrap a root that is already inflated. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.friend_room_opponent_room_info. The library's mapper then builds the concrete binding,
 * which fills these final fields once through the protected constructor. Callers read the fields
 * directly instead of looking views up by id.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;
import com.youdao.square.business.view.RoomInfoItemView;

/**
 * Binding for the views inflated from
 * friend_room_opponent_room_info.xml
 */
public abstract class FriendRoomOpponentRoomInfoBinding extends ViewDataBinding {
    /**
     * Layer is a ConstraintLayout helper that references a group of views. ConstraintLayout
     * applies visibility set on a Layer to every view it references, so this Layer and goInfo can
     * each show or hide a whole block with one call.
     */
    public final Layer chessOrXiangqiInfo;
    /**
     * Root of the inflated layout; the concrete binding passes mapped slot 0 here.
     */
    public final ConstraintLayout clOpponentLayout;
    public final Layer goInfo;
    public final RoomInfoItemView tvGameTime;
    public final RoomInfoItemView tvGoBattleRules;
    public final RoomInfoItemView tvGoChessType;
    public final RoomInfoItemView tvGoEachSideTime;
    public final RoomInfoItemView tvOwnerPiece;
    public final RoomInfoItemView tvRoomNum;

    /**
     * Only subclasses call this, and each view is stored as given. Arguments must arrive in this
     * parameter order. Six of them are RoomInfoItemView, so swapping two would still compile but
     * would wire the wrong view to a field. _localFieldCount is the number of observable fields
     * the subclass tracks.
     */
    protected FriendRoomOpponentRoomInfoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Layer chessOrXiangqiInfo, final ConstraintLayout clOpponentLayout, final Layer goInfo, final RoomInfoItemView tvGameTime, final RoomInfoItemView tvGoBattleRules, final RoomInfoItemView tvGoChessType, final RoomInfoItemView tvGoEachSideTime, final RoomInfoItemView tvOwnerPiece, final RoomInfoItemView tvRoomNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chessOrXiangqiInfo = chessOrXiangqiInfo;
        this.clOpponentLayout = clOpponentLayout;
        this.goInfo = goInfo;
        this.tvGameTime = tvGameTime;
        this.tvGoBattleRules = tvGoBattleRules;
        this.tvGoChessType = tvGoChessType;
        this.tvGoEachSideTime = tvGoEachSideTime;
        this.tvOwnerPiece = tvOwnerPiece;
        this.tvRoomNum = tvRoomNum;
    }

    /**
     * Uses the default binding component. With attachToRoot true the new views are added to root;
     * with false, root only supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static FriendRoomOpponentRoomInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent(), which is null unless one was set.
     */
    @Deprecated
    @NonNull
    public static FriendRoomOpponentRoomInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (FriendRoomOpponentRoomInfoBinding) ViewDataBinding.<FriendRoomOpponentRoomInfoBinding>inflateInternal(inflater, R.layout.friend_room_opponent_room_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root carries no layout parameters until it is added
     * to a container.
     */
    @NonNull
    public static FriendRoomOpponentRoomInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FriendRoomOpponentRoomInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (FriendRoomOpponentRoomInfoBinding) ViewDataBinding.<FriendRoomOpponentRoomInfoBinding>inflateInternal(inflater, R.layout.friend_room_opponent_room_info, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new tree; the
     * view should be this layout's root.
     */
    public static FriendRoomOpponentRoomInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FriendRoomOpponentRoomInfoBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (FriendRoomOpponentRoomInfoBinding) bind(component, view, R.layout.friend_room_opponent_room_info);
    }
}
