/*
 * Wraps the adapter_download_item layout in a typed binding with thirteen named views and two
 * bindable variables: a BanXueDownload course and a Boolean isDownloading. The getters read the
 * protected fields directly, while the setters are abstract and are supplied by the concrete
 * binding. As in the other bindings, the inflate overloads build and bind the tree from the
 * layout, and the bind overloads wrap an existing tree.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.keuirepos.layout.SwipeMenuLayout;

public abstract class AdapterDownloadItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final ImageView courseIcon;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final TextView downloadSubtitle;

    /**
     * gap is a LinearLayout, unlike gapLong and gapShort, which are typed as plain Views.
     */
    @NonNull
    public final LinearLayout gap;

    @NonNull
    public final View gapLong;

    @NonNull
    public final View gapShort;

    @NonNull
    public final TextView readMore;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final SwipeMenuLayout swipeMenu;

    @NonNull
    public final TextView tvBtnPlay;

    @NonNull
    public final TextView tvExpire;

    protected AdapterDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnDelete, ImageView courseIcon, ProgressBar downloadProgress,
            TextView downloadSubtitle, LinearLayout gap, View gapLong, View gapShort,
            TextView readMore, RelativeLayout relative, TextView sizeText, SwipeMenuLayout swipeMenu,
            TextView tvBtnPlay, TextView tvExpire) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.courseIcon = courseIcon;
        this.downloadProgress = downloadProgress;
        this.downloadSubtitle = downloadSubtitle;
        this.gap = gap;
        this.gapLong = gapLong;
        this.gapShort = gapShort;
        this.readMore = readMore;
        this.relative = relative;
        this.sizeText = sizeText;
        this.swipeMenu = swipeMenu;
        this.tvBtnPlay = tvBtnPlay;
        this.tvExpire = tvExpire;
    }

    /**
     * Abstract, so the concrete binding decides what storing a course does; a null course is
     * allowed.
     */
    public abstract void setCourse(@Nullable BanXueDownload course);

    @Nullable
    public BanXueDownload getCourse() {
        // Returns the field as the last setCourse left it, or null if no course was ever set; no
        // copy is made.
        return mCourse;
    }

    public abstract void setIsDownloading(@Nullable Boolean isDownloading);

    @Nullable
    public Boolean getIsDownloading() {
        // A boxed Boolean, so null is a third state besides true and false; callers that unbox it
        // must check for null first.
        return mIsDownloading;
    }

    @Bindable
    @Nullable
    protected BanXueDownload mCourse;
    @Bindable
    @Nullable
    protected Boolean mIsDownloading;

    @NonNull
    public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters and the caller attaches the returned view.
        return ViewDataBinding.<AdapterDownloadItemBinding>inflateInternal(inflater, R.layout.adapter_download_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AdapterDownloadItemBinding>inflateInternal(inflater, R.layout.adapter_download_item, null, false, component);
    }

    public static AdapterDownloadItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from adapter_download_item, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterDownloadItemBinding)bind(component, view, R.layout.adapter_download_item);
    }
}
