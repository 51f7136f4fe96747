/*
 * Abstract binding for the adapter_task_billboard row that exposes the avatar image, the content
 * container, the day, name, number and score texts, and a thin divider. The inflate overloads
 * create the layout and wrap it, and bind wraps an existing view. Overloads without a component
 * forward to their component-taking versions with DataBindingUtil.getDefaultComponent().
 * AdapterTaskBillboardBindingImpl looks up the views and passes them to the constructor.
 */
package com.youdao.ydimtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydimtask.R;

public abstract class AdapterTaskBillboardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    /**
     * In AdapterTaskBillboardBindingImpl this is slot 0, the layout root, so the content field is
     * also the row's root view.
     */
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final TextView day;
    @NonNull
    public final View dividerThin;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView score;

    /**
     * The parameter order here fixes which binding slot the subclass must pass into each field.
     */
    protected AdapterTaskBillboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, RelativeLayout content, TextView day, View dividerThin, TextView name, TextView number,
        TextView score) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.day = day;
        this.dividerThin = dividerThin;
        this.name = name;
        this.number = number;
        this.score = score;
    }

    @NonNull
    public static AdapterTaskBillboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTaskBillboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's root and attachToRoot through to inflateInternal.
        return ViewDataBinding.<AdapterTaskBillboardBinding>inflateInternal(inflater, R.layout.adapter_task_billboard, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterTaskBillboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTaskBillboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller must attach the returned root, for
        // example when a list adapter adds the row.
        return ViewDataBinding.<AdapterTaskBillboardBinding>inflateInternal(inflater, R.layout.adapter_task_billboard, null, false, component);
    }

    public static AdapterTaskBillboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTaskBillboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from adapter_task_billboard, whose layout id
        // selects this binding class.
        return (AdapterTaskBillboardBinding)bind(component, view, R.layout.adapter_task_billboard);
    }
}
