/*
 * Provides typed, non-null references to the six views of the view_chess_home_rank layout: a
 * LinearLayout, a RecyclerView for the rank list, an ImageView and three TextViews. The static
 * inflate and bind methods resolve to ViewDataBinding with this one layout id, and the protected
 * constructor stores the views its subclass passes in. Every field is final, so it always points
 * at the view found when the binding was built.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.chess.R;

/**
 * Abstract; the concrete subclass supplies the views by position and handles rebinding.
 */
public abstract class ViewChessHomeRankBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llHomeRank;
    @NonNull
    public final RecyclerView rvHomeRankList;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final TextView tvNoUserInRank;
    @NonNull
    public final TextView tvRetry;

    /**
     * Parameters match the alphabetical field order; a subclass passes each view already cast to
     * the declared type.
     */
    protected ViewChessHomeRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivMore, LinearLayout llHomeRank, RecyclerView rvHomeRankList, TextView tvLoading,
            TextView tvNoUserInRank, TextView tvRetry) {
        // _localFieldCount is the number of observable fields the base class watches;
        // ViewChessHomeRankBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.llHomeRank = llHomeRank;
        this.rvHomeRankList = rvHomeRankList;
        this.tvLoading = tvLoading;
        this.tvNoUserInRank = tvNoUserInRank;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static ViewChessHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChessHomeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_chess_home_rank under root, attaching the new tree only when attachToRoot
        // is true.
        return ViewDataBinding.<ViewChessHomeRankBinding>inflateInternal(inflater, R.layout.view_chess_home_rank, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChessHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChessHomeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attach, the returned root view is not in any hierarchy until
        // the caller adds it.
        return ViewDataBinding.<ViewChessHomeRankBinding>inflateInternal(inflater, R.layout.view_chess_home_rank, null, false, component);
    }

    public static ViewChessHomeRankBinding bind(@NonNull View view) {
        // Wraps an already inflated view rather than inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChessHomeRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_chess_home_rank, because this layout
        // id decides the binding class.
        return (ViewChessHomeRankBinding)bind(component, view, R.layout.view_chess_home_rank);
    }
}
