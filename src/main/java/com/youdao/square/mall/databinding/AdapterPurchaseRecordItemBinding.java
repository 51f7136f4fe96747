/*
 * Gives typed access to the seven views of the adapter_purchase_record_item layout: the preview
 * frame and image, the price row and four text views. inflate creates the layout and its binding
 * together, while bind attaches a binding to a view inflated earlier; ViewDataBinding resolves the
 * concrete subclass from the layout id in both cases. Each field is set once in the constructor.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.mall.R;

public abstract class AdapterPurchaseRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGoodsPreview;

  @NonNull
  public final ImageView ivGoodsPreview;

  @NonNull
  public final LinearLayout llGoodsPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsValidity;

  @NonNull
  public final TextView tvPurchaseTime;

  /**
   * Subclasses must pass the views in this exact parameter order; swapping two arguments of the
   * same type, such as two of the four TextViews, would still compile but bind the wrong views.
   */
  protected AdapterPurchaseRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flGoodsPreview, ImageView ivGoodsPreview,
      LinearLayout llGoodsPrice, TextView tvGoodsName, TextView tvGoodsPrice,
      TextView tvGoodsValidity, TextView tvPurchaseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGoodsPreview = flGoodsPreview;
    this.ivGoodsPreview = ivGoodsPreview;
    this.llGoodsPrice = llGoodsPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsValidity = tvGoodsValidity;
    this.tvPurchaseTime = tvPurchaseTime;
  }

  @NonNull
  public static AdapterPurchaseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply its layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPurchaseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPurchaseRecordItemBinding>inflateInternal(inflater, R.layout.adapter_purchase_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPurchaseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPurchaseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root has no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<AdapterPurchaseRecordItemBinding>inflateInternal(inflater, R.layout.adapter_purchase_record_item, null, false, component);
  }

  public static AdapterPurchaseRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPurchaseRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by layout id, so the view must come from adapter_purchase_record_item.
    return (AdapterPurchaseRecordItemBinding)bind(component, view, R.layout.adapter_purchase_record_item);
  }
}
