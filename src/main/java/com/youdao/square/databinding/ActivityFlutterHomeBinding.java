/*
 * Gives typed access to the single container view in R.layout.activity_flutter_home and offers
 * factories to create or attach the binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in the base class bind. Overloads
 * without a component pass DataBindingUtil's default component. ActivityFlutterHomeBindingImpl
 * calls the protected constructor with the container it found.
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

/**
 * Binding for R.layout.activity_flutter_home; the container of the Flutter page, no variables.
 */
public abstract class ActivityFlutterHomeBinding extends ViewDataBinding {

    /**
     * Container view with id fl_flutter_container. It is final, so it refers to the same view for
     * the binding's lifetime.
     */
    @NonNull
    public final FrameLayout flFlutterContainer;

    /**
     * Receives the container that ActivityFlutterHomeBindingImpl found at array slot 1.
     */
    protected ActivityFlutterHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFlutterContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFlutterContainer = flFlutterContainer;
    }

    @NonNull
    public static ActivityFlutterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFlutterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot chooses between adding the tree to root now and only borrowing root's
        // layout parameters.
        return ViewDataBinding.<ActivityFlutterHomeBinding>inflateInternal(inflater, R.layout.activity_flutter_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFlutterHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form that delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFlutterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityFlutterHomeBinding>inflateInternal(inflater, R.layout.activity_flutter_home, null, false, component);
    }

    public static ActivityFlutterHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFlutterHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for the root view of an inflated activity_flutter_home layout, because the
        // result is cast.
        return (ActivityFlutterHomeBinding)bind(component, view, R.layout.activity_flutter_home);
    }
}
