/*
 * Exposes the Xiangqi room options layout's root ConstraintLayout and its two RecyclerViews as
 * public final fields set once by the constructor. It can be inflated on its own through inflate
 * or bind, or used as the included child held in the create-room dialog's chessXiangqiLayout
 * field. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_create_xiangqi_room_content; each field is the view with the matching id.
 */
public abstract class DialogCreateXiangqiRoomContentBinding extends ViewDataBinding {
  /**
   * Root of this layout, which the subclass takes from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout chessXiangqiLayout;

  @NonNull
  public final RecyclerView rvPiecesTypeOption;

  @NonNull
  public final RecyclerView rvTimeOptions;

  /**
   * The parameter order is fixed by the subclass's super call, which passes slot 2 as
   * rvPiecesTypeOption and slot 1 as rvTimeOptions.
   */
  protected DialogCreateXiangqiRoomContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chessXiangqiLayout,
      RecyclerView rvPiecesTypeOption,
      RecyclerView rvTimeOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chessXiangqiLayout = chessXiangqiLayout;
    this.rvPiecesTypeOption = rvPiecesTypeOption;
    this.rvTimeOptions = rvTimeOptions;
  }

  @NonNull
  public static DialogCreateXiangqiRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateXiangqiRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_create_xiangqi_room_content under root and returns the
    // binding made for it. When attachToRoot is false, the new view is not added to root.
    return ViewDataBinding.<DialogCreateXiangqiRoomContentBinding>inflateInternal(inflater, R.layout.dialog_create_xiangqi_room_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateXiangqiRoomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateXiangqiRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root has no parent and is not attached anywhere.
    return ViewDataBinding.<DialogCreateXiangqiRoomContentBinding>inflateInternal(inflater, R.layout.dialog_create_xiangqi_room_content, null, false, component);
  }

  public static DialogCreateXiangqiRoomContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateXiangqiRoomContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only if the view came from this
    // layout.
    return (DialogCreateXiangqiRoomContentBinding)bind(component, view, R.layout.dialog_create_xiangqi_room_content);
  }
}
