/*
 * Exposes the views of ke_header_message: a RelativeLayout container, an icon and an arrow image,
 * and the content and tip text views. Callers obtain an instance either by inflating the layout
 * through ViewDataBinding.inflateInternal or by wrapping an existing tree with
 * ViewDataBinding.bind, both keyed by the same layout id. The overloads without a component
 * argument supply DataBindingUtil's default component. The fields are final and are set once by
 * the subclass constructor.
 */
package com.youdao.keuirepos.databinding;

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

import com.youdao.keuirepos.R;

public abstract class KeHeaderMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessageArrow;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final RelativeLayout rlMessageContainer;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTip;

  /**
   * Takes the views already resolved by KeHeaderMessageBindingImpl, which passes the root
   * container as rlMessageContainer, and keeps them for the binding's lifetime.
   */
  protected KeHeaderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessageArrow, ImageView ivMessageIcon, RelativeLayout rlMessageContainer,
      TextView tvMessageContent, TextView tvMessageTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageArrow = ivMessageArrow;
    this.ivMessageIcon = ivMessageIcon;
    this.rlMessageContainer = rlMessageContainer;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTip = tvMessageTip;
  }

  @NonNull
  public static KeHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from ke_header_message; root, when given, lends layout parameters, and
    // attachToRoot decides whether the root view is added to it.
    return ViewDataBinding.<KeHeaderMessageBinding>inflateInternal(inflater, R.layout.ke_header_message, root, attachToRoot, component);
  }

  @NonNull
  public static KeHeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view has no container parameters yet.
    return ViewDataBinding.<KeHeaderMessageBinding>inflateInternal(inflater, R.layout.ke_header_message, null, false, component);
  }

  public static KeHeaderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeHeaderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from ke_header_message, because that id selects the
    // binding class.
    return (KeHeaderMessageBinding)bind(component, view, R.layout.ke_header_message);
  }
}
