/*
 * Abstract binding for the adapter_task_billboard_head layout. It has the same avatar, content,
 * day, divider, name, number and score fields as the plain billboard row, plus a tip text view.
 * The inflate overloads create the layout and wrap it, and bind wraps an existing view. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to their
 * component-taking versions. Unlike the plain row, content here is a child view, and the root is a
 * separate LinearLayout held by AdapterTaskBillboardHeadBindingImpl.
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

public abstract class AdapterTaskBillboardHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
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
     * The only field not shared with the plain billboard row binding; it is mapped to slot 1 in
     * the subclass.
     */
    @NonNull
    public final TextView tip;

    /**
     * The parameter order fixes which binding slot the subclass must pass into each field, with
     * tip last.
     */
    protected AdapterTaskBillboardHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, RelativeLayout content, TextView day, View dividerThin, TextView name, TextView number,
        TextView score, TextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.day = day;
        this.dividerThin = dividerThin;
        this.name = name;
        this.number = number;
        this.score = score;
        this.tip = tip;
    }

    @NonNull
    public static AdapterTaskBillboardHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTaskBillboardHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's root and attachToRoot through to inflateInternal for the head
        // layout.
        return ViewDataBinding.<AdapterTaskBillboardHeadBinding>inflateInternal(inflater, R.layout.adapter_task_billboard_head, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterTaskBillboardHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTaskBillboardHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<AdapterTaskBillboardHeadBinding>inflateInternal(inflater, R.layout.adapter_task_billboard_head, null, false, component);
    }

    public static AdapterTaskBillboardHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTaskBillboardHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from adapter_task_billboard_head, since that
        // layout id selects this binding class.
        return (AdapterTaskBillboardHeadBinding)bind(component, view, R.layout.adapter_task_billboard_head);
    }
}
