/*
 * Gives typed access to the views of the adapter_play_rules layout, here a single ImageView named
 * ivBanner. Callers either inflate the layout through the static inflate overloads or wrap an
 * already inflated view with bind. Each path ends in ViewDataBinding, which returns the concrete
 * subclass holding the view references.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;

public abstract class AdapterPlayRulesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * Receives the views the subclass has already found; the local field count is the number of
   * observed fields the base class tracks.
   */
  protected AdapterPlayRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static AdapterPlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPlayRulesBinding>inflateInternal(inflater, R.layout.adapter_play_rules, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPlayRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root's layout_* attributes are not
    // resolved against any parent, unlike the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPlayRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPlayRulesBinding>inflateInternal(inflater, R.layout.adapter_play_rules, null, false, component);
  }

  public static AdapterPlayRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPlayRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterPlayRulesBinding)bind(component, view, R.layout.adapter_play_rules);
  }
}
