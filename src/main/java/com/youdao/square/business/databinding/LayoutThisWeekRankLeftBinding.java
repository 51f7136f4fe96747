/*
 * Exposes the views of the layout_this_week_rank_left layout as typed final fields, with static
 * factories that inflate that layout or attach to a root that is already inflated. Each inflate
 * and bind overload delegates to a ViewDataBinding helper keyed by
 * R.layout.layout_this_week_rank_left. The library then builds the concrete binding, which fills
 * every field through the protected constructor. The fields form three parallel sets named first,
 * second and third, each with an avatar, a coin image, a coin count and a nickname. A title, a
 * notice, an empty-state text and two frame views complete the set.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

/**
 * Binding for the views inflated from
 * layout_this_week_rank_left.xml
 */
public abstract class LayoutThisWeekRankLeftBinding extends ViewDataBinding {
    public final FrameLayout btnLastWeekRank;
    public final FrameLayout flLastWeekData;
    public final ImageView ivFirstCoin;
    public final ImageView ivSecondCoin;
    public final ImageView ivThirdCoin;
    public final TextView tvBottomNotice;
    public final TextView tvEmptyDesc;
    public final TextView tvFirstCoinCount;
    public final TextView tvFirstNickName;
    public final TextView tvSecondCoinCount;
    public final TextView tvSecondNickName;
    public final TextView tvThirdCoinCount;
    public final TextView tvThirdNickName;
    public final TextView tvTopTitle;
    public final UserAvatar userAvatarFirst;
    public final UserAvatar userAvatarSecond;
    public final UserAvatar userAvatarThird;

    /**
     * Only subclasses call this. There are seventeen view parameters, nine of them TextView, so
     * argument order alone ties each text view to its field; a swap would compile but show a
     * nickname or count in the wrong place. _localFieldCount is the number of observable fields
     * the subclass tracks.
     */
    protected LayoutThisWeekRankLeftBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final FrameLayout btnLastWeekRank, final FrameLayout flLastWeekData, final ImageView ivFirstCoin, final ImageView ivSecondCoin, final ImageView ivThirdCoin, final TextView tvBottomNotice, final TextView tvEmptyDesc, final TextView tvFirstCoinCount, final TextView tvFirstNickName, final TextView tvSecondCoinCount, final TextView tvSecondNickName, final TextView tvThirdCoinCount, final TextView tvThirdNickName, final TextView tvTopTitle, final UserAvatar userAvatarFirst, final UserAvatar userAvatarSecond, final UserAvatar userAvatarThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLastWeekRank = btnLastWeekRank;
        this.flLastWeekData = flLastWeekData;
        this.ivFirstCoin = ivFirstCoin;
        this.ivSecondCoin = ivSecondCoin;
        this.ivThirdCoin = ivThirdCoin;
        this.tvBottomNotice = tvBottomNotice;
        this.tvEmptyDesc = tvEmptyDesc;
        this.tvFirstCoinCount = tvFirstCoinCount;
        this.tvFirstNickName = tvFirstNickName;
        this.tvSecondCoinCount = tvSecondCoinCount;
        this.tvSecondNickName = tvSecondNickName;
        this.tvThirdCoinCount = tvThirdCoinCount;
        this.tvThirdNickName = tvThirdNickName;
        this.tvTopTitle = tvTopTitle;
        this.userAvatarFirst = userAvatarFirst;
        this.userAvatarSecond = userAvatarSecond;
        this.userAvatarThird = userAvatarThird;
    }

    /**
     * Inflates with the default binding component. With attachToRoot true the views are added to
     * root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static LayoutThisWeekRankLeftBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component. The others pass
     * DataBindingUtil.getDefaultComponent(), which is null unless one was set.
     */
    @Deprecated
    @NonNull
    public static LayoutThisWeekRankLeftBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (LayoutThisWeekRankLeftBinding) ViewDataBinding.<LayoutThisWeekRankLeftBinding>inflateInternal(inflater, R.layout.layout_this_week_rank_left, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root has no layout parameters until it is added
     * to a container.
     */
    @NonNull
    public static LayoutThisWeekRankLeftBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the same library helper with a null parent and false for attaching, using the given
     * component.
     */
    @Deprecated
    @NonNull
    public static LayoutThisWeekRankLeftBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (LayoutThisWeekRankLeftBinding) ViewDataBinding.<LayoutThisWeekRankLeftBinding>inflateInternal(inflater, R.layout.layout_this_week_rank_left, null, false, component);
    }

    /**
     * Wraps a root already inflated from this layout instead of inflating a new tree.
     */
    public static LayoutThisWeekRankLeftBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts what ViewDataBinding.bind returns for this layout id, so the view passed in should be
     * this layout's root.
     */
    @Deprecated
    public static LayoutThisWeekRankLeftBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (LayoutThisWeekRankLeftBinding) bind(component, view, R.layout.layout_this_week_rank_left);
    }
}
