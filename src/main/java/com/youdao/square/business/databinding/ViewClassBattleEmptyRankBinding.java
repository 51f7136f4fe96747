/*
 * Holds final references to the two views of the empty class-battle rank layout, a Lottie image
 * and a text view. Its static factories either inflate that layout or attach to a view that is
 * already inflated. The three-argument inflate, the one-argument inflate and the one-argument bind
 * fill in the library's default component and forward to the deprecated overloads that take an
 * explicit one. Every path ends with the library resolving the layout id to a concrete binding.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;
import com.youdao.square.ui.LottieImageView;

public abstract class ViewClassBattleEmptyRankBinding extends ViewDataBinding {
  @NonNull
  public final LottieImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  protected ViewClassBattleEmptyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieImageView ivEmpty, TextView tvEmpty) {
    // A local field count of 0 means the binding observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ViewClassBattleEmptyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewClassBattleEmptyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewClassBattleEmptyRankBinding>inflateInternal(inflater, R.layout.view_class_battle_empty_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassBattleEmptyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewClassBattleEmptyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and the caller must add it to a
    // container.
    return ViewDataBinding.<ViewClassBattleEmptyRankBinding>inflateInternal(inflater, R.layout.view_class_battle_empty_rank, null, false, component);
  }

  public static ViewClassBattleEmptyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewClassBattleEmptyRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_class_battle_empty_rank, since the
    // library's bind is keyed on that layout id.
    return (ViewClassBattleEmptyRankBinding)bind(component, view, R.layout.view_class_battle_empty_rank);
  }
}
