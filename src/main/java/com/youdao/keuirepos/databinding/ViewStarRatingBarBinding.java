package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

/**
 * Binding for view_star_rating_bar, exposing the rating bar and its tips text.
 */
public abstract class ViewStarRatingBarBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvStarTips;

  protected ViewStarRatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, TextView tvStarTips) {
    // The superclass is set up before the two final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.tvStarTips = tvStarTips;
  }

  @NonNull
  public static ViewStarRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, registered earlier to take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static ViewStarRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the view to root, which then must be non-null.
    return ViewDataBinding.<ViewStarRatingBarBinding>inflateInternal(inflater, R.layout.view_star_rating_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStarRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static ViewStarRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the view with no parent layout params.
    return ViewDataBinding.<ViewStarRatingBarBinding>inflateInternal(inflater, R.layout.view_star_rating_bar, null, false, component);
  }

  public static ViewStarRatingBarBinding bind(@NonNull View view) {
    // The view must be the root of a view_star_rating_bar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  public static ViewStarRatingBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id chooses this binding type.
    return (ViewStarRatingBarBinding)bind(component, view, R.layout.view_star_rating_bar);
  }
}
