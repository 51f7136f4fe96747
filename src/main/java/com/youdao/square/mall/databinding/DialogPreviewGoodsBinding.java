package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.mall.R;
import com.youdao.ydplayerview.YDPlayerView;

public abstract class DialogPreviewGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final FrameLayout goodsLayer;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final YDPlayerView player;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final View view;

  protected DialogPreviewGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft,
      TextView btnRight,
      FrameLayout flPlayerContainer,
      FrameLayout goodsLayer,
      ImageView ivGoods,
      YDPlayerView player,
      RecyclerView rvGoodsList,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.flPlayerContainer = flPlayerContainer;
    this.goodsLayer = goodsLayer;
    this.ivGoods = ivGoods;
    this.player = player;
    this.rvGoodsList = rvGoodsList;
    this.view = view;
  }

  @NonNull
  public static DialogPreviewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewGoodsBinding>inflateInternal(inflater, R.layout.dialog_preview_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreviewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewGoodsBinding>inflateInternal(inflater, R.layout.dialog_preview_goods, null, false, component);
  }

  public static DialogPreviewGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreviewGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPreviewGoodsBinding)bind(component, view, R.layout.dialog_preview_goods);
  }
}
