/*
 * Binds the friend-search item layout, which pairs a title TextView with a nested friend item. The
 * nested item is exposed as its own AdapterFriendItemBinding rather than as a view, so callers
 * reach its inner views through layoutFriendItem. Static factories either inflate
 * R.layout.adapter_friend_search or wrap an existing view of it, and each ends in a
 * ViewDataBinding helper.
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
 * Binding for R.layout.adapter_friend_search; each field is the view with the matching id.
 */
public abstract class AdapterFriendSearchBinding extends ViewDataBinding {
  /**
   * A child binding, not a View. Its root sits inside this layout's tree, and its fields give the
   * friend item's views.
   */
  @NonNull
  public final AdapterFriendItemBinding layoutFriendItem;

  @NonNull
  public final TextView tvTitle;

  protected AdapterFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdapterFriendItemBinding layoutFriendItem,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFriendItem = layoutFriendItem;
    this.tvTitle = tvTitle;
  }

  /**
   * root gives layout parameters, and attachToRoot also adds the view to root. The default
   * component is used.
   */
  @NonNull
  public static AdapterFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendSearchBinding>inflateInternal(inflater, R.layout.adapter_friend_search, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and the default component.
   */
  @NonNull
  public static AdapterFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendSearchBinding>inflateInternal(inflater, R.layout.adapter_friend_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The nested friend item binding is built as
   * part of the same step.
   */
  public static AdapterFriendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFriendSearchBinding)bind(component, view, R.layout.adapter_friend_search);
  }
}
