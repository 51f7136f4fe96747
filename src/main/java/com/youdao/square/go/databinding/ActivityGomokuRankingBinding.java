/*
 * Holds typed references to eleven views of R.layout.activity_gomoku_ranking and supplies the
 * inflate and bind entry points for that layout. The factory methods pass the layout id to the
 * data binding library, which builds the concrete subclass. That subclass locates the views and
 * passes them to the protected constructor, which keeps them in final public fields. The fields
 * mix platform views, ConstraintLayout's Layer helper, a RecyclerView, views from other packages
 * of the app and third-party view classes.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.youdao.square.business.view.RankLeftView;
import com.youdao.square.go.R;
import com.youdao.square.ui.SquareBlurLayout;

public abstract class ActivityGomokuRankingBinding extends ViewDataBinding {

    @NonNull
    public final BLFrameLayout flRankContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRankRules;

    @NonNull
    public final BLImageView ivTotalRank;

    /**
     * A ConstraintLayout Layer groups the views it references so transforms apply to them
     * together. It is not their parent, so its children cannot be reached through it.
     */
    @NonNull
    public final Layer layerRankRules;

    @NonNull
    public final BLLinearLayout llTotalRankTop;

    @NonNull
    public final RankLeftView nationalTotalRankLeft;

    /**
     * The binding only exposes the list, and its rows come from code that uses this field.
     */
    @NonNull
    public final RecyclerView rvNationalTotalRankList;

    @NonNull
    public final TextView tvLevelListDesc;

    @NonNull
    public final TextView tvRankRules;

    @NonNull
    public final SquareBlurLayout viewBlur;

    /**
     * View parameters come in the same order as the fields, and the subclass passes them by
     * position. Reordering either side would silently swap views of the same type, such as ivClose
     * and ivRankRules, because both casts to ImageView would still pass.
     */
    protected ActivityGomokuRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLFrameLayout flRankContainer
        , ImageView ivClose
        , ImageView ivRankRules
        , BLImageView ivTotalRank
        , Layer layerRankRules
        , BLLinearLayout llTotalRankTop
        , RankLeftView nationalTotalRankLeft
        , RecyclerView rvNationalTotalRankList
        , TextView tvLevelListDesc
        , TextView tvRankRules
        , SquareBlurLayout viewBlur
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment is final, so these views stay bound to this instance for its whole life.
        this.flRankContainer = flRankContainer;
        this.ivClose = ivClose;
        this.ivRankRules = ivRankRules;
        this.ivTotalRank = ivTotalRank;
        this.layerRankRules = layerRankRules;
        this.llTotalRankTop = llTotalRankTop;
        this.nationalTotalRankLeft = nationalTotalRankLeft;
        this.rvNationalTotalRankList = rvNationalTotalRankList;
        this.tvLevelListDesc = tvLevelListDesc;
        this.tvRankRules = tvRankRules;
        this.viewBlur = viewBlur;
    }

    @NonNull
    public static ActivityGomokuRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component in DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGomokuRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_gomoku_ranking into root, attaching it only if
        // attachToRoot is true, and returns the binding the library builds for it.
        return (ActivityGomokuRankingBinding)ViewDataBinding.<ActivityGomokuRankingBinding>inflateInternal(inflater, R.layout.activity_gomoku_ranking, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGomokuRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGomokuRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add getRoot() to a container
        // itself.
        return (ActivityGomokuRankingBinding)ViewDataBinding.<ActivityGomokuRankingBinding>inflateInternal(inflater, R.layout.activity_gomoku_ranking, null, false, component);
    }
    /**
     * Binds a view that was already inflated from activity_gomoku_ranking, using the default
     * component.
     */
    public static ActivityGomokuRankingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGomokuRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create or return for this view.
        return (ActivityGomokuRankingBinding)bind(component, view, R.layout.activity_gomoku_ranking);
    }
}
