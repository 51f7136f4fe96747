/*
 * Declares typed references to the views of a room-creation content layout (a container, three
 * option lists and three text views) and the static ways to get its binding. inflate and bind
 * without a component supply DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which pass this layout id to ViewDataBinding to inflate or look up the binding. The
 * protected constructor stores the seven views a subclass provides, in alphabetical field order.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_create_go_room_content; each field is the view with the matching id.
 */
public abstract class DialogCreateGoRoomContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout goLayout;

  /**
   * Three separate RecyclerViews, so each option row can have its own adapter; none is set up
   * here.
   */
  @NonNull
  public final RecyclerView rvFirstGoOptions;

  @NonNull
  public final RecyclerView rvSecondGoOptions;

  @NonNull
  public final RecyclerView rvThirdGoOptions;

  @NonNull
  public final TextView tvAroundEmpty;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvThirdGoOptions;

  /**
   * Each view is stored as passed, so a subclass must supply all seven non-null and in this order.
   */
  protected DialogCreateGoRoomContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout goLayout,
      RecyclerView rvFirstGoOptions,
      RecyclerView rvSecondGoOptions,
      RecyclerView rvThirdGoOptions,
      TextView tvAroundEmpty,
      TextView tvCapture,
      TextView tvThirdGoOptions) {
    // The component, root and observed field count go to ViewDataBinding before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.goLayout = goLayout;
    this.rvFirstGoOptions = rvFirstGoOptions;
    this.rvSecondGoOptions = rvSecondGoOptions;
    this.rvThirdGoOptions = rvThirdGoOptions;
    this.tvAroundEmpty = tvAroundEmpty;
    this.tvCapture = tvCapture;
    this.tvThirdGoOptions = tvThirdGoOptions;
  }

  @NonNull
  public static DialogCreateGoRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateGoRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root, adds it to root only when attachToRoot
    // is true, and returns the binding cast to this type.
    return ViewDataBinding.<DialogCreateGoRoomContentBinding>inflateInternal(inflater, R.layout.dialog_create_go_room_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateGoRoomContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same detached inflation as the two-argument overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateGoRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is not attached and its layout_ attributes wait for
    // whatever parent it is later added to.
    return ViewDataBinding.<DialogCreateGoRoomContentBinding>inflateInternal(inflater, R.layout.dialog_create_go_room_content, null, false, component);
  }

  public static DialogCreateGoRoomContentBinding bind(@NonNull View view) {
    // The view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateGoRoomContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view when there is one, otherwise builds one for
    // this layout id; the cast assumes they match.
    return (DialogCreateGoRoomContentBinding)bind(component, view, R.layout.dialog_create_go_room_content);
  }
}
