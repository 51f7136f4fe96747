/*
 * Declares the typed view references for the activity_chess_record layout and the static entry
 * points that produce them. The inflate overloads build the view tree from that layout, and the
 * bind overloads wrap a view that is already inflated. All of them finish in ViewDataBinding,
 * which creates the concrete binding and passes the located views to the protected constructor,
 * which stores them in public final fields.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers use the fields of this abstract type directly; the subclass chooses the view for each
 * field.
 */
public abstract class ActivityChessRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flChessRankContainer;

    @NonNull
    public final android.widget.FrameLayout flOtherTitle;

    @NonNull
    public final android.widget.FrameLayout flTitle;

    @NonNull
    public final android.widget.FrameLayout flTop;

    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * Declared as a plain View, so callers get no widget-specific methods without a cast;
     * ivCollectRecord, ivOtherCollect, ivOtherRecord and ivPuzzleRecord are the same.
     */
    @NonNull
    public final View ivBattleRecord;

    @NonNull
    public final View ivCollectRecord;

    @NonNull
    public final View ivOtherCollect;

    @NonNull
    public final View ivOtherRecord;

    @NonNull
    public final android.widget.ImageView ivOtherTitle;

    @NonNull
    public final View ivPuzzleRecord;

    @NonNull
    public final android.widget.ImageView ivTitle;

    @NonNull
    public final android.widget.LinearLayout llAiReview;

    @NonNull
    public final android.widget.LinearLayout llPuzzleAiReview;

    @NonNull
    public final android.widget.TextView tvAiReviewCount;

    @NonNull
    public final android.widget.TextView tvAiReviewDesc;

    @NonNull
    public final android.widget.TextView tvPuzzleAiReviewCount;

    @NonNull
    public final android.widget.TextView tvPuzzleAiReviewDesc;

    /**
     * Parameters arrive in this fixed order, and a subclass must pass its views in the same order
     * or fields get the wrong view. _localFieldCount is handed straight to ViewDataBinding.
     */
    protected ActivityChessRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         android.widget.FrameLayout flChessRankContainer, android.widget.FrameLayout flOtherTitle,
                                         android.widget.FrameLayout flTitle, android.widget.FrameLayout flTop,
                                         android.widget.ImageView ivBack, View ivBattleRecord, View ivCollectRecord,
                                         View ivOtherCollect, View ivOtherRecord, android.widget.ImageView ivOtherTitle,
                                         View ivPuzzleRecord, android.widget.ImageView ivTitle,
                                         android.widget.LinearLayout llAiReview, android.widget.LinearLayout llPuzzleAiReview,
                                         android.widget.TextView tvAiReviewCount, android.widget.TextView tvAiReviewDesc,
                                         android.widget.TextView tvPuzzleAiReviewCount,
                                         android.widget.TextView tvPuzzleAiReviewDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flChessRankContainer = flChessRankContainer;
        this.flOtherTitle = flOtherTitle;
        this.flTitle = flTitle;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.ivBattleRecord = ivBattleRecord;
        this.ivCollectRecord = ivCollectRecord;
        this.ivOtherCollect = ivOtherCollect;
        this.ivOtherRecord = ivOtherRecord;
        this.ivOtherTitle = ivOtherTitle;
        this.ivPuzzleRecord = ivPuzzleRecord;
        this.ivTitle = ivTitle;
        this.llAiReview = llAiReview;
        this.llPuzzleAiReview = llPuzzleAiReview;
        this.tvAiReviewCount = tvAiReviewCount;
        this.tvAiReviewDesc = tvAiReviewDesc;
        this.tvPuzzleAiReviewCount = tvPuzzleAiReviewCount;
        this.tvPuzzleAiReviewDesc = tvPuzzleAiReviewDesc;
    }

    /**
     * Shortest form: uses the default binding component and inflates with no parent, so the root
     * is not attached anywhere.
     */
    @NonNull
    public static ActivityChessRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChessRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only if activity_chess_record maps to this binding type.
        return ((ActivityChessRecordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.youdao.square.chess.R.layout.activity_chess_record, null, false, component));
    }

    @NonNull
    public static ActivityChessRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChessRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ((ActivityChessRecordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.youdao.square.chess.R.layout.activity_chess_record, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityChessRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChessRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the view can be checked against activity_chess_record before the
        // binding is built.
        return (ActivityChessRecordBinding) bind(component, view, com.youdao.square.chess.R.layout.activity_chess_record);
    }
}
