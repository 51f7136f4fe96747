/*
 * Exposes typed fields for the thirteen views of activity_xiangqi_battle: six TextViews, three
 * ImageViews, a LottieAnimationView, a ProgressBar, a ConstraintLayout and a plain View. The
 * static inflate overloads inflate the layout and return this binding, and bind wraps a view tree
 * already inflated from it. The forms without a component argument use DataBindingUtil's default
 * component. ActivityXiangqiBattleBindingImpl finds the views and passes them to the protected
 * constructor in a fixed order.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.xiangqi.R;

public abstract class ActivityXiangqiBattleBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only by the constructor, so the binding never swaps a view
   * out after it is built.
   */
  @NonNull
  public final View battleContentBg;

  @NonNull
  public final TextView btnJiePlayRules;

  @NonNull
  public final TextView btnLevelRules;

  @NonNull
  public final TextView btnMatching;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivXiangqiMedal;

  @NonNull
  public final LottieAnimationView lavBattle;

  @NonNull
  public final ProgressBar qiliValueProgress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvElo;

  @NonNull
  public final TextView tvLevelMaxDesc;

  /**
   * The views arrive in alphabetical order of their field names, the same order as the casts in
   * ActivityXiangqiBattleBindingImpl. Adding a view means adding a parameter here and a cast there
   * at the same position, or the wrong view is stored.
   */
  protected ActivityXiangqiBattleBinding(Object _bindingComponent, View _root, int _localFieldCount, View battleContentBg, TextView btnJiePlayRules, TextView btnLevelRules, TextView btnMatching, ConstraintLayout clContent, ImageView ivBack, ImageView ivTitle, ImageView ivXiangqiMedal, LottieAnimationView lavBattle, ProgressBar qiliValueProgress, TextView tvDesc, TextView tvElo, TextView tvLevelMaxDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battleContentBg = battleContentBg;
    this.btnJiePlayRules = btnJiePlayRules;
    this.btnLevelRules = btnLevelRules;
    this.btnMatching = btnMatching;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.ivXiangqiMedal = ivXiangqiMedal;
    this.lavBattle = lavBattle;
    this.qiliValueProgress = qiliValueProgress;
    this.tvDesc = tvDesc;
    this.tvElo = tvElo;
    this.tvLevelMaxDesc = tvLevelMaxDesc;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root is used only for
   * layout parameters and the caller must add the view.
   */
  @NonNull
  public static ActivityXiangqiBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangqiBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangqiBattleBinding>inflateInternal(inflater, R.layout.activity_xiangqi_battle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the top view's layout_ attributes in the XML go
   * unused.
   */
  @NonNull
  public static ActivityXiangqiBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangqiBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangqiBattleBinding>inflateInternal(inflater, R.layout.activity_xiangqi_battle, null, false, component);
  }

  /**
   * Builds the binding over views that already exist instead of inflating new ones; the view must
   * come from activity_xiangqi_battle.
   */
  public static ActivityXiangqiBattleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangqiBattleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXiangqiBattleBinding)bind(component, view, R.layout.activity_xiangqi_battle);
  }
}
