/*
 * Gives typed access to the views of the dialog_select_phone_region layout. Each non-deprecated
 * inflate or bind overload fills in DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin inflates or binds through ViewDataBinding for that layout resource.
 * The result exposes the layout's one list view.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.R;

public abstract class DialogSelectPhoneRegionBinding extends ViewDataBinding {

    public final RecyclerView rvRegionList;

    /**
     * The concrete subclass passes views it has already looked up; _localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected DialogSelectPhoneRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRegionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRegionList = rvRegionList;
    }

    @NonNull
    public static DialogSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogSelectPhoneRegionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the caller must add the
        // returned root view itself.
        return ViewDataBinding.<DialogSelectPhoneRegionBinding>inflateInternal(inflater, R.layout.dialog_select_phone_region, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogSelectPhoneRegionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree is detached and gets no layout parameters from
        // a parent.
        return ViewDataBinding.<DialogSelectPhoneRegionBinding>inflateInternal(inflater, R.layout.dialog_select_phone_region, null, false, component);
    }

    @NonNull
    public static DialogSelectPhoneRegionBinding bind(@NonNull View view) {
        return DialogSelectPhoneRegionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectPhoneRegionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectPhoneRegionBinding)bind(component, view, R.layout.dialog_select_phone_region);
    }
}
