/*
 * Abstract binding for the activity_task layout that exposes its tab strip, toolbar and view pager
 * as final non-null fields. The static inflate overloads create the layout and wrap it, and bind
 * wraps a view that already exists. The overloads without a component forward to those that take
 * one, passing DataBindingUtil.getDefaultComponent(). ActivityTaskBindingImpl finds the views and
 * hands them to the constructor.
 */
package com.youdao.ydimtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youdao.ydimtask.R;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class ActivityTaskBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout slidingTabs;
    @NonNull
    public final YDToolBar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes views that the subclass has already looked up; _localFieldCount is passed on to
     * ViewDataBinding unchanged.
     */
    protected ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout slidingTabs, YDToolBar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot arguments are passed through to inflateInternal, together with
        // the activity_task layout id.
        return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere and the caller must add it.
        return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false, component);
    }

    public static ActivityTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_task, because the layout
        // id passed here selects the binding class.
        return (ActivityTaskBinding)bind(component, view, R.layout.activity_task);
    }
}
