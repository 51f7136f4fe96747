/*
 * Gives typed access to the two FrameLayout views of the fragment_contact_us_settings layout.
 * Inflate overloads create the tree from R.layout.fragment_contact_us_settings, and bind overloads
 * wrap an existing tree. The non-deprecated overloads add DataBindingUtil's default component
 * before forwarding to the deprecated ones.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public abstract class FragmentContactUsSettingsBinding extends ViewDataBinding {

    public final FrameLayout flCustomerService;
    public final FrameLayout flCustomerServiceTelephone;

    /**
     * Both view parameters are FrameLayouts, so passing them in swapped order would compile and
     * leave each field pointing at the other view.
     */
    protected FragmentContactUsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCustomerService, FrameLayout flCustomerServiceTelephone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCustomerService = flCustomerService;
        this.flCustomerServiceTelephone = flCustomerServiceTelephone;
    }

    @NonNull
    public static FragmentContactUsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentContactUsSettingsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactUsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view to a parent.
        return ViewDataBinding.<FragmentContactUsSettingsBinding>inflateInternal(inflater, R.layout.fragment_contact_us_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactUsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentContactUsSettingsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactUsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the tree stays detached and gets no parent layout parameters.
        return ViewDataBinding.<FragmentContactUsSettingsBinding>inflateInternal(inflater, R.layout.fragment_contact_us_settings, null, false, component);
    }

    @NonNull
    public static FragmentContactUsSettingsBinding bind(@NonNull View view) {
        return FragmentContactUsSettingsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactUsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout for the cast to the binding type to hold.
        return (FragmentContactUsSettingsBinding)bind(component, view, R.layout.fragment_contact_us_settings);
    }
}
