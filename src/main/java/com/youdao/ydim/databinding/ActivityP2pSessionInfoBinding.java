/*
 * Abstract data-binding holder for the activity_p2p_session_info layout, exposing a toolbar view
 * and three bindings of included divider-item layouts as final fields. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by that layout id, and the overloads without a
 * component argument pass DataBindingUtil's default component. Field values arrive through the
 * protected constructor, which ActivityP2pSessionInfoBindingImpl calls.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class ActivityP2pSessionInfoBinding extends ViewDataBinding {

    @NonNull
    public final NimAdvancedTeamInfoDividerItemBinding clearHistory;

    @NonNull
    public final NimAdvancedTeamInfoDividerItemBinding messageNotification;

    @NonNull
    public final NimAdvancedTeamInfoDividerItemBinding sticky;

    @NonNull
    public final YDToolBar toolbar;

    /**
     * _localFieldCount is the number of observed slots the base class tracks; the subclass passes
     * 3, one per included binding.
     */
    protected ActivityP2pSessionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            NimAdvancedTeamInfoDividerItemBinding clearHistory,
                                            NimAdvancedTeamInfoDividerItemBinding messageNotification,
                                            NimAdvancedTeamInfoDividerItemBinding sticky,
                                            YDToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearHistory = clearHistory;
        // Registering each included binding as contained links it to this binding, so a rebind it
        // requests is carried up to the parent; the toolbar is a plain view and is not registered.
        setContainedBinding(this.clearHistory);
        this.messageNotification = messageNotification;
        setContainedBinding(this.messageNotification);
        this.sticky = sticky;
        setContainedBinding(this.sticky);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityP2pSessionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityP2pSessionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityP2pSessionInfoBinding>inflateInternal(inflater, R.layout.activity_p2p_session_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityP2pSessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityP2pSessionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return ViewDataBinding.<ActivityP2pSessionInfoBinding>inflateInternal(inflater, R.layout.activity_p2p_session_info, null, false, component);
    }


    public static ActivityP2pSessionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityP2pSessionInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view was built from
        // activity_p2p_session_info.
        return (ActivityP2pSessionInfoBinding)bind(component, view, R.layout.activity_p2p_session_info);
    }
}
