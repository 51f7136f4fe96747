/*
 * Abstract base of the binding for adapter_download_manager_child. It holds the three views found
 * by id and offers static factories. Every inflate overload ends in inflateInternal with that
 * layout, and the two-argument forms use a null parent and do not attach. bind looks up the
 * binding for an existing view. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;

/**
 * Lesson row of the manage list: a check box with the lesson title, its size and a separator.
 */
public abstract class AdapterDownloadManagerChildBinding extends ViewDataBinding {
    @NonNull
    public final View gap;

    @NonNull
    public final CheckedTextView radio;

    @NonNull
    public final TextView size;

    /**
     * _localFieldCount is the number of observed fields the concrete binding tracks, and it is
     * handed straight to ViewDataBinding.
     */
    protected AdapterDownloadManagerChildBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View gap, CheckedTextView radio, TextView size) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gap = gap;
        this.radio = radio;
        this.size = size;
    }

    @NonNull
    public static AdapterDownloadManagerChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadManagerChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is still used to create the row's layout params, but
        // the row is not added to it.
        return ViewDataBinding.<AdapterDownloadManagerChildBinding>inflateInternal(inflater, R.layout.adapter_download_manager_child, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterDownloadManagerChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadManagerChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the row root's layout attributes are not turned into layout params
        // until it is added somewhere.
        return ViewDataBinding.<AdapterDownloadManagerChildBinding>inflateInternal(inflater, R.layout.adapter_download_manager_child, null, false, component);
    }

    public static AdapterDownloadManagerChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDownloadManagerChildBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from adapter_download_manager_child, because the binding is resolved by
        // that layout id.
        return (AdapterDownloadManagerChildBinding)bind(component, view, R.layout.adapter_download_manager_child);
    }
}
