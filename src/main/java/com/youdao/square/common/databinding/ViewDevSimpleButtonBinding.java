/*
 * Typed view holder for the view_dev_simple_button layout. It exposes a LinearLayout llButtons and
 * a TextView tvTitle as final fields and has no layout variables. Each static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id. Overloads without
 * a component pass DataBindingUtil's default. ViewDevSimpleButtonBindingImpl feeds the mapped
 * views to the protected constructor.
 */
package com.youdao.square.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.R;

public abstract class ViewDevSimpleButtonBinding extends ViewDataBinding {
    /**
     * Both fields are set once in the constructor and never reassigned.
     */
    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final TextView tvTitle;

    /**
     * llButtons comes before tvTitle here, the reverse of their slot numbers in the subclass.
     */
    protected ViewDevSimpleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llButtons, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llButtons = llButtons;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params, and the caller must add
     * getRoot() itself.
     */
    @NonNull
    public static ViewDevSimpleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. The three-argument inflate forwards
     * here.
     */
    @NonNull
    @Deprecated
    public static ViewDevSimpleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevSimpleButtonBinding>inflateInternal(inflater, R.layout.view_dev_simple_button, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ViewDevSimpleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a component and always uses a null parent with attachToRoot
     * false.
     */
    @NonNull
    @Deprecated
    public static ViewDevSimpleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevSimpleButtonBinding>inflateInternal(inflater, R.layout.view_dev_simple_button, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    @NonNull
    public static ViewDevSimpleButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that casts the library's generic binding to this type.
     */
    @NonNull
    @Deprecated
    public static ViewDevSimpleButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDevSimpleButtonBinding)bind(component, view, R.layout.view_dev_simple_button);
    }
}
