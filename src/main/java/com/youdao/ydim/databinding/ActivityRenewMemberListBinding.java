/*
 * Abstract data-binding holder for the activity_renew_member_list layout, exposing a toolbar, a
 * RecyclerView, a BubbleScroller and a TextView as final fields. Its inflate and bind overloads
 * resolve through ViewDataBinding by that layout id, the ones without a component falling back to
 * DataBindingUtil's default. ActivityRenewMemberListBindingImpl supplies the views through the
 * protected constructor.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.scroll.BubbleScroller;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class ActivityRenewMemberListBinding extends ViewDataBinding {

    @NonNull
    public final BubbleScroller bubbleScroller;

    @NonNull
    public final RecyclerView renewList;

    @NonNull
    public final YDToolBar toolbar;

    @NonNull
    public final TextView tvEmpty;

    /**
     * None of the four fields is a nested binding, so none is registered as contained, and the
     * subclass passes 0 observed fields.
     */
    protected ActivityRenewMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             BubbleScroller bubbleScroller, RecyclerView renewList,
                                             YDToolBar toolbar, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleScroller = bubbleScroller;
        this.renewList = renewList;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static ActivityRenewMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout parameters for
        // the inflated tree.
        return ViewDataBinding.<ActivityRenewMemberListBinding>inflateInternal(inflater, R.layout.activity_renew_member_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRenewMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller attaches the returned root itself.
        return ViewDataBinding.<ActivityRenewMemberListBinding>inflateInternal(inflater, R.layout.activity_renew_member_list, null, false, component);
    }


    /**
     * Uses the default component, matching the inflate overloads that take no component.
     */
    public static ActivityRenewMemberListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRenewMemberListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be a root inflated from activity_renew_member_list.
        return (ActivityRenewMemberListBinding)bind(component, view, R.layout.activity_renew_member_list);
    }
}
