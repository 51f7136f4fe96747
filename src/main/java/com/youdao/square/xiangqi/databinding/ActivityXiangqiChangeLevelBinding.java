/*
 * Gives typed access to the ten views of activity_xiangqi_change_level: six ImageViews, two
 * TextViews, a LinearLayout and a plain View. The static inflate overloads inflate the layout and
 * return this binding, and bind wraps views already inflated from it. The component-free overloads
 * use DataBindingUtil's default component. ActivityXiangqiChangeLevelBindingImpl finds the views
 * and passes them to the protected constructor.
 */
package com.youdao.square.xiangqi.databinding;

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
import com.youdao.square.xiangqi.R;

public abstract class ActivityXiangqiChangeLevelBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once in the constructor, so they stay tied to the tree
   * this binding was created for.
   */
  @NonNull
  public final TextView btnToUnlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirstLevel;

  @NonNull
  public final ImageView ivFourthLevel;

  @NonNull
  public final ImageView ivSecondLevel;

  @NonNull
  public final ImageView ivThirdLevel;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final View layer;

  @NonNull
  public final LinearLayout llSecondStep;

  @NonNull
  public final TextView tvSelectedLevel;

  /**
   * Parameters follow the alphabetical order of the field names, so ivFourthLevel comes before
   * ivSecondLevel and ivThirdLevel. Passing the level images in numeric order would store the
   * wrong views, and ActivityXiangqiChangeLevelBindingImpl's casts follow this same order.
   */
  protected ActivityXiangqiChangeLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnToUnlock, ImageView ivBack, ImageView ivFirstLevel, ImageView ivFourthLevel, ImageView ivSecondLevel, ImageView ivThirdLevel, ImageView ivTitle, View layer, LinearLayout llSecondStep, TextView tvSelectedLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToUnlock = btnToUnlock;
    this.ivBack = ivBack;
    this.ivFirstLevel = ivFirstLevel;
    this.ivFourthLevel = ivFourthLevel;
    this.ivSecondLevel = ivSecondLevel;
    this.ivThirdLevel = ivThirdLevel;
    this.ivTitle = ivTitle;
    this.layer = layer;
    this.llSecondStep = llSecondStep;
    this.tvSelectedLevel = tvSelectedLevel;
  }

  /**
   * With attachToRoot true the inflated layout joins root; with false, root only shapes the layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static ActivityXiangqiChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangqiChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangqiChangeLevelBinding>inflateInternal(inflater, R.layout.activity_xiangqi_change_level, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view's layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static ActivityXiangqiChangeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangqiChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangqiChangeLevelBinding>inflateInternal(inflater, R.layout.activity_xiangqi_change_level, null, false, component);
  }

  /**
   * Wraps an existing activity_xiangqi_change_level view tree instead of inflating a new one.
   */
  public static ActivityXiangqiChangeLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiChangeLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXiangqiChangeLevelBinding)bind(component, view, R.layout.activity_xiangqi_change_level);
  }
}
