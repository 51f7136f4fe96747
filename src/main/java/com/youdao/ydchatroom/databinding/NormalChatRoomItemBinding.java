/*
 * Gives typed access to the normal_chat_room_item layout: an ImageView, a FrameLayout and two
 * TextViews, all fixed at construction. The binding is obtained by inflating the layout or by
 * binding an existing root view. Overloads without a component fetch DataBindingUtil's default one
 * and forward to deprecated overloads that take it, where ViewDataBinding inflates or binds using
 * this layout's id and the result is typed as this class.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for normal_chat_room_item; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class NormalChatRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserBadge;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvLabel;

  /**
   * Stores the views passed in, in the order image, FrameLayout, message text, label text; nothing
   * here looks them up.
   */
  protected NormalChatRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserBadge, FrameLayout rlRoot, TextView tvChatMsg, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserBadge = ivUserBadge;
    this.rlRoot = rlRoot;
    this.tvChatMsg = tvChatMsg;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static NormalChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<NormalChatRoomItemBinding>inflateInternal(inflater, R.layout.normal_chat_room_item, root, attachToRoot, component);
  }

  @NonNull
  public static NormalChatRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the item is inflated detached and without container layout parameters.
    return ViewDataBinding.<NormalChatRoomItemBinding>inflateInternal(inflater, R.layout.normal_chat_room_item, null, false, component);
  }

  @NonNull
  public static NormalChatRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalChatRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class that DataBindingUtil creates for the view; the cast
    // narrows it to this type.
    return (NormalChatRoomItemBinding)bind(component, view, R.layout.normal_chat_room_item);
  }
}
