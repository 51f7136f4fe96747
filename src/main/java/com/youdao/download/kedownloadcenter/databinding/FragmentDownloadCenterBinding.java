/*
 * Abstract binding of the download center fragment layout. It gives the fragment typed, non-null
 * references to nine views, so the fragment needs no findViewById calls. The concrete subclass
 * finds the views and passes them to the protected constructor in alphabetical field order, which
 * it must match argument by argument. The inflate overloads lead to inflateInternal with
 * R.layout.fragment_download_center, using DataBindingUtil's default component when none is given.
 * bind wraps a view already inflated from that layout.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;
import com.youdao.ydtoolbar.YDToolBar;

/**
 * Binding for fragment_download_center: the video/article tabs, the storage bar and the grouped download list.
 */
public abstract class FragmentDownloadCenterBinding extends ViewDataBinding {
    @NonNull
    public final TextView article;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final ExpandableListView sizeOrderedList;

    @NonNull
    public final LinearLayout titleGroup;

    /**
     * YDToolBar comes from the ydtoolbar library; the implementation's cast throws if the layout
     * uses another class for this id.
     */
    @NonNull
    public final YDToolBar toolbar;

    @NonNull
    public final TextView tvGoMyCourse;

    @NonNull
    public final TextView tvStorageDetail;

    @NonNull
    public final TextView video;

    /**
     * A plain View, not a TextView, taken from the id view_storage_percent.
     */
    @NonNull
    public final View viewStoragePercent;

    /**
     * The argument order must equal the slots the implementation casts, e.g. article is slot 4 and
     * empty is slot 8. Swapping two views of the same type, such as two TextViews, would still
     * compile but would bind the wrong view.
     */
    protected FragmentDownloadCenterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView article, LinearLayout empty, ExpandableListView sizeOrderedList, LinearLayout titleGroup, YDToolBar toolbar, TextView tvGoMyCourse, TextView tvStorageDetail, TextView video, View viewStoragePercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.article = article;
        this.empty = empty;
        this.sizeOrderedList = sizeOrderedList;
        this.titleGroup = titleGroup;
        this.toolbar = toolbar;
        this.tvGoMyCourse = tvGoMyCourse;
        this.tvStorageDetail = tvStorageDetail;
        this.video = video;
        this.viewStoragePercent = viewStoragePercent;
    }

    @NonNull
    public static FragmentDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload; the four-argument form it calls is marked deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated layout is not
        // added to it.
        return ViewDataBinding.<FragmentDownloadCenterBinding>inflateInternal(inflater, R.layout.fragment_download_center, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadCenterBinding>inflateInternal(inflater, R.layout.fragment_download_center, null, false, component);
    }

    public static FragmentDownloadCenterBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_download_center, e.g. the fragment's own root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast without a check, so the layout behind view must be
        // fragment_download_center.
        return (FragmentDownloadCenterBinding)bind(component, view, R.layout.fragment_download_center);
    }
}
