/*
 * Declares the typed binding for the eye-protect fragment layout, exposing its toolbar and two
 * PreferenceCheckView rows as fields. Callers either inflate the layout through the static inflate
 * overloads or attach to an existing view through bind. Every path hands
 * R.layout.fragment_eye_protect to ViewDataBinding, which obtains the concrete
 * FragmentEyeProtectBindingImpl from the module's mapper. Overloads without a component fill one
 * in from DataBindingUtil.getDefaultComponent.
 */
package com.youdao.ydeyeprotect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydeyeprotect.PreferenceCheckView;
import com.youdao.ydeyeprotect.R;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FragmentEyeProtectBinding extends ViewDataBinding {
  @NonNull
  public final PreferenceCheckView settingEyeNight;

  @NonNull
  public final PreferenceCheckView settingViewPosture;

  @NonNull
  public final YDToolBar toolbar;

  /**
   * Subclasses pass the views already found in the inflated hierarchy. Because the fields are
   * final, each binding keeps the same views for its lifetime.
   */
  protected FragmentEyeProtectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreferenceCheckView settingEyeNight, PreferenceCheckView settingViewPosture,
      YDToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingEyeNight = settingEyeNight;
    this.settingViewPosture = settingViewPosture;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEyeProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the layout to root, while false only uses
    // root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentEyeProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEyeProtectBinding>inflateInternal(inflater, R.layout.fragment_eye_protect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEyeProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentEyeProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is attached nowhere and gets no parent layout
    // parameters, so the caller must add getRoot() itself.
    return ViewDataBinding.<FragmentEyeProtectBinding>inflateInternal(inflater, R.layout.fragment_eye_protect, null, false, component);
  }

  public static FragmentEyeProtectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentEyeProtectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root carrying the tag "layout/fragment_eye_protect_0", or the
    // mapper throws. The cast holds because this layout id maps only to
    // FragmentEyeProtectBindingImpl.
    return (FragmentEyeProtectBinding)bind(component, view, R.layout.fragment_eye_protect);
  }
}
