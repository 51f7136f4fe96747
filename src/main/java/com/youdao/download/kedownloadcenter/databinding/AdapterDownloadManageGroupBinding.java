/*
 * Wraps the adapter_download_manage_group layout in a typed binding whose only named view is the
 * CheckedTextView radio. The inflate overloads build and bind the tree from that layout, and the
 * bind overloads wrap an existing tree. Overloads without a component use DataBindingUtil's
 * default.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;

public abstract class AdapterDownloadManageGroupBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView radio;

    protected AdapterDownloadManageGroupBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckedTextView radio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
    }

    @NonNull
    public static AdapterDownloadManageGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadManageGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, only layout parameters are
        // taken from root and the caller must attach the returned view.
        return ViewDataBinding.<AdapterDownloadManageGroupBinding>inflateInternal(inflater, R.layout.adapter_download_manage_group, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterDownloadManageGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadManageGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AdapterDownloadManageGroupBinding>inflateInternal(inflater, R.layout.adapter_download_manage_group, null, false, component);
    }

    public static AdapterDownloadManageGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDownloadManageGroupBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from adapter_download_manage_group, since that layout id selects the
        // binding class the result is cast to.
        return (AdapterDownloadManageGroupBinding)bind(component, view, R.layout.adapter_download_manage_group);
    }
}
