/*
 * Holds the views of the adapter_comment_item layout as nine typed fields, including two
 * RecyclerViews and a RatingBar. It also provides static factories that inflate that layout or
 * attach to a view already inflated from it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload. That overload hands
 * R.layout.adapter_comment_item to ViewDataBinding's inflateInternal or bind. A subclass supplies
 * the views through the protected constructor, and the final fields keep those views for the
 * binding's lifetime.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.business.R;
import com.youdao.square.ui.view.RatingBar;

public abstract class AdapterCommentItemBinding extends ViewDataBinding {
  /**
   * Each public field is a view that a subclass finds by id in the bound layout. Each is assigned
   * once in the constructor, so callers can use the same instance without any lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RatingBar rbUserStar;

  /**
   * The two RecyclerView fields are only the list views; their adapters and layout managers are
   * not set by this binding.
   */
  @NonNull
  public final RecyclerView rvCommentImgs;

  @NonNull
  public final RecyclerView rvCommentTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserCommentTime;

  @NonNull
  public final TextView tvUserNickName;

  protected AdapterCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivUserAvatar, RatingBar rbUserStar,
      RecyclerView rvCommentImgs, RecyclerView rvCommentTags, TextView tvTitle,
      TextView tvUserComment, TextView tvUserCommentTime, TextView tvUserNickName) {
    // _localFieldCount is passed to ViewDataBinding, which sizes its observable-field tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivUserAvatar = ivUserAvatar;
    this.rbUserStar = rbUserStar;
    this.rvCommentImgs = rvCommentImgs;
    this.rvCommentTags = rvCommentTags;
    this.tvTitle = tvTitle;
    this.tvUserComment = tvUserComment;
    this.tvUserCommentTime = tvUserCommentTime;
    this.tvUserNickName = tvUserNickName;
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view under root; false uses root only for layout parameters;
    // a null root supplies neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is given to the binding so that binding adapters it supplies are available for
    // this layout.
    return ViewDataBinding.<AdapterCommentItemBinding>inflateInternal(inflater, R.layout.adapter_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller receives a detached root view and must add
    // it to a container.
    return ViewDataBinding.<AdapterCommentItemBinding>inflateInternal(inflater, R.layout.adapter_comment_item, null, false, component);
  }

  public static AdapterCommentItemBinding bind(@NonNull View view) {
    // Wraps an existing view from adapter_comment_item instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root, because the layout id selects which binding
    // class is created.
    return (AdapterCommentItemBinding)bind(component, view, R.layout.adapter_comment_item);
  }
}
