/*
 * Abstract data-binding holder for the file_download_activity layout, exposing ten views as final
 * fields: a Button, a ProgressBar, two LinearLayouts, three TextViews, two ImageViews and a
 * toolbar. The static inflate and bind overloads resolve through ViewDataBinding by that layout id
 * and fill in DataBindingUtil's default component when none is passed. A subclass supplies the
 * views through the protected constructor.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FileDownloadActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button downloadBtn;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final LinearLayout fileDetail;

    @NonNull
    public final TextView fileFrom;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout progressGroup;

    @NonNull
    public final ImageView statusButton;

    @NonNull
    public final YDToolBar toolbar;

    /**
     * Every argument is a plain view, so nothing is registered as a contained binding; arguments
     * must arrive in the declared order because several share a type and a swap would still
     * compile.
     */
    protected FileDownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button downloadBtn, ProgressBar downloadProgress, LinearLayout fileDetail,
                                          TextView fileFrom, TextView fileName, TextView fileSize, ImageView icon,
                                          LinearLayout progressGroup, ImageView statusButton, YDToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadBtn = downloadBtn;
        this.downloadProgress = downloadProgress;
        this.fileDetail = fileDetail;
        this.fileFrom = fileFrom;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.icon = icon;
        this.progressGroup = progressGroup;
        this.statusButton = statusButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FileDownloadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileDownloadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root without attaching only lends its layout parameters to the inflated root.
        return ViewDataBinding.<FileDownloadActivityBinding>inflateInternal(inflater, R.layout.file_download_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FileDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileDownloadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is unattached and has no parent layout
        // parameters.
        return ViewDataBinding.<FileDownloadActivityBinding>inflateInternal(inflater, R.layout.file_download_activity, null, false, component);
    }


    public static FileDownloadActivityBinding bind(@NonNull View view) {
        // Binds an existing view with the default component instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileDownloadActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be a root inflated from file_download_activity; the result is cast to
        // this type.
        return (FileDownloadActivityBinding)bind(component, view, R.layout.file_download_activity);
    }
}
