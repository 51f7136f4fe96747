/*
 * Holds the create-room dialog's views and its two included option layouts as public final fields
 * that the constructor fills once. Callers get an instance through the static inflate overloads,
 * which inflate R.layout.dialog_create_room, or through bind, which wraps a view already inflated
 * from that layout. The overloads without a component supply DataBindingUtil's default component
 * and delegate to the deprecated ones that do the work.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_create_room; each field is the view with the matching id.
 */
public abstract class DialogCreateRoomBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final TextView btnCreateRoom;

  /**
   * This is the child binding for the included Xiangqi options layout, not a plain view, so its
   * own fields reach the inner option lists.
   */
  @NonNull
  public final DialogCreateXiangqiRoomContentBinding chessXiangqiLayout;

  /**
   * This is the child binding for the included Go options layout. It is created in the same
   * mapBindings pass as the outer views and placed in slot 1 of that array.
   */
  @NonNull
  public final DialogCreateGoRoomContentBinding goLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCreateRoom;

  @NonNull
  public final ImageView ivSetRules;

  /**
   * Only stores what it is given. The subclass chooses which mapped slot feeds each parameter and
   * how many observed fields the base tracks.
   */
  protected DialogCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg,
      TextView btnCreateRoom,
      DialogCreateXiangqiRoomContentBinding chessXiangqiLayout,
      DialogCreateGoRoomContentBinding goLayout,
      ImageView ivClose,
      ImageView ivCreateRoom,
      ImageView ivSetRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnCreateRoom = btnCreateRoom;
    this.chessXiangqiLayout = chessXiangqiLayout;
    this.goLayout = goLayout;
    this.ivClose = ivClose;
    this.ivCreateRoom = ivCreateRoom;
    this.ivSetRules = ivSetRules;
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateRoomBinding>inflateInternal(inflater, R.layout.dialog_create_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and no parent layout params
    // are generated for it.
    return ViewDataBinding.<DialogCreateRoomBinding>inflateInternal(inflater, R.layout.dialog_create_room, null, false, component);
  }

  public static DialogCreateRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_create_room, since the lookup is
    // keyed by that layout id.
    return (DialogCreateRoomBinding)bind(component, view, R.layout.dialog_create_room);
  }
}
