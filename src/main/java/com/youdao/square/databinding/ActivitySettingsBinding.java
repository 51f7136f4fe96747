/*
 * Exposes the settings screen's container, back view and four section tabs as final fields, with
 * static factories. The inflate factories pass R.layout.activity_settings to
 * ViewDataBinding.inflateInternal, and the bind factories cast the base class bind result to this
 * type. In each pair, the overload without a component forwards with DataBindingUtil's default
 * component. A concrete subclass supplies every view through the protected constructor, so the
 * fields cannot change afterwards.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

/**
 * Binding for R.layout.activity_settings; the back button, the four section tabs and the section container, no variables.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * Container with id fl_setting_container. The binding places nothing in it, so callers manage
     * its children, for example switching content when a tab is chosen.
     */
    @NonNull
    public final FrameLayout flSettingContainer;

    /**
     * Back view. It is final and set once by the constructor.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvContactUs;

    @NonNull
    public final TextView tvSystemSettings;

    @NonNull
    public final TextView tvUserCenter;

    /**
     * A subclass passes the views in this parameter order: container, back, then the four tab text
     * views.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flSettingContainer, ImageView ivBack, TextView tvAboutUs, TextView tvContactUs, TextView tvSystemSettings, TextView tvUserCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSettingContainer = flSettingContainer;
        this.ivBack = ivBack;
        this.tvAboutUs = tvAboutUs;
        this.tvContactUs = tvContactUs;
        this.tvSystemSettings = tvSystemSettings;
        this.tvUserCenter = tvUserCenter;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form that forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the caller must place the returned root view.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_settings layout, or the cast of the
        // base class result fails.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
