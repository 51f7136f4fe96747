/*
 * Exposes the dialog_change_go_play_type layout as typed views. It offers the usual ways to obtain
 * the binding: inflating fresh with or without a parent, or wrapping a view that is already
 * inflated. Each shortcut overload supplies DataBindingUtil's default component and delegates to a
 * deprecated overload, which passes the component to the framework unchanged.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

/**
 * Binding for R.layout.dialog_change_go_play_type; the close button and the three ways of placing a stone, no variables.
 */
public abstract class DialogChangeGoPlayTypeBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; the concrete binding fills these fields from the views it finds
     * by id.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvGoPlayConfirm;

    @NonNull
    public final TextView tvGoPlayDouble;

    @NonNull
    public final TextView tvGoPlaySingle;

    /**
     * The parameter order is fixed by the concrete binding, which passes the confirm view before
     * the double and single ones.
     */
    protected DialogChangeGoPlayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvGoPlayConfirm, TextView tvGoPlayDouble, TextView tvGoPlaySingle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvGoPlayConfirm = tvGoPlayConfirm;
        this.tvGoPlayDouble = tvGoPlayDouble;
        this.tvGoPlaySingle = tvGoPlaySingle;
    }

    @NonNull
    public static DialogChangeGoPlayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only shapes
        // its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChangeGoPlayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogChangeGoPlayTypeBinding>inflateInternal(inflater, R.layout.dialog_change_go_play_type, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChangeGoPlayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChangeGoPlayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout params are applied until the caller attaches the view.
        return ViewDataBinding.<DialogChangeGoPlayTypeBinding>inflateInternal(inflater, R.layout.dialog_change_go_play_type, null, false, component);
    }

    public static DialogChangeGoPlayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChangeGoPlayTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from dialog_change_go_play_type.
        return (DialogChangeGoPlayTypeBinding)bind(component, view, R.layout.dialog_change_go_play_type);
    }
}
