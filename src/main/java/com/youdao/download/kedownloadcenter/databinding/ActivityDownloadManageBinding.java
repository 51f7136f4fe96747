/*
 * Wraps the activity_download_manage layout in a typed binding with eleven named views. They are a
 * YDToolBar, an ExpandableListView, a CheckedTextView, a RelativeLayout, two LinearLayouts, three
 * TextViews and two plain Views. Callers reach these views through the public fields instead of
 * looking them up by id. The inflate overloads build and bind the tree from the layout, the bind
 * overloads wrap an existing tree, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.youdao.download.kedownloadcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.R;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class ActivityDownloadManageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bottomGroup;

    @NonNull
    public final CheckedTextView ctSelectAll;

    @NonNull
    public final LinearLayout empty;

    /**
     * gap and gapTop are typed only as View, so without a cast only View methods such as
     * setVisibility apply.
     */
    @NonNull
    public final View gap;

    @NonNull
    public final View gapTop;

    @NonNull
    public final ExpandableListView list;

    @NonNull
    public final LinearLayout selectAll;

    @NonNull
    public final YDToolBar toolbar;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvGoMyCourse;

    @NonNull
    public final TextView tvNoContent;

    /**
     * The concrete binding supplies each view from its slot in the bindings array, in the
     * alphabetical order of these parameters rather than in slot order. For example, bottomGroup
     * comes from slot 2 and ctSelectAll from slot 6.
     */
    protected ActivityDownloadManageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout bottomGroup, CheckedTextView ctSelectAll,
            LinearLayout empty, View gap, View gapTop, ExpandableListView list,
            LinearLayout selectAll, YDToolBar toolbar, TextView tvDelete, TextView tvGoMyCourse,
            TextView tvNoContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGroup = bottomGroup;
        this.ctSelectAll = ctSelectAll;
        this.empty = empty;
        this.gap = gap;
        this.gapTop = gapTop;
        this.list = list;
        this.selectAll = selectAll;
        this.toolbar = toolbar;
        this.tvDelete = tvDelete;
        this.tvGoMyCourse = tvGoMyCourse;
        this.tvNoContent = tvNoContent;
    }

    @NonNull
    public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, only layout
        // parameters are taken from root.
        return ViewDataBinding.<ActivityDownloadManageBinding>inflateInternal(inflater, R.layout.activity_download_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadManageBinding>inflateInternal(inflater, R.layout.activity_download_manage, null, false, component);
    }

    public static ActivityDownloadManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDownloadManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing activity_download_manage tree; the layout id passed
        // here selects the class that the result is cast to.
        return (ActivityDownloadManageBinding)bind(component, view, R.layout.activity_download_manage);
    }
}
