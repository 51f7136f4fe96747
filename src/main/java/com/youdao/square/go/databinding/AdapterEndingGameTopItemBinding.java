/*
 * Gives typed access to the four views of the adapter_ending_game_top_item layout. Callers either
 * inflate the layout through an inflate overload or wrap an already inflated view with bind, and
 * both paths produce a concrete subclass whose constructor fills the final view fields. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one, so the layout id appears only in those overloads and
 * in bind.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.go.R;

public abstract class AdapterEndingGameTopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final BLLinearLayout llType;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final BLTextView tvType;

  /**
   * The views arrive already looked up and cast by the subclass; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected AdapterEndingGameTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar, BLLinearLayout llType, TextView tvStarCount, BLTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
    this.llType = llType;
    this.tvStarCount = tvStarCount;
    this.tvType = tvType;
  }

  @NonNull
  public static AdapterEndingGameTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEndingGameTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterEndingGameTopItemBinding>inflateInternal(inflater, R.layout.adapter_ending_game_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEndingGameTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEndingGameTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated row stays unattached and, as LayoutInflater
    // works, no parent supplies layout parameters for its root element.
    return ViewDataBinding.<AdapterEndingGameTopItemBinding>inflateInternal(inflater, R.layout.adapter_ending_game_top_item, null, false, component);
  }

  public static AdapterEndingGameTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEndingGameTopItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterEndingGameTopItemBinding)bind(component, view, R.layout.adapter_ending_game_top_item);
  }
}
