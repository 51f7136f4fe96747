/*
 * Gives typed, non-null handles to the views of fragment_system_settings: seven AppCompatCheckBox
 * toggles, seven FrameLayout rows and two TextViews. The settings screen can read and set its
 * toggles without looking views up by id. Every static inflate and bind method passes this
 * layout's id to the data binding library. FragmentSystemSettingsBindingImpl then gives the
 * constructor the matched views in parameter order. The root ScrollView has no field in this
 * class; the subclass keeps it as mboundView0.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public abstract class FragmentSystemSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbAgreeInvite;

  /**
   * cbBgm and cbEyeProtect have no FrameLayout field paired with them. The other five checkboxes
   * each have a matching fl field.
   */
  @NonNull
  public final AppCompatCheckBox cbBgm;

  @NonNull
  public final AppCompatCheckBox cbCustomGoStyle;

  @NonNull
  public final AppCompatCheckBox cbEyeProtect;

  @NonNull
  public final AppCompatCheckBox cbNotification;

  @NonNull
  public final AppCompatCheckBox cbXqAtePieceTips;

  @NonNull
  public final AppCompatCheckBox cbXqMoveTips;

  @NonNull
  public final FrameLayout flAgreeInvite;

  @NonNull
  public final FrameLayout flCustomGoStyle;

  /**
   * Mapped just before tvGoPlayType in the subclass (slots 2 and 3), as flMinors is just before
   * tvMinors (slots 11 and 12). Neither of these rows has a checkbox field.
   */
  @NonNull
  public final FrameLayout flDoubleClickConfirm;

  @NonNull
  public final FrameLayout flMinors;

  @NonNull
  public final FrameLayout flNotification;

  @NonNull
  public final FrameLayout flXqAtePieceTips;

  @NonNull
  public final FrameLayout flXqMoveTips;

  @NonNull
  public final TextView tvGoPlayType;

  @NonNull
  public final TextView tvMinors;

  /**
   * All seven checkbox parameters share one type, so the subclass must match this order exactly: a
   * swap still compiles and binds the wrong toggle. The subclass passes 0 for _localFieldCount.
   */
  protected FragmentSystemSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbAgreeInvite, AppCompatCheckBox cbBgm,
      AppCompatCheckBox cbCustomGoStyle, AppCompatCheckBox cbEyeProtect,
      AppCompatCheckBox cbNotification, AppCompatCheckBox cbXqAtePieceTips,
      AppCompatCheckBox cbXqMoveTips, FrameLayout flAgreeInvite, FrameLayout flCustomGoStyle,
      FrameLayout flDoubleClickConfirm, FrameLayout flMinors, FrameLayout flNotification,
      FrameLayout flXqAtePieceTips, FrameLayout flXqMoveTips, TextView tvGoPlayType,
      TextView tvMinors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeInvite = cbAgreeInvite;
    this.cbBgm = cbBgm;
    this.cbCustomGoStyle = cbCustomGoStyle;
    this.cbEyeProtect = cbEyeProtect;
    this.cbNotification = cbNotification;
    this.cbXqAtePieceTips = cbXqAtePieceTips;
    this.cbXqMoveTips = cbXqMoveTips;
    this.flAgreeInvite = flAgreeInvite;
    this.flCustomGoStyle = flCustomGoStyle;
    this.flDoubleClickConfirm = flDoubleClickConfirm;
    this.flMinors = flMinors;
    this.flNotification = flNotification;
    this.flXqAtePieceTips = flXqAtePieceTips;
    this.flXqMoveTips = flXqMoveTips;
    this.tvGoPlayType = tvGoPlayType;
    this.tvMinors = tvMinors;
  }

  @NonNull
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_system_settings against root and attaches it only when attachToRoot is
    // true; the cast to this type is unchecked.
    return ViewDataBinding.<FragmentSystemSettingsBinding>inflateInternal(inflater, R.layout.fragment_system_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemSettingsBinding>inflateInternal(inflater, R.layout.fragment_system_settings, null, false, component);
  }

  @NonNull
  public static FragmentSystemSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_system_settings rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSystemSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind gives back a general binding, which is cast to this class.
    return (FragmentSystemSettingsBinding)bind(component, view, R.layout.fragment_system_settings);
  }
}
