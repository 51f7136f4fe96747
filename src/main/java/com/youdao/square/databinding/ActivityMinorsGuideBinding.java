/*
 * Supplies final references to the back view and guide text of R.layout.activity_minors_guide, and
 * static factories that create the binding. The inflate factories end in
 * ViewDataBinding.inflateInternal with the layout id, and the bind factories cast the result of
 * the base class bind. The overloads without a component pass DataBindingUtil's default component.
 * ActivityMinorsGuideBindingImpl calls the protected constructor with views from slots 1 and 2.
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
 * Binding for R.layout.activity_minors_guide; the back button and the guide text, no variables.
 */
public abstract class ActivityMinorsGuideBinding extends ViewDataBinding {

    /**
     * Back view with id iv_back. It is final and assigned once.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Text view with id tv_minors_guide. The binding sets no text, so callers fill it themselves.
     */
    @NonNull
    public final TextView tvMinorsGuide;

    /**
     * Called by ActivityMinorsGuideBindingImpl, which passes bindings[1] and bindings[2] in this
     * order.
     */
    protected ActivityMinorsGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvMinorsGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvMinorsGuide = tvMinorsGuide;
    }

    @NonNull
    public static ActivityMinorsGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMinorsGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the tree joins root now or only uses its layout
        // parameters.
        return ViewDataBinding.<ActivityMinorsGuideBinding>inflateInternal(inflater, R.layout.activity_minors_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMinorsGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMinorsGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the root view.
        return ViewDataBinding.<ActivityMinorsGuideBinding>inflateInternal(inflater, R.layout.activity_minors_guide, null, false, component);
    }

    public static ActivityMinorsGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMinorsGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires the root of an inflated activity_minors_guide layout for the cast to hold.
        return (ActivityMinorsGuideBinding)bind(component, view, R.layout.activity_minors_guide);
    }
}
