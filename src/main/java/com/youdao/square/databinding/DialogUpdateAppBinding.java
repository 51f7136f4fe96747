/*
 * Gives typed access to the five views of the dialog_update_app layout: two buttons, an image and
 * two text views. Static inflate overloads create a new view tree from R.layout.dialog_update_app,
 * and the bind overloads wrap a tree inflated earlier. Each non-deprecated overload supplies
 * DataBindingUtil's default component before forwarding to its deprecated counterpart.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {

    public final Button btnNoUpdate;
    public final Button btnUpdate;
    public final ImageView ivTitle;
    public final TextView tvAppSize;
    public final TextView tvUpdateDesc;

    /**
     * Parameters arrive in field order, not layout order, so the subclass must pass each view in
     * its matching slot; a swap of two same-typed views, such as the two buttons, would still
     * compile.
     */
    protected DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNoUpdate, Button btnUpdate, ImageView ivTitle, TextView tvAppSize, TextView tvUpdateDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNoUpdate = btnNoUpdate;
        this.btnUpdate = btnUpdate;
        this.ivTitle = ivTitle;
        this.tvAppSize = tvAppSize;
        this.tvUpdateDesc = tvUpdateDesc;
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogUpdateAppBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root right away; false leaves adding it to the
        // caller.
        return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogUpdateAppBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, null, false, component);
    }

    @NonNull
    public static DialogUpdateAppBinding bind(@NonNull View view) {
        return DialogUpdateAppBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the view hierarchy passed in rather than inflating, so the view must come from
        // this layout for the cast to hold.
        return (DialogUpdateAppBinding)bind(component, view, R.layout.dialog_update_app);
    }
}
