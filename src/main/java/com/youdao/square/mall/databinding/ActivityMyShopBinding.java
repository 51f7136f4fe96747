/*
 * Holds typed references to the views of the activity_my_shop layout, so callers reach them
 * through fields instead of looking each one up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_shop. Each bind overload instead wraps
 * a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their sibling. The subclass fills every field once
 * through the protected constructor, so the fields are final and set before any caller can see the
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.mall.R;

/**
 * Abstract so that only a subclass that knows where each view sits in the inflated tree can build
 * it.
 */
public abstract class ActivityMyShopBinding extends ViewDataBinding {

    /**
     * Typed as BLTextView, not TextView, so the cast that feeds this field must match the view
     * class declared in the layout, or construction fails with a ClassCastException.
     */
    @NonNull
    public final BLTextView btnApplyGoods;

    @NonNull
    public final TextView btnPreviewGoods;

    @NonNull
    public final ConstraintLayout clPreviewContent;

    @NonNull
    public final FrameLayout flCoin;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Like btnApplyGoods, this needs a BLFrameLayout in the layout; a plain FrameLayout under this
     * id would fail the cast.
     */
    @NonNull
    public final BLFrameLayout flEffectGoods;

    @NonNull
    public final FrameLayout flGoodsPreview;

    @NonNull
    public final ImageView ivAlreadyHave;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBag;

    @NonNull
    public final ImageView ivEffectGoods;

    @NonNull
    public final ImageView ivGoodsPreview;

    @NonNull
    public final ImageView ivInUse;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final ImageView ivShopRecord;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final LinearLayout llGoodsPrice;

    @NonNull
    public final LinearLayout llVipGoods;

    /**
     * Both lists arrive with no adapter or layout manager set here; the code using the binding
     * must attach them before anything shows.
     */
    @NonNull
    public final RecyclerView rvGoodsCategory;

    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvGoodsLeftTime;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvRankAwardDesc;

    @NonNull
    public final TextView tvVipGoodsDesc;

    /**
     * Many parameters share a type (fourteen ImageViews, seven TextViews), so passing views in a
     * different order still compiles but wires fields to the wrong views. The argument order in
     * the subclass must follow this list exactly. localFieldCount goes straight to ViewDataBinding
     * as the number of observable fields the binding tracks.
     */
    protected ActivityMyShopBinding(Object bindingComponent, View root, int localFieldCount, BLTextView btnApplyGoods, TextView btnPreviewGoods, ConstraintLayout clPreviewContent, FrameLayout flCoin, FrameLayout flContent, BLFrameLayout flEffectGoods, FrameLayout flGoodsPreview, ImageView ivAlreadyHave, ImageView ivBack, ImageView ivBag, ImageView ivEffectGoods, ImageView ivGoodsPreview, ImageView ivInUse, ImageView ivNotice, ImageView ivShopRecord, ImageView ivTitle, ImageView ivUserAvatar, LinearLayout llGoodsPrice, LinearLayout llVipGoods, RecyclerView rvGoodsCategory, RecyclerView rvGoodsList, TextView tvCoin, TextView tvGoodsLeftTime, TextView tvGoodsName, TextView tvGoodsPrice, TextView tvRankAwardDesc, TextView tvVipGoodsDesc) {
        super(bindingComponent, root, localFieldCount);
        this.btnApplyGoods = btnApplyGoods;
        this.btnPreviewGoods = btnPreviewGoods;
        this.clPreviewContent = clPreviewContent;
        this.flCoin = flCoin;
        this.flContent = flContent;
        this.flEffectGoods = flEffectGoods;
        this.flGoodsPreview = flGoodsPreview;
        this.ivAlreadyHave = ivAlreadyHave;
        this.ivBack = ivBack;
        this.ivBag = ivBag;
        this.ivEffectGoods = ivEffectGoods;
        this.ivGoodsPreview = ivGoodsPreview;
        this.ivInUse = ivInUse;
        this.ivNotice = ivNotice;
        this.ivShopRecord = ivShopRecord;
        this.ivTitle = ivTitle;
        this.ivUserAvatar = ivUserAvatar;
        this.llGoodsPrice = llGoodsPrice;
        this.llVipGoods = llVipGoods;
        this.rvGoodsCategory = rvGoodsCategory;
        this.rvGoodsList = rvGoodsList;
        this.tvCoin = tvCoin;
        this.tvGoodsLeftTime = tvGoodsLeftTime;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvRankAwardDesc = tvRankAwardDesc;
        this.tvVipGoodsDesc = tvVipGoodsDesc;
    }

    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to viewGroup; with false, viewGroup
        // only supplies layout parameters for the root.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only because activity_my_shop is the layout tied to this binding class;
        // inflateInternal builds whichever binding belongs to the given layout id.
        return (ActivityMyShopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_my_shop, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the caller must add binding.getRoot() to a view hierarchy itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent, layout parameters declared on the root element of activity_my_shop
        // are not applied to the inflated view.
        return (ActivityMyShopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_my_shop, null, false, bindingComponent);
    }

    public static ActivityMyShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyShopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind maps an existing view for the given layout id; the view must come
        // from activity_my_shop for the cast to succeed.
        return (ActivityMyShopBinding) bind(bindingComponent, view, R.layout.activity_my_shop);
    }
}
