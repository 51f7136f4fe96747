/*
 * Typed view holder for the view_dev_radio_group layout. It exposes a RadioGroup and two TextViews
 * as final fields and has no layout variables. The static factories call
 * ViewDataBinding.inflateInternal or bind with this layout id. When no component is given, they
 * use DataBindingUtil's default. ViewDevRadioGroupBindingImpl passes the mapped views into the
 * protected constructor.
 */
package com.youdao.square.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.R;

public abstract class ViewDevRadioGroupBinding extends ViewDataBinding {
    /**
     * The RadioGroup as declared in the layout. Its individual buttons are not fields of this
     * class.
     */
    @NonNull
    public final RadioGroup rgSelector;

    @NonNull
    public final TextView tvSetUrl;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters come in the order rgSelector, tvSetUrl, tvTitle, while the subclass numbers the
     * slots title 1, selector 2, set-url 3. The subclass's casts reconcile the two orders.
     */
    protected ViewDevRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioGroup rgSelector, TextView tvSetUrl, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rgSelector = rgSelector;
        this.tvSetUrl = tvSetUrl;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, the returned root is not yet inside the parent and the caller must
     * add it.
     */
    @NonNull
    public static ViewDevRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. The three-argument inflate forwards
     * here.
     */
    @NonNull
    @Deprecated
    public static ViewDevRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevRadioGroupBinding>inflateInternal(inflater, R.layout.view_dev_radio_group, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent at all.
     */
    @NonNull
    public static ViewDevRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a component and always uses a null parent with attachToRoot
     * false.
     */
    @NonNull
    @Deprecated
    public static ViewDevRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevRadioGroupBinding>inflateInternal(inflater, R.layout.view_dev_radio_group, null, false, component);
    }

    /**
     * Builds the binding for a view already inflated from this layout.
     */
    @NonNull
    public static ViewDevRadioGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that casts the library's generic binding to this type.
     */
    @NonNull
    @Deprecated
    public static ViewDevRadioGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDevRadioGroupBinding)bind(component, view, R.layout.view_dev_radio_group);
    }
}
