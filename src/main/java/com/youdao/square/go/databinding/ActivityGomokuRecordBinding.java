/*
 * Exposes five views of R.layout.activity_gomoku_record as typed final fields and provides the
 * inflate and bind overloads that create the binding. The data binding library builds the concrete
 * subclass for that layout id. The subclass finds the views and passes them to the protected
 * constructor in declared order, and the constructor stores them.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.go.R;

public abstract class ActivityGomokuRecordBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as TextView. The ll_review_help view is cast to this type during binding, so changing
     * that view's class in the layout makes binding throw a ClassCastException.
     */
    @NonNull
    public final TextView llReviewHelp;

    @NonNull
    public final LinearLayout llTopTitle;

    @NonNull
    public final RecyclerView rvGoRecordList;

    /**
     * The parameters mirror field order, and the subclass passes them by position, so the two
     * orders must stay in step.
     */
    protected ActivityGomokuRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTop
        , ImageView ivBack
        , TextView llReviewHelp
        , LinearLayout llTopTitle
        , RecyclerView rvGoRecordList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final assignments keep each view reference fixed for the binding's lifetime.
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.llReviewHelp = llReviewHelp;
        this.llTopTitle = llTopTitle;
        this.rvGoRecordList = rvGoRecordList;
    }

    @NonNull
    public static ActivityGomokuRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGomokuRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_gomoku_record under root, attached only when attachToRoot is true, and
        // returns the binding created for it.
        return (ActivityGomokuRecordBinding)ViewDataBinding.<ActivityGomokuRecordBinding>inflateInternal(inflater, R.layout.activity_gomoku_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGomokuRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGomokuRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller adds getRoot() where it is needed.
        return (ActivityGomokuRecordBinding)ViewDataBinding.<ActivityGomokuRecordBinding>inflateInternal(inflater, R.layout.activity_gomoku_record, null, false, component);
    }
    /**
     * Binds a view tree that was already inflated from activity_gomoku_record.
     */
    public static ActivityGomokuRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGomokuRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns the existing binding for this view and layout, or creates one.
        return (ActivityGomokuRecordBinding)bind(component, view, R.layout.activity_gomoku_record);
    }
}
