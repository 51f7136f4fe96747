/*
 * Holds typed references to the four views of the activity_checkmate_practice layout: an
 * ImageView, a SquareRecyclerView and two TextViews. A caller gets an instance from a static
 * inflate overload, which inflates the layout and returns its binding, or from bind, which wraps a
 * view already inflated from it. ActivityCheckmatePracticeBindingImpl fills the fields through the
 * protected constructor.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.ui.SquareRecyclerView;
import com.youdao.square.xiangqi.R;

public abstract class ActivityCheckmatePracticeBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set only in the constructor, so each keeps pointing at the
   * view found in the same inflated tree for as long as the binding lives.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SquareRecyclerView rvCheckmateDetailList;

  @NonNull
  public final TextView tvCheckmateRules;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the alphabetical order of the field names, which is also the cast order
   * in ActivityCheckmatePracticeBindingImpl. A new view needs a parameter here and a cast there at
   * the same position.
   */
  protected ActivityCheckmatePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, SquareRecyclerView rvCheckmateDetailList, TextView tvCheckmateRules, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCheckmateDetailList = rvCheckmateDetailList;
    this.tvCheckmateRules = tvCheckmateRules;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ActivityCheckmatePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckmatePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckmatePracticeBinding>inflateInternal(inflater, R.layout.activity_checkmate_practice, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the top view's layout_ attributes from the XML are not applied, since
   * there is nothing to read them against.
   */
  @NonNull
  public static ActivityCheckmatePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckmatePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckmatePracticeBinding>inflateInternal(inflater, R.layout.activity_checkmate_practice, null, false, component);
  }

  /**
   * Wraps an existing view tree rather than inflating a new one; the view must come from
   * activity_checkmate_practice.
   */
  public static ActivityCheckmatePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckmatePracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckmatePracticeBinding)bind(component, view, R.layout.activity_checkmate_practice);
  }
}
