/*
 * Wraps the activity_download_list_1 layout in a typed binding that holds its RecyclerView list
 * and YDToolBar toolbar. The inflate overloads build the tree from that layout and bind it, while
 * the bind overloads wrap a tree that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated forms that take one.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.download.kedownloadcenter.R;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class ActivityDownloadList1Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final YDToolBar toolbar;

    /**
     * The parameter order is list, then toolbar; the concrete binding passes the views from array
     * slots 2 and 1 in that order.
     */
    protected ActivityDownloadList1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, YDToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDownloadList1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadList1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picked here decides which concrete binding the inflation returns. With
        // attachToRoot true the tree is added to root; with false, root is used only for layout
        // parameters.
        return ViewDataBinding.<ActivityDownloadList1Binding>inflateInternal(inflater, R.layout.activity_download_list_1, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadList1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadList1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no parent and takes no layout
        // parameters from one.
        return ViewDataBinding.<ActivityDownloadList1Binding>inflateInternal(inflater, R.layout.activity_download_list_1, null, false, component);
    }

    public static ActivityDownloadList1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDownloadList1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDownloadList1Binding)bind(component, view, R.layout.activity_download_list_1);
    }
}
