/*
 * Exposes the enter-room dialog's background view, enter button, phone-number EditText and close
 * icon as public final fields set once by the constructor. The static inflate overloads inflate
 * R.layout.dialog_enter_room, and bind wraps a view that already exists. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_enter_room; each field is the view with the matching id.
 */
public abstract class DialogEnterRoomBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final TextView btnEnterRoom;

  /**
   * A plain EditText with no two-way binding here, so callers read its text directly from this
   * field.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  /**
   * _localFieldCount tells the base how many observed objects to track. The subclass passes 0.
   */
  protected DialogEnterRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg,
      TextView btnEnterRoom,
      EditText etPhoneNumber,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnEnterRoom = btnEnterRoom;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_enter_room and returns the binding created for the new view.
    return ViewDataBinding.<DialogEnterRoomBinding>inflateInternal(inflater, R.layout.dialog_enter_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEnterRoomBinding>inflateInternal(inflater, R.layout.dialog_enter_room, null, false, component);
  }

  public static DialogEnterRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnterRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_enter_room for this cast to succeed.
    return (DialogEnterRoomBinding)bind(component, view, R.layout.dialog_enter_room);
  }
}
