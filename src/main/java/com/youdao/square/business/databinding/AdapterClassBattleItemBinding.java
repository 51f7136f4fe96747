/*
 * Holds the views of the adapter_class_battle_item layout as eight typed fields and provides
 * static factories to inflate that layout or bind a view already inflated from it. Calls without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 * Those overloads reach ViewDataBinding's inflateInternal or bind with the layout id. The concrete
 * subclass finds the views by id and passes them to the protected constructor, which stores them
 * in final fields.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public abstract class AdapterClassBattleItemBinding extends ViewDataBinding {
  /**
   * Each public field is a view that the subclass finds by id in the bound layout. The fields are
   * final, so a binding always refers to the same views and callers avoid findViewById.
   */
  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final ImageView ivVipSymbol;

  @NonNull
  public final ImageView ivWearedAchievement;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRankPoint;

  @NonNull
  public final TextView tvRankRate;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  protected AdapterClassBattleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRankNum, ImageView ivVipSymbol,
      ImageView ivWearedAchievement, TextView tvRankNum, TextView tvRankPoint,
      TextView tvRankRate, TextView tvUserNickName, UserAvatar userAvatar) {
    // The count sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankNum = ivRankNum;
    this.ivVipSymbol = ivVipSymbol;
    this.ivWearedAchievement = ivWearedAchievement;
    this.tvRankNum = tvRankNum;
    this.tvRankPoint = tvRankPoint;
    this.tvRankRate = tvRankRate;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static AdapterClassBattleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view under root. False only borrows root's layout
    // parameters, and a null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterClassBattleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component lets binding adapters it provides be used for this layout.
    return ViewDataBinding.<AdapterClassBattleItemBinding>inflateInternal(inflater, R.layout.adapter_class_battle_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterClassBattleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterClassBattleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment; the returned view has no parent and no layout
    // parameters from one.
    return ViewDataBinding.<AdapterClassBattleItemBinding>inflateInternal(inflater, R.layout.adapter_class_battle_item, null, false, component);
  }

  public static AdapterClassBattleItemBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one; the view must come from
    // adapter_class_battle_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterClassBattleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only when view is this layout's root, because the layout id picks the
    // binding class to create.
    return (AdapterClassBattleItemBinding)bind(component, view, R.layout.adapter_class_battle_item);
  }
}
