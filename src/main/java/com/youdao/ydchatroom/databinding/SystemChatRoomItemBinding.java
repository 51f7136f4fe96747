/*
 * Base binding for the system_chat_room_item layout, holding its single id'd TextView. Callers get
 * one either by inflating the layout or by binding a view that is already inflated. Each
 * non-deprecated entry point passes DataBindingUtil's default component to its deprecated
 * overload, which calls ViewDataBinding with the layout id. SystemChatRoomItemBindingImpl supplies
 * the view lookup and the empty binding pass.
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
 * Data-binding base for system_chat_room_item; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class SystemChatRoomItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's view table.
   */
  @NonNull
  public final TextView tvSysMsg;

  /**
   * Only subclasses construct this. The view arrives already found, so the field is final.
   */
  protected SystemChatRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSysMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSysMsg = tvSysMsg;
  }

  @NonNull
  public static SystemChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes straight to the inflater; with a null root, the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class inflateInternal builds.
    return ViewDataBinding.<SystemChatRoomItemBinding>inflateInternal(inflater, R.layout.system_chat_room_item, root, attachToRoot, component);
  }

  @NonNull
  public static SystemChatRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and without layout
    // params from a parent.
    return ViewDataBinding.<SystemChatRoomItemBinding>inflateInternal(inflater, R.layout.system_chat_room_item, null, false, component);
  }

  @NonNull
  public static SystemChatRoomItemBinding bind(@NonNull View view) {
    // Use this for a view that was inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemChatRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a system_chat_room_item view and casts it to this type.
    return (SystemChatRoomItemBinding)bind(component, view, R.layout.system_chat_room_item);
  }
}
