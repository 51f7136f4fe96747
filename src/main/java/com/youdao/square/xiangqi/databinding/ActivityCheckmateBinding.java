/*
 * Gives typed access to the two views of the activity_checkmate layout, an ImageView and a
 * SquareRecyclerView. The static inflate overloads inflate that layout and return its binding, and
 * bind wraps a view tree that was already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component. ActivityCheckmateBindingImpl finds the views
 * and hands them to the protected constructor.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.ui.SquareRecyclerView;
import com.youdao.square.xiangqi.R;

public abstract class ActivityCheckmateBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned only in the constructor, so for the binding's whole
   * life they point at views of the same inflated tree.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SquareRecyclerView rvCheckmateList;

  /**
   * The view arguments come in the same order as the casts in ActivityCheckmateBindingImpl, so
   * adding a view means adding a parameter here and a cast there at the same position.
   */
  protected ActivityCheckmateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, SquareRecyclerView rvCheckmateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCheckmateList = rvCheckmateList;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityCheckmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckmateBinding>inflateInternal(inflater, R.layout.activity_checkmate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view's layout_ attributes in the XML are not applied,
   * because there is no parent to read them.
   */
  @NonNull
  public static ActivityCheckmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckmateBinding>inflateInternal(inflater, R.layout.activity_checkmate, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones, so it must be given a view
   * inflated from activity_checkmate.
   */
  public static ActivityCheckmateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckmateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckmateBinding)bind(component, view, R.layout.activity_checkmate);
  }
}
