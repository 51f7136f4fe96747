/*
 * Declares the typed view references for the activity_matching_dialog layout and the static entry
 * points that produce them. The inflate overloads build the tree from that layout, with or without
 * a parent. The bind overloads wrap a view that is already inflated. ViewDataBinding creates the
 * concrete binding, whose constructor passes the located views to this protected constructor,
 * where they become public final fields.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers read the fields of this abstract type; the subclass decides which slot fills each one.
 */
public abstract class ActivityMatchingDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

    /**
     * Two avatar and nickname pairs, one each for black and white; the subclass fills them from
     * separate slots.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivBlackAvatar;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivWhiteAvatar;

    /**
     * Four animation views; they are kept apart from matchingBg, which is a different view type.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavMatchingBg;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavThunder;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavTvMatchSuccess;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavTvMatching;

    /**
     * A constraint helper, so callers use it to act on a group of views together rather than as a
     * visible view.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Layer layerLottie;

    @NonNull
    public final com.youdao.square.ui.LottieImageView matchingBg;

    @NonNull
    public final android.widget.TextView tvBlackNickname;

    @NonNull
    public final android.widget.TextView tvWhiteNickname;

    /**
     * The parameter order is fixed, and a subclass that passes views in another order would store
     * the wrong view in a field. _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityMatchingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            android.widget.Button btnCancel, androidx.constraintlayout.widget.ConstraintLayout clContainer,
                                            com.google.android.material.imageview.ShapeableImageView ivBlackAvatar,
                                            com.google.android.material.imageview.ShapeableImageView ivWhiteAvatar,
                                            com.airbnb.lottie.LottieAnimationView lavMatchingBg, com.airbnb.lottie.LottieAnimationView lavThunder,
                                            com.airbnb.lottie.LottieAnimationView lavTvMatchSuccess, com.airbnb.lottie.LottieAnimationView lavTvMatching,
                                            androidx.constraintlayout.helper.widget.Layer layerLottie,
                                            com.youdao.square.ui.LottieImageView matchingBg, android.widget.TextView tvBlackNickname,
                                            android.widget.TextView tvWhiteNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.clContainer = clContainer;
        this.ivBlackAvatar = ivBlackAvatar;
        this.ivWhiteAvatar = ivWhiteAvatar;
        this.lavMatchingBg = lavMatchingBg;
        this.lavThunder = lavThunder;
        this.lavTvMatchSuccess = lavTvMatchSuccess;
        this.lavTvMatching = lavTvMatching;
        this.layerLottie = layerLottie;
        this.matchingBg = matchingBg;
        this.tvBlackNickname = tvBlackNickname;
        this.tvWhiteNickname = tvWhiteNickname;
    }

    @NonNull
    public static ActivityMatchingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMatchingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Casts the result of inflating activity_matching_dialog; the cast needs that layout to
        // map to this binding type.
        return ((ActivityMatchingDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.youdao.square.chess.R.layout.activity_matching_dialog, null, false, component));
    }

    @NonNull
    public static ActivityMatchingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMatchingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Same as the no-parent path except that the parent and the attach flag are passed
        // through.
        return ((ActivityMatchingDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.youdao.square.chess.R.layout.activity_matching_dialog, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityMatchingDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMatchingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the view is matched against activity_matching_dialog before a
        // binding is created.
        return (ActivityMatchingDialogBinding) bind(component, view, com.youdao.square.chess.R.layout.activity_matching_dialog);
    }
}
