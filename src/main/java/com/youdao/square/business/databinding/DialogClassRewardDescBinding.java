/*
 * Declares typed references to the views of a reward description dialog (close icon, first and
 * second reward images and names, a frame for the second goods, and a list) and the static ways to
 * obtain its binding. The overloads without a component pass DataBindingUtil's default one to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. The protected constructor
 * only stores the seven views it is given.
 */
package com.youdao.square.business.databinding;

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
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_class_reward_desc; each field is the view with the matching id.
 */
public abstract class DialogClassRewardDescBinding extends ViewDataBinding {
  /**
   * The frame and image for the second reward are separate fields from the first reward's image,
   * so each can be handled on its own.
   */
  @NonNull
  public final FrameLayout flSecondGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivSecondReward;

  /**
   * The description list; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvSecondRewardName;

  /**
   * Parameters follow alphabetical field names, and every view is stored unchanged, so none may be
   * null.
   */
  protected DialogClassRewardDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSecondGoods,
      ImageView ivClose,
      ImageView ivReward,
      ImageView ivSecondReward,
      RecyclerView rvDesc,
      TextView tvRewardName,
      TextView tvSecondRewardName) {
    // ViewDataBinding gets the component, the root and the observed field count before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSecondGoods = flSecondGoods;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.ivSecondReward = ivSecondReward;
    this.rvDesc = rvDesc;
    this.tvRewardName = tvRewardName;
    this.tvSecondRewardName = tvSecondRewardName;
  }

  @NonNull
  public static DialogClassRewardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassRewardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, attaches it to root only when attachToRoot is true,
    // and returns the binding typed to this class.
    return ViewDataBinding.<DialogClassRewardDescBinding>inflateInternal(inflater, R.layout.dialog_class_reward_desc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClassRewardDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassRewardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root view comes back detached.
    return ViewDataBinding.<DialogClassRewardDescBinding>inflateInternal(inflater, R.layout.dialog_class_reward_desc, null, false, component);
  }

  public static DialogClassRewardDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClassRewardDescBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding already stored on the view is returned as is; otherwise one is built for this
    // layout id, and the cast expects the ids to agree.
    return (DialogClassRewardDescBinding)bind(component, view, R.layout.dialog_class_reward_desc);
  }
}
