/*
 * Gives typed access to the seven views with ids in the activity_ending_game layout, and offers
 * static factories that either inflate that layout or attach to a copy that is already inflated. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one in a public final field that callers use directly. Every factory ends in a
 * ViewDataBinding helper called with R.layout.activity_ending_game, so the binding is always built
 * for that one layout.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLImageView;
import com.youdao.square.go.R;

public abstract class ActivityEndingGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLImageView ivSpecification;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvTop;

  /**
   * The views arrive in a fixed order: clContent, flContent, ivBack, ivSpecification, rvContent,
   * rvLeft, rvTop. The subclass must pass them in this same order, or the fields will point at the
   * wrong views.
   */
  protected ActivityEndingGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clContent, FrameLayout flContent, ImageView ivBack, BLImageView ivSpecification,
      RecyclerView rvContent, RecyclerView rvLeft, RecyclerView rvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivSpecification = ivSpecification;
    this.rvContent = rvContent;
    this.rvLeft = rvLeft;
    this.rvTop = rvTop;
  }

  @NonNull
  public static ActivityEndingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEndingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go unchanged to the layout inflater, so with
    // attachToRoot true the new views are added to root at once.
    return ViewDataBinding.<ActivityEndingGameBinding>inflateInternal(inflater, R.layout.activity_ending_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEndingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEndingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached, and no parent
    // provides layout parameters for it.
    return ViewDataBinding.<ActivityEndingGameBinding>inflateInternal(inflater, R.layout.activity_ending_game, null, false, component);
  }

  public static ActivityEndingGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEndingGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for activity_ending_game and builds it over the given
    // view, which should be the root of that layout.
    return (ActivityEndingGameBinding)bind(component, view, R.layout.activity_ending_game);
  }
}
