/*
 * Binding for adapter_ending_game_left_item. Its only exposed view is tvLevel, a BLTextView that
 * is also the layout's root. The static factories inflate the layout or bind an existing view, all
 * through ViewDataBinding.inflateInternal or bind with R.layout.adapter_ending_game_left_item.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.go.R;

public abstract class AdapterEndingGameLeftItemBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvLevel;

  /**
   * tvLevel comes from slot 0 of the subclass's array, which is the root itself.
   */
  protected AdapterEndingGameLeftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
  }

  /**
   * Uses the default component. The inflated root, the text view, is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static AdapterEndingGameLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant passes an explicit component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static AdapterEndingGameLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterEndingGameLeftItemBinding>inflateInternal(inflater, R.layout.adapter_ending_game_left_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static AdapterEndingGameLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEndingGameLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterEndingGameLeftItemBinding>inflateInternal(inflater, R.layout.adapter_ending_game_left_item, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout.
   */
  public static AdapterEndingGameLeftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEndingGameLeftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterEndingGameLeftItemBinding)bind(component, view, R.layout.adapter_ending_game_left_item);
  }
}
