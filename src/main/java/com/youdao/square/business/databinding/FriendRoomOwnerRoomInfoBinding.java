/*
 * Exposes the views of the friend_room_owner_room_info layout as typed public fields, with static
 * factories that inflate the layout or wrap an already inflated root. Each factory funnels into a
 * ViewDataBinding helper keyed by R.layout.friend_room_owner_room_info, and the library then
 * builds the concrete binding. That binding fills every field once through the protected
 * constructor, so the fields stay fixed for the binding's life. The fields are mostly value
 * TextViews paired with a Desc partner, grouped under two Layer helpers, plus room number, copy
 * and share views.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;

/**
 * Binding for the views inflated from
 * friend_room_owner_room_info.xml
 */
public abstract class FriendRoomOwnerRoomInfoBinding extends ViewDataBinding {
    public final TextView btnCopyRoomNum;
    public final ImageView btnShareToQq;
    public final ImageView btnShareToWechat;
    /**
     * A ConstraintLayout Layer: visibility set on it is applied to every view it references. This
     * lets the chess/xiangqi group and goLayout each be switched as a unit.
     */
    public final Layer chessOrXiangqiLayout;
    /**
     * Root of the inflated layout, filled from mapped slot 0.
     */
    public final ConstraintLayout clOwnerLayout;
    public final BLFrameLayout flRoomNum;
    public final Layer goLayout;
    public final TextView tvChessOrXiangqiPieces;
    public final TextView tvChessOrXiangqiPiecesDesc;
    public final TextView tvChessOrXiangqiTime;
    public final TextView tvChessOrXiangqiTimeDesc;
    public final TextView tvGoBattleRules;
    public final TextView tvGoBattleRulesDesc;
    public final TextView tvGoChessType;
    public final TextView tvGoChessTypeDesc;
    public final TextView tvGoEachSideTime;
    public final TextView tvGoEachSideTimeDesc;
    public final TextView tvRightTitle;
    public final TextView tvRoomNum;

    /**
     * Only subclasses call this. The nineteen view arguments must arrive in this parameter order,
     * and fifteen of them are TextView, so swapping two would compile yet wire a label to the
     * wrong field. _localFieldCount is how many observable fields the subclass watches.
     */
    protected FriendRoomOwnerRoomInfoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView btnCopyRoomNum, final ImageView btnShareToQq, final ImageView btnShareToWechat, final Layer chessOrXiangqiLayout, final ConstraintLayout clOwnerLayout, final BLFrameLayout flRoomNum, final Layer goLayout, final TextView tvChessOrXiangqiPieces, final TextView tvChessOrXiangqiPiecesDesc, final TextView tvChessOrXiangqiTime, final TextView tvChessOrXiangqiTimeDesc, final TextView tvGoBattleRules, final TextView tvGoBattleRulesDesc, final TextView tvGoChessType, final TextView tvGoChessTypeDesc, final TextView tvGoEachSideTime, final TextView tvGoEachSideTimeDesc, final TextView tvRightTitle, final TextView tvRoomNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopyRoomNum = btnCopyRoomNum;
        this.btnShareToQq = btnShareToQq;
        this.btnShareToWechat = btnShareToWechat;
        this.chessOrXiangqiLayout = chessOrXiangqiLayout;
        this.clOwnerLayout = clOwnerLayout;
        this.flRoomNum = flRoomNum;
        this.goLayout = goLayout;
        this.tvChessOrXiangqiPieces = tvChessOrXiangqiPieces;
        this.tvChessOrXiangqiPiecesDesc = tvChessOrXiangqiPiecesDesc;
        this.tvChessOrXiangqiTime = tvChessOrXiangqiTime;
        this.tvChessOrXiangqiTimeDesc = tvChessOrXiangqiTimeDesc;
        this.tvGoBattleRules = tvGoBattleRules;
        this.tvGoBattleRulesDesc = tvGoBattleRulesDesc;
        this.tvGoChessType = tvGoChessType;
        this.tvGoChessTypeDesc = tvGoChessTypeDesc;
        this.tvGoEachSideTime = tvGoEachSideTime;
        this.tvGoEachSideTimeDesc = tvGoEachSideTimeDesc;
        this.tvRightTitle = tvRightTitle;
        this.tvRoomNum = tvRoomNum;
    }

    /**
     * Uses the default binding component. With attachToRoot true the views are added to root; with
     * false, root only provides layout parameters.
     */
    @NonNull
    public static FriendRoomOwnerRoomInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant. The non-deprecated overloads supply
     * DataBindingUtil.getDefaultComponent(), which stays null unless one was registered.
     */
    @Deprecated
    @NonNull
    public static FriendRoomOwnerRoomInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (FriendRoomOwnerRoomInfoBinding) ViewDataBinding.<FriendRoomOwnerRoomInfoBinding>inflateInternal(inflater, R.layout.friend_room_owner_room_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root lacks layout parameters until it is placed in
     * a container.
     */
    @NonNull
    public static FriendRoomOwnerRoomInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above but with a caller-chosen component; it passes a null parent and
     * false for attaching.
     */
    @Deprecated
    @NonNull
    public static FriendRoomOwnerRoomInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (FriendRoomOwnerRoomInfoBinding) ViewDataBinding.<FriendRoomOwnerRoomInfoBinding>inflateInternal(inflater, R.layout.friend_room_owner_room_info, null, false, component);
    }

    /**
     * Builds a binding over a view already inflated from this layout rather than inflating anew.
     */
    public static FriendRoomOwnerRoomInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts what ViewDataBinding.bind returns for this layout id, so the view passed in should be
     * this layout's root.
     */
    @Deprecated
    public static FriendRoomOwnerRoomInfoBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (FriendRoomOwnerRoomInfoBinding) bind(component, view, R.layout.friend_room_owner_room_info);
    }
}
