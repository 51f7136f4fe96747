/*
 * Abstract binding for an achievement share view. It exposes a medal image, achievement title,
 * level and description texts, and the user's avatar, nickname, level and description as public
 * final fields. A subclass passes the views it finds to the protected constructor, which stores
 * them in parameter order. The static inflate and bind overloads pass the view_achievement_share
 * resource id to the data binding library. Overloads without a component argument use
 * DataBindingUtil's default component.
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

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

public abstract class ViewAchievementShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAchievementMedal;

  @NonNull
  public final TextView tvAchievementDesc;

  @NonNull
  public final TextView tvAchievementLevel;

  @NonNull
  public final TextView tvAchievementTitle;

  @NonNull
  public final TextView tvUserDesc;

  /**
   * A BLTextView, unlike the plain TextView fields, so code that needs its extra type must use
   * this field's declared type.
   */
  @NonNull
  public final BLTextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * The view parameters follow alphabetical field order, from ivAchievementMedal to userAvatar. A
   * subclass must supply views in that order, and _localFieldCount sizes the base class's
   * observed-field tracking.
   */
  protected ViewAchievementShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAchievementMedal, TextView tvAchievementDesc, TextView tvAchievementLevel,
      TextView tvAchievementTitle, TextView tvUserDesc, BLTextView tvUserLevel,
      TextView tvUserNickName, UserAvatar userAvatar) {
    // Runs the base setup before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAchievementMedal = ivAchievementMedal;
    this.tvAchievementDesc = tvAchievementDesc;
    this.tvAchievementLevel = tvAchievementLevel;
    this.tvAchievementTitle = tvAchievementTitle;
    this.tvUserDesc = tvUserDesc;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static ViewAchievementShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component into the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAchievementShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_achievement_share, attaching it to root only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<ViewAchievementShareBinding>inflateInternal(inflater, R.layout.view_achievement_share, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent.
   */
  @NonNull
  public static ViewAchievementShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAchievementShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root element's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ViewAchievementShareBinding>inflateInternal(inflater, R.layout.view_achievement_share, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  @NonNull
  public static ViewAchievementShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAchievementShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for view_achievement_share is of this
    // class.
    return (ViewAchievementShareBinding)bind(component, view, R.layout.view_achievement_share);
  }
}
