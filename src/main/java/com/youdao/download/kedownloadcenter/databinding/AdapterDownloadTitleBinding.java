/*
 * Abstract binding of the download list's group title row, giving adapters its title TextView.
 * Every inflate overload ends in inflateInternal with R.layout.adapter_download_title. Those
 * without a component pass DataBindingUtil's default component. The two-argument forms inflate
 * with no parent and do not attach. bind wraps a view already inflated from that layout and casts
 * what the component-aware bind returns.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;

/**
 * Group title row of the download list.
 */
public abstract class AdapterDownloadTitleBinding extends ViewDataBinding {
    /**
     * Filled by the concrete binding from the view with id tv_title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The concrete binding passes 0 as _localFieldCount, since the row observes no fields.
     */
    protected AdapterDownloadTitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AdapterDownloadTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false lets the parent supply layout params without the
        // row being added to it.
        return ViewDataBinding.<AdapterDownloadTitleBinding>inflateInternal(inflater, R.layout.adapter_download_title, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterDownloadTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the row's root gets no layout params from a container until it is added
        // somewhere.
        return ViewDataBinding.<AdapterDownloadTitleBinding>inflateInternal(inflater, R.layout.adapter_download_title, null, false, component);
    }

    public static AdapterDownloadTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDownloadTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an adapter_download_title layout; the result is cast to this
        // type.
        return (AdapterDownloadTitleBinding)bind(component, view, R.layout.adapter_download_title);
    }
}
