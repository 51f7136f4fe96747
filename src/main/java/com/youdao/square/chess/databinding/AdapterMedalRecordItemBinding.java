/*
 * Exposes the views of one medal record item: a ConstraintLayout and a ShadowContainer, medal and
 * star ImageViews, and time and title TextViews. All inflate and bind overloads target the
 * adapter_medal_record_item layout; the ones without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the inflating or binding and return this
 * type. The views are final and assigned once in the constructor.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.chess.R;
import com.youdao.square.ui.ShadowContainer;

public abstract class AdapterMedalRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ShadowContainer scContainer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views in this fixed order; the two ImageViews share a type, so swapping
   * ivMedal and ivStar would still compile.
   */
  protected AdapterMedalRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContainer, ImageView ivMedal, ImageView ivStar, ShadowContainer scContainer, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivMedal = ivMedal;
    this.ivStar = ivStar;
    this.scContainer = scContainer;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterMedalRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedalRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding typed as this
    // class.
    return ViewDataBinding.<AdapterMedalRecordItemBinding>inflateInternal(inflater, R.layout.adapter_medal_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMedalRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedalRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMedalRecordItemBinding>inflateInternal(inflater, R.layout.adapter_medal_record_item, null, false, component);
  }

  public static AdapterMedalRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMedalRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind for this layout's id to the concrete
    // binding type.
    return (AdapterMedalRecordItemBinding)bind(component, view, R.layout.adapter_medal_record_item);
  }
}
