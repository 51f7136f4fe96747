/*
 * Gives typed access to the nine views of the dialog_visitor_privacy layout, including two
 * BLTextView buttons, a checkbox with its FrameLayout, the ivLeft and ivRight images, and two text
 * views. Inflate overloads build the tree from R.layout.dialog_visitor_privacy, and bind overloads
 * attach to an existing one. The non-deprecated forms pass DataBindingUtil's default component to
 * the deprecated forms, which call into ViewDataBinding.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.R;

public abstract class DialogVisitorPrivacyBinding extends ViewDataBinding {

    public final BLTextView btnCancel;
    public final BLTextView btnConfirm;
    public final CheckBox cbLoginAccept;
    public final FrameLayout flLoginAccept;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final TextView tvDialogContent;
    /**
     * Typed ImageView, not TextView, so only image setters apply through this field.
     */
    public final ImageView tvDialogTitle;
    public final TextView tvPrivacy;

    /**
     * The subclass must supply all nine views in this parameter order; ivLeft, ivRight and
     * tvDialogTitle share the ImageView type, so swapping any of them would still compile.
     */
    protected DialogVisitorPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, BLTextView btnCancel, BLTextView btnConfirm, CheckBox cbLoginAccept, FrameLayout flLoginAccept, ImageView ivLeft, ImageView ivRight, TextView tvDialogContent, ImageView tvDialogTitle, TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbLoginAccept = cbLoginAccept;
        this.flLoginAccept = flLoginAccept;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
        this.tvPrivacy = tvPrivacy;
    }

    @NonNull
    public static DialogVisitorPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogVisitorPrivacyBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVisitorPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; then attachToRoot has no parent to attach to and the tree comes back
        // detached.
        return ViewDataBinding.<DialogVisitorPrivacyBinding>inflateInternal(inflater, R.layout.dialog_visitor_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVisitorPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogVisitorPrivacyBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVisitorPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogVisitorPrivacyBinding>inflateInternal(inflater, R.layout.dialog_visitor_privacy, null, false, component);
    }

    @NonNull
    public static DialogVisitorPrivacyBinding bind(@NonNull View view) {
        return DialogVisitorPrivacyBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVisitorPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree inflated from this layout; the cast assumes the base lookup returns
        // the binding class for R.layout.dialog_visitor_privacy.
        return (DialogVisitorPrivacyBinding)bind(component, view, R.layout.dialog_visitor_privacy);
    }
}
