/*
 * Gives typed, non-null references to the twelve views of R.layout.activity_gomoku_home and
 * provides the factory methods that produce them. Every inflate and bind overload ends in the data
 * binding library, which inflates or inspects that layout and returns the concrete subclass. The
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * once in a final field. Callers then use the fields of the returned instance instead of looking
 * views up by id.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.go.R;
import com.youdao.square.ui.LottieImageView;

public abstract class ActivityGomokuHomeBinding extends ViewDataBinding {

    @NonNull
    public final LottieImageView battleContentBg;

    @NonNull
    public final TextView btnRanking;

    @NonNull
    public final TextView btnStartMatch;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGomokuMedal;

    /**
     * Unlike lavBg and battleContentBg, which are the app's LottieImageView, this field is the
     * Lottie library's own LottieAnimationView.
     */
    @NonNull
    public final LottieAnimationView lavBattle;

    @NonNull
    public final LottieImageView lavBg;

    @NonNull
    public final ProgressBar qiliValueProgress;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvRules;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view parameters
     * must arrive in this declared order, since the subclass passes them by position. Swapping two
     * parameters of the same type, such as tvRecord and tvRules, would compile and bind the wrong
     * views.
     */
    protected ActivityGomokuHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieImageView battleContentBg
        , TextView btnRanking
        , TextView btnStartMatch
        , ConstraintLayout clContent
        , ImageView ivBack
        , ImageView ivGomokuMedal
        , LottieAnimationView lavBattle
        , LottieImageView lavBg
        , ProgressBar qiliValueProgress
        , TextView tvLevel
        , TextView tvRecord
        , TextView tvRules
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so the view it holds is fixed for the life of the binding.
        this.battleContentBg = battleContentBg;
        this.btnRanking = btnRanking;
        this.btnStartMatch = btnStartMatch;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.ivGomokuMedal = ivGomokuMedal;
        this.lavBattle = lavBattle;
        this.lavBg = lavBg;
        this.qiliValueProgress = qiliValueProgress;
        this.tvLevel = tvLevel;
        this.tvRecord = tvRecord;
        this.tvRules = tvRules;
    }

    @NonNull
    public static ActivityGomokuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGomokuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding created for that layout.
        return (ActivityGomokuHomeBinding)ViewDataBinding.<ActivityGomokuHomeBinding>inflateInternal(inflater, R.layout.activity_gomoku_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGomokuHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the parent's layout parameters are not applied during inflation.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGomokuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching produce a detached tree. The caller adds getRoot()
        // to a window or container.
        return (ActivityGomokuHomeBinding)ViewDataBinding.<ActivityGomokuHomeBinding>inflateInternal(inflater, R.layout.activity_gomoku_home, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_gomoku_home. The layout id is passed
     * along so the matching binding class is used.
     */
    public static ActivityGomokuHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGomokuHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind looks up the binding for this view and layout id, or
        // creates one.
        return (ActivityGomokuHomeBinding)bind(component, view, R.layout.activity_gomoku_home);
    }
}
