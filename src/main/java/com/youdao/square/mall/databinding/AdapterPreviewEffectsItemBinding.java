/*
 * Gives typed access to the views of the adapter_preview_effects_item layout, created in one of
 * two ways: inflate builds the layout and returns its binding, while bind wraps a view that was
 * inflated earlier. Both routes go through ViewDataBinding, which picks the concrete subclass from
 * the layout id. The protected constructor fills each public view field once. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the ones that take
 * one.
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.mall.R;

public abstract class AdapterPreviewEffectsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final BLTextView tvGoodsName;

  @NonNull
  public final BLView viewDefaultBorder;

  @NonNull
  public final BLView viewSelectedBorder;

  /**
   * Called only by the concrete subclass, which hands over the views it found in the inflated
   * layout; _localFieldCount is the number of observed fields the base class tracks.
   */
  protected AdapterPreviewEffectsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGoods, BLTextView tvGoodsName, BLView viewDefaultBorder,
      BLView viewSelectedBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.viewDefaultBorder = viewDefaultBorder;
    this.viewSelectedBorder = viewSelectedBorder;
  }

  @NonNull
  public static AdapterPreviewEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPreviewEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPreviewEffectsItemBinding>inflateInternal(inflater, R.layout.adapter_preview_effects_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPreviewEffectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPreviewEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.<AdapterPreviewEffectsItemBinding>inflateInternal(inflater, R.layout.adapter_preview_effects_item, null, false, component);
  }

  public static AdapterPreviewEffectsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPreviewEffectsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout, keyed by the layout id.
    return (AdapterPreviewEffectsItemBinding)bind(component, view, R.layout.adapter_preview_effects_item);
  }
}
