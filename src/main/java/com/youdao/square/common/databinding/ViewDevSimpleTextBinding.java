/*
 * Typed view holder for the view_dev_simple_text layout. It exposes two AppCompatTextView fields,
 * tvTitle and tvDetail, and declares no layout variables. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id. Overloads without a
 * component argument pass DataBindingUtil's default component. The constructor is protected, so a
 * subclass has to supply both views.
 */
package com.youdao.square.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.R;

public abstract class ViewDevSimpleTextBinding extends ViewDataBinding {
    /**
     * Both text views are set once in the constructor and never reassigned.
     */
    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * tvDetail comes before tvTitle, so a subclass must pass them in that order.
     */
    protected ViewDevSimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvDetail, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params, and the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static ViewDevSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. The three-argument inflate forwards
     * here.
     */
    @NonNull
    @Deprecated
    public static ViewDevSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevSimpleTextBinding>inflateInternal(inflater, R.layout.view_dev_simple_text, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ViewDevSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a component and always passes a null parent with attachToRoot
     * false.
     */
    @NonNull
    @Deprecated
    public static ViewDevSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevSimpleTextBinding>inflateInternal(inflater, R.layout.view_dev_simple_text, null, false, component);
    }

    /**
     * Binds a view already inflated from view_dev_simple_text rather than creating a new tree.
     */
    @NonNull
    public static ViewDevSimpleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that casts the library's generic binding to this type.
     */
    @NonNull
    @Deprecated
    public static ViewDevSimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDevSimpleTextBinding)bind(component, view, R.layout.view_dev_simple_text);
    }
}
