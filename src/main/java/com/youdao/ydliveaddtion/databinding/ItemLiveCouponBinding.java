/*
 * Data-binding base for the item_live_coupon layout. It holds the coupon row's views as public
 * final fields plus two bindable variables: a CouponData voucher and an Integer type. Their
 * setters are abstract, left to a concrete binding class. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.youdao.ydliveaddtion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.keuirepos.textview.InLineExpandableTextView;
import com.youdao.ydliveaddtion.R;
import com.youdao.ydliveaddtion.model.CouponData;

/**
 * Abstract, so instances come only from the inflate and bind factories below, which return a
 * concrete subclass.
 */
public abstract class ItemLiveCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountIcon;

  @NonNull
  public final TextView priceIcon;

  @NonNull
  public final Button voucherBtn;

  @NonNull
  public final RelativeLayout voucherContentGroup;

  @NonNull
  public final TextView voucherDescriptionText;

  @NonNull
  public final TextView voucherDuration;

  @NonNull
  public final InLineExpandableTextView voucherScope;

  @NonNull
  public final LinearLayout voucherTail;

  @NonNull
  public final TextView voucherTitle;

  @NonNull
  public final RelativeLayout voucherTopGroup;

  @Bindable
  protected Integer mType;

  @Bindable
  protected CouponData mVoucher;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The view arguments are
   * stored as they are given, with no null checks here.
   */
  protected ItemLiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountIcon,
      TextView priceIcon,
      Button voucherBtn,
      RelativeLayout voucherContentGroup,
      TextView voucherDescriptionText,
      TextView voucherDuration,
      InLineExpandableTextView voucherScope,
      LinearLayout voucherTail,
      TextView voucherTitle,
      RelativeLayout voucherTopGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountIcon = discountIcon;
    this.priceIcon = priceIcon;
    this.voucherBtn = voucherBtn;
    this.voucherContentGroup = voucherContentGroup;
    this.voucherDescriptionText = voucherDescriptionText;
    this.voucherDuration = voucherDuration;
    this.voucherScope = voucherScope;
    this.voucherTail = voucherTail;
    this.voucherTitle = voucherTitle;
    this.voucherTopGroup = voucherTopGroup;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setVoucher(@Nullable CouponData voucher);

  @Nullable
  public CouponData getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component object is handed to data binding for the binding adapters; the non-deprecated
    // overloads route here with the default component.
    return ViewDataBinding.<ItemLiveCouponBinding>inflateInternal(inflater, R.layout.item_live_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated with no parent and unattached, so the root gets no layout params generated
    // from a parent.
    return ViewDataBinding.<ItemLiveCouponBinding>inflateInternal(inflater, R.layout.item_live_coupon, null, false, component);
  }

  public static ItemLiveCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id. The cast assumes the view
    // was inflated from item_live_coupon.
    return (ItemLiveCouponBinding)bind(component, view, R.layout.item_live_coupon);
  }
}
