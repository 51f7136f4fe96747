/*
 * Holds typed, non-null references to the views of the activity_friend_search layout and offers
 * static factories that produce them. Callers either inflate the layout with an inflate overload
 * or attach to an already inflated tree with bind. Each path ends in the data-binding library,
 * which builds the concrete subclass and passes every view into the protected constructor. All
 * fields are final, so the set of views is fixed once the binding exists.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;

public abstract class ActivityFriendSearchBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnSearch;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final FrameLayout flSearchResult;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Constraint-layout helper: visibility set on it is applied to each view it references, so those
   * views can be shown or hidden as one group.
   */
  @NonNull
  public final Layer layerRecommended;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvRecommendedNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass calls this with views already found in the inflated tree;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnSearch, BLEditText etSearch, FrameLayout flSearchResult, FrameLayout flTitle,
      ImageView ivBack, ImageView ivClearText, ImageView ivTitle, Layer layerRecommended,
      RecyclerView rvRecommended, RecyclerView rvSearchResult, TextView tvNotFound,
      TextView tvRecommendedNotice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.flSearchResult = flSearchResult;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivTitle = ivTitle;
    this.layerRecommended = layerRecommended;
    this.rvRecommended = rvRecommended;
    this.rvSearchResult = rvSearchResult;
    this.tvNotFound = tvNotFound;
    this.tvRecommendedNotice = tvRecommendedNotice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot true the new tree is
    // added to root, otherwise root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.activity_friend_search and returns the binding created for
    // that layout, typed here through the explicit generic argument.
    return ViewDataBinding.<ActivityFriendSearchBinding>inflateInternal(inflater, R.layout.activity_friend_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendSearchBinding>inflateInternal(inflater, R.layout.activity_friend_search, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_friend_search; views from any other
   * layout cannot be mapped onto these fields.
   */
  public static ActivityFriendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the downcast to this layout's type.
    return (ActivityFriendSearchBinding)bind(component, view, R.layout.activity_friend_search);
  }
}
