/*
 * Holds typed references to the eight id-bearing views of dialog_change_location, among them two
 * WheelView pickers and a BLFrameLayout, and offers static factories that inflate the layout or
 * bind to a tree already inflated from it. All overloads end in ViewDataBinding with
 * R.layout.dialog_change_location, and the binding returned fills these final fields once in the
 * protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.youdao.square.business.R;
import com.youdao.square.ui.WheelView;

/**
 * Only an abstract face: instances come from inflate or bind, not from a constructor call.
 */
public abstract class DialogChangeLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final BLFrameLayout flPicker;

  @NonNull
  public final FrameLayout flRegionContainer;

  /**
   * pickCity and pickProvince share the WheelView type, so only the argument order used by the
   * subclass decides which wheel lands in which field.
   */
  @NonNull
  public final WheelView pickCity;

  @NonNull
  public final WheelView pickProvince;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  /**
   * Parameters follow field-name order, and the subclass must supply views in that same order.
   */
  protected DialogChangeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, BLFrameLayout flPicker,
      FrameLayout flRegionContainer, WheelView pickCity, WheelView pickProvince, TextView tvCity,
      TextView tvProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.flPicker = flPicker;
    this.flRegionContainer = flRegionContainer;
    this.pickCity = pickCity;
    this.pickProvince = pickProvince;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
  }

  @NonNull
  public static DialogChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the attachToRoot flag is passed straight through to
    // the inflate step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeLocationBinding>inflateInternal(inflater, R.layout.dialog_change_location, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_* attributes are not resolved against any container,
    // and the caller must attach the returned root view.
    return ViewDataBinding.<DialogChangeLocationBinding>inflateInternal(inflater, R.layout.dialog_change_location, null, false, component);
  }

  @NonNull
  public static DialogChangeLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_change_location; the cast depends on that layout
    // id producing this type.
    return (DialogChangeLocationBinding)bind(component, view, R.layout.dialog_change_location);
  }
}
