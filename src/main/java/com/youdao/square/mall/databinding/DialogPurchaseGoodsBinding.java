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
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.mall.R;

public abstract class DialogPurchaseGoodsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPurchaseGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsPreview;

  @NonNull
  public final LinearLayout llPurchaseGoods;

  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  protected DialogPurchaseGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPurchaseGoods,
      ImageView ivClose,
      ImageView ivGoodsPreview,
      LinearLayout llPurchaseGoods,
      RecyclerView rvPriceList,
      TextView tvGoodsName,
      TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPurchaseGoods = flPurchaseGoods;
    this.ivClose = ivClose;
    this.ivGoodsPreview = ivGoodsPreview;
    this.llPurchaseGoods = llPurchaseGoods;
    this.rvPriceList = rvPriceList;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @NonNull
  public static DialogPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchaseGoodsBinding>inflateInternal(inflater, R.layout.dialog_purchase_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPurchaseGoodsBinding>inflateInternal(inflater, R.layout.dialog_purchase_goods, null, false, component);
  }

  public static DialogPurchaseGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchaseGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPurchaseGoodsBinding)bind(component, view, R.layout.dialog_purchase_goods);
  }
}
