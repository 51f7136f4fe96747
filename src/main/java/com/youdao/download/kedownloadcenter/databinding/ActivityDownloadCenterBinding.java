/*
 * Wraps the activity_download_center layout in a typed binding whose only named view is the
 * container FrameLayout. The static inflate overloads build the view tree from that layout and
 * bind it, while the bind overloads attach a binding to a tree that already exists. Overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated forms
 * that take one.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;

public abstract class ActivityDownloadCenterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected ActivityDownloadCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadCenterBinding>inflateInternal(inflater, R.layout.activity_download_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadCenterBinding>inflateInternal(inflater, R.layout.activity_download_center, null, false, component);
    }

    public static ActivityDownloadCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDownloadCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_download_center tree, since the layout id
        // passed here selects the binding class that is returned and cast.
        return (ActivityDownloadCenterBinding)bind(component, view, R.layout.activity_download_center);
    }
}
