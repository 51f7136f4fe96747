/*
 * Gives typed access to the item_vertical_system_chat_room layout, whose single id'd view is a
 * TextView. The static inflate and bind methods either create the layout or attach to an existing
 * root. Those without a component argument look up DataBindingUtil's default component and forward
 * to the deprecated forms, which pass this layout's id to ViewDataBinding.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Abstract holder for the layout's one TextView; the view is located elsewhere and passed to the
 * constructor.
 */
public abstract class ItemVerticalSystemChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSysMsg;

  protected ItemVerticalSystemChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSysMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSysMsg = tvSysMsg;
  }

  @NonNull
  public static ItemVerticalSystemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalSystemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalSystemChatRoomBinding>inflateInternal(inflater, R.layout.item_vertical_system_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalSystemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalSystemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemVerticalSystemChatRoomBinding>inflateInternal(inflater, R.layout.item_vertical_system_chat_room, null, false, component);
  }

  public static ItemVerticalSystemChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalSystemChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil create the right binding class for the view before the
    // cast.
    return (ItemVerticalSystemChatRoomBinding)bind(component, view, R.layout.item_vertical_system_chat_room);
  }
}
