/*
 * Holds typed references to the seventeen views of the adapter_my_shop_goods_item layout,
 * including Lottie animation views, a BLFrameLayout and a ShadowContainer. Static factories
 * inflate that layout or bind a view already inflated from it. Each factory ends in a
 * ViewDataBinding library call keyed by R.layout.adapter_my_shop_goods_item, which builds a
 * concrete subclass that locates the views and passes them to the protected constructor. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated Object-typed ones.
 */
package com.youdao.square.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLFrameLayout;
import com.youdao.square.mall.R;
import com.youdao.square.ui.ShadowContainer;

/**
 * Abstract, with no lookup or rebind logic of its own; the subclass supplies every view through
 * the constructor.
 */
public abstract class AdapterMyShopGoodsItemBinding extends ViewDataBinding {
  /**
   * Fields are final and non-null, set once in the constructor; their types must match the view
   * classes the layout inflates, or the subclass's casts fail.
   */
  @NonNull
  public final BLFrameLayout flEffectGoods;

  @NonNull
  public final ImageView ivEffectGoods;

  @NonNull
  public final ImageView ivGoldCoin;

  @NonNull
  public final ImageView ivGoodsShelves;

  @NonNull
  public final ImageView ivInUse;

  @NonNull
  public final ImageView ivOwner;

  @NonNull
  public final LottieAnimationView lavSelectAnimation;

  @NonNull
  public final LottieAnimationView lavUserHave;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llVipGoods;

  @NonNull
  public final ShadowContainer shadowContainer;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvRankAward;

  @NonNull
  public final TextView tvTimeLimitedReward;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * Typed only as View, so callers needing a specific widget API must cast it themselves.
   */
  @NonNull
  public final View viewBorder;

  /**
   * The seventeen view arguments follow field order, which is alphabetical rather than the
   * subclass's slot order; _localFieldCount goes to the base class unchanged.
   */
  protected AdapterMyShopGoodsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLFrameLayout flEffectGoods, ImageView ivEffectGoods,
      ImageView ivGoldCoin, ImageView ivGoodsShelves, ImageView ivInUse, ImageView ivOwner,
      LottieAnimationView lavSelectAnimation, LottieAnimationView lavUserHave,
      LinearLayout llPrice, LinearLayout llVipGoods, ShadowContainer shadowContainer,
      TextView tvGoodsName, TextView tvGoodsPrice, TextView tvRankAward,
      TextView tvTimeLimitedReward, TextView tvVipDesc, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEffectGoods = flEffectGoods;
    this.ivEffectGoods = ivEffectGoods;
    this.ivGoldCoin = ivGoldCoin;
    this.ivGoodsShelves = ivGoodsShelves;
    this.ivInUse = ivInUse;
    this.ivOwner = ivOwner;
    this.lavSelectAnimation = lavSelectAnimation;
    this.lavUserHave = lavUserHave;
    this.llPrice = llPrice;
    this.llVipGoods = llVipGoods;
    this.shadowContainer = shadowContainer;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvRankAward = tvRankAward;
    this.tvTimeLimitedReward = tvTimeLimitedReward;
    this.tvVipDesc = tvVipDesc;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static AdapterMyShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterMyShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMyShopGoodsItemBinding>inflateInternal(inflater, R.layout.adapter_my_shop_goods_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMyShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the deprecated overload passes null and false and returns a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterMyShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMyShopGoodsItemBinding>inflateInternal(inflater, R.layout.adapter_my_shop_goods_item, null, false, component);
  }

  public static AdapterMyShopGoodsItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterMyShopGoodsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from adapter_my_shop_goods_item, since the base bind returns
    // a general ViewDataBinding.
    return (AdapterMyShopGoodsItemBinding)bind(component, view, R.layout.adapter_my_shop_goods_item);
  }
}
