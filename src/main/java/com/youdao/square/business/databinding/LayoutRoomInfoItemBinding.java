/*
 * Exposes the three views of layout_room_info_item (a description text, a value text and a bottom
 * line view) as typed fields. Static factories either inflate the layout or wrap a root that is
 * already inflated. All overloads end in ViewDataBinding helpers keyed by
 * R.layout.layout_room_info_item, and the library supplies the concrete binding that fills the
 * fields.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

/**
 * Binding for the views inflated from
 * layout_room_info_item.xml
 */
public abstract class LayoutRoomInfoItemBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only generic properties such as visibility are reachable without a
     * cast.
     */
    public final View bottomDottedLine;
    public final TextView tvInfoDesc;
    public final TextView tvInfoValue;

    /**
     * Subclass-only. tvInfoDesc and tvInfoValue share a type, so swapping them in a call would
     * compile but exchange the two labels.
     */
    protected LayoutRoomInfoItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View bottomDottedLine, final TextView tvInfoDesc, final TextView tvInfoValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDottedLine = bottomDottedLine;
        this.tvInfoDesc = tvInfoDesc;
        this.tvInfoValue = tvInfoValue;
    }

    /**
     * Inflates with the default binding component. attachToRoot decides whether the new views join
     * root or root merely supplies layout parameters.
     */
    @NonNull
    public static LayoutRoomInfoItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form; the newer overloads pass DataBindingUtil.getDefaultComponent()
     * instead.
     */
    @Deprecated
    @NonNull
    public static LayoutRoomInfoItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (LayoutRoomInfoItemBinding) ViewDataBinding.<LayoutRoomInfoItemBinding>inflateInternal(inflater, R.layout.layout_room_info_item, root, attachToRoot, component);
    }

    /**
     * Parentless inflate, so the root has no layout parameters until it is added somewhere.
     */
    @NonNull
    public static LayoutRoomInfoItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRoomInfoItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (LayoutRoomInfoItemBinding) ViewDataBinding.<LayoutRoomInfoItemBinding>inflateInternal(inflater, R.layout.layout_room_info_item, null, false, component);
    }

    /**
     * Binds an existing root of this layout instead of inflating a new one.
     */
    public static LayoutRoomInfoItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id, so the view should be this
     * layout's root.
     */
    @Deprecated
    public static LayoutRoomInfoItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (LayoutRoomInfoItemBinding) bind(component, view, R.layout.layout_room_info_item);
    }
}
