/*
 * Gives typed access to the item_vertical_normal_chat_room layout: an ImageView and two TextViews,
 * set once by the constructor. Binding objects are produced by inflating the layout or by binding
 * a view already inflated from it. Each overload without a component fetches DataBindingUtil's
 * default one and forwards to a deprecated overload that takes it, where ViewDataBinding does the
 * inflating or binding for this layout id.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Abstract holder for the layout's three views with no variables; the views are found elsewhere
 * and passed to the constructor.
 */
public abstract class ItemVerticalNormalChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserBadge;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvLabel;

  protected ItemVerticalNormalChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserBadge,
      TextView tvChatMsg,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserBadge = ivUserBadge;
    this.tvChatMsg = tvChatMsg;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ItemVerticalNormalChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalNormalChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemVerticalNormalChatRoomBinding>inflateInternal(inflater, R.layout.item_vertical_normal_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalNormalChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalNormalChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalNormalChatRoomBinding>inflateInternal(inflater, R.layout.item_vertical_normal_chat_room, null, false, component);
  }

  public static ItemVerticalNormalChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalNormalChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to create for the view before the
    // cast.
    return (ItemVerticalNormalChatRoomBinding)bind(component, view, R.layout.item_vertical_normal_chat_room);
  }
}
