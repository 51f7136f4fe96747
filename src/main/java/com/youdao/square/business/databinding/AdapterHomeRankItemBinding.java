/*
 * Exposes the two views of the home ranking item layout, an ImageView and a UserAvatar, as final
 * fields. Static factories either inflate R.layout.adapter_home_rank_item or wrap an already
 * inflated view of it. All of them end in a ViewDataBinding helper that returns the concrete
 * subclass, which locates the views and passes them through the protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;
import com.youdao.square.ui.UserAvatar;

/**
 * Binding for R.layout.adapter_home_rank_item; each field is the view with the matching id.
 */
public abstract class AdapterHomeRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final UserAvatar userAvatar;

  /**
   * Subclasses pass ivRankNum before userAvatar. Each is stored once and never reassigned.
   */
  protected AdapterHomeRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRankNum,
      UserAvatar userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankNum = ivRankNum;
    this.userAvatar = userAvatar;
  }

  /**
   * root lends layout parameters, and with attachToRoot true the inflated view is also added to
   * it. The default component is used.
   */
  @NonNull
  public static AdapterHomeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHomeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeRankItemBinding>inflateInternal(inflater, R.layout.adapter_home_rank_item, root, attachToRoot, component);
  }

  /**
   * With no parent given, the view comes back unattached and without layout parameters from a
   * container.
   */
  @NonNull
  public static AdapterHomeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHomeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeRankItemBinding>inflateInternal(inflater, R.layout.adapter_home_rank_item, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static AdapterHomeRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHomeRankItemBinding)bind(component, view, R.layout.adapter_home_rank_item);
  }
}
