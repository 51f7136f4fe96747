/*
 * Gives typed access to the rvAllAchievement RecyclerView of the fragment_achievement layout,
 * along with factories that create the binding. The inflate overloads attach the tree to a parent
 * or return a detached tree, and the bind overloads wrap a view that is already inflated. Each
 * path reaches ViewDataBinding with R.layout.fragment_achievement and uses DataBindingUtil's
 * default component when none is given.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.fragment_achievement; each field is the view with the matching id.
 */
public abstract class FragmentAchievementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAllAchievement;

  protected FragmentAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAllAchievement) {
    // _localFieldCount goes to ViewDataBinding to size its observable tracking. The RecyclerView
    // is stored after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAllAchievement = rvAllAchievement;
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root may be null and
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentAchievementBinding>inflateInternal(inflater, R.layout.fragment_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, which the caller, for example a fragment's
    // view creation, must place into a container.
    return ViewDataBinding.<FragmentAchievementBinding>inflateInternal(inflater, R.layout.fragment_achievement, null, false, component);
  }

  public static FragmentAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for R.layout.fragment_achievement to this
    // type.
    return (FragmentAchievementBinding)bind(component, view, R.layout.fragment_achievement);
  }
}
