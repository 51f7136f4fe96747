/*
 * Gives typed references to the views of ke_view_net_fail: a LinearLayout container, an image, a
 * title, and a text view used as a button label. A caller can inflate the layout through
 * ViewDataBinding.inflateInternal, or wrap a tree that already exists through
 * ViewDataBinding.bind; both are keyed by that layout id. The overloads without a component
 * argument insert DataBindingUtil's default component and forward to the full form.
 */
package com.youdao.keuirepos.databinding;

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

import com.youdao.keuirepos.R;

public abstract class KeViewNetFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views found by a subclass and stores them; they are never reassigned afterwards.
   */
  protected KeViewNetFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, LinearLayout llContainer, TextView tvBtnTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tvBtnTitle = tvBtnTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static KeViewNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeViewNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root becomes a child of root; otherwise root only
    // shapes its layout parameters.
    return ViewDataBinding.<KeViewNetFailBinding>inflateInternal(inflater, R.layout.ke_view_net_fail, root, attachToRoot, component);
  }

  @NonNull
  public static KeViewNetFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeViewNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached root view.
    return ViewDataBinding.<KeViewNetFailBinding>inflateInternal(inflater, R.layout.ke_view_net_fail, null, false, component);
  }

  public static KeViewNetFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeViewNetFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ke_view_net_fail, because the layout id selects which binding class
    // the cast expects.
    return (KeViewNetFailBinding)bind(component, view, R.layout.ke_view_net_fail);
  }
}
