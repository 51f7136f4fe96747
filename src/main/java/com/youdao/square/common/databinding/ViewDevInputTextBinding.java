/*
 * Typed view holder for the view_dev_input_text layout. It exposes the btnConfirm Button and the
 * llInput LinearLayout as final fields and declares no layout variables. Every static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id. Overloads
 * without a component argument forward DataBindingUtil's default component.
 * ViewDevInputTextBindingImpl supplies the two views to the protected constructor from the
 * inflated tree.
 */
package com.youdao.square.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.R;

public abstract class ViewDevInputTextBinding extends ViewDataBinding {
    /**
     * Both fields are set once from mapped view slots in the constructor and never change
     * afterwards.
     */
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final LinearLayout llInput;

    /**
     * Parameter order is btnConfirm then llInput, which is the reverse of their slot numbers in
     * the subclass.
     */
    protected ViewDevInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm, LinearLayout llInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.llInput = llInput;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params, and the caller must add
     * getRoot() itself.
     */
    @NonNull
    public static ViewDevInputTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. The three-argument inflate forwards
     * here.
     */
    @NonNull
    @Deprecated
    public static ViewDevInputTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevInputTextBinding>inflateInternal(inflater, R.layout.view_dev_input_text, root, attachToRoot, component);
    }

    /**
     * Creates the tree with no parent and no attachment.
     */
    @NonNull
    public static ViewDevInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a component and always passes a null parent with attachToRoot
     * false.
     */
    @NonNull
    @Deprecated
    public static ViewDevInputTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDevInputTextBinding>inflateInternal(inflater, R.layout.view_dev_input_text, null, false, component);
    }

    /**
     * Binds a view already inflated from view_dev_input_text instead of creating a new one.
     */
    @NonNull
    public static ViewDevInputTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that casts the library's generic result to this type.
     */
    @NonNull
    @Deprecated
    public static ViewDevInputTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDevInputTextBinding)bind(component, view, R.layout.view_dev_input_text);
    }
}
