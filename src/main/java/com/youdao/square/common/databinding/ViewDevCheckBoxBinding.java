/*
 * Typed view holder for the view_dev_check_box layout. It exposes five views that have ids as
 * final fields and holds one bindable variable, checkBox. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with this layout id. Overloads without a
 * component argument pass DataBindingUtil's default component. ViewDevCheckBoxBindingImpl is the
 * subclass here that pulls the views out of the inflated tree and implements setCheckBox.
 */
package com.youdao.square.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.R;
import com.youdao.square.common.setting.dev.view.KeInputText;
import com.youdao.square.common.setting.dev.view.KeRadioGroup;

public abstract class ViewDevCheckBoxBinding extends ViewDataBinding {
    /**
     * Each view field is set once from the mapped layout slots in the constructor and is never
     * reassigned. It stays the same object for the life of the binding.
     */
    @NonNull
    public final AppCompatCheckBox cbCheckBox;

    @NonNull
    public final KeInputText kitInputPart;

    @NonNull
    public final KeRadioGroup krgSelectorPart;

    @NonNull
    public final TextView tvContentPart;

    @NonNull
    public final TextView tvTitle;

    /**
     * Backing field for the layout variable written by setCheckBox and read by getCheckBox. It is
     * separate from cbCheckBox and stays null until a caller sets it.
     */
    @Bindable
    protected AppCompatCheckBox mCheckBox;

    protected ViewDevCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox cbCheckBox, KeInputText kitInputPart, KeRadioGroup krgSelectorPart,
            TextView tvContentPart, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheckBox = cbCheckBox;
        this.kitInputPart = kitInputPart;
        this.krgSelectorPart = krgSelectorPart;
        this.tvContentPart = tvContentPart;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this. Its setVariable also routes BR.check_box here.
     */
    public abstract void setCheckBox(@Nullable AppCompatCheckBox checkBox);

    @Nullable
    public AppCompatCheckBox getCheckBox() {
        return mCheckBox;
    }

    /**
     * Uses the default component. With attachToRoot false, the parent only supplies layout params,
     * and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ViewDevCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component. The three-argument inflate
     * forwards here.
     */
    @NonNull
    @Deprecated
    public static ViewDevCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevCheckBoxBinding>inflateInternal(inflater, R.layout.view_dev_check_box, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no container layout params until
     * it is added somewhere.
     */
    @NonNull
    public static ViewDevCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a component and always passes a null parent with attachToRoot
     * false.
     */
    @NonNull
    @Deprecated
    public static ViewDevCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevCheckBoxBinding>inflateInternal(inflater, R.layout.view_dev_check_box, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new tree. The layout id
     * passed along tells the library which binding to build.
     */
    @NonNull
    public static ViewDevCheckBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a component. It casts the library's generic binding to this
     * type.
     */
    @NonNull
    @Deprecated
    public static ViewDevCheckBoxBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDevCheckBoxBinding)bind(component, view, R.layout.view_dev_check_box);
    }
}
