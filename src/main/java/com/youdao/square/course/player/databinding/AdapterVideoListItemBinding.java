/*
 * Exposes the seven views of the adapter_video_list_item layout: four TextViews for title,
 * subtitle, progress and video type, an ImageView for the video type, and two plain views, divider
 * and typeDivider. inflate creates the layout together with its binding, while bind attaches a
 * binding to a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the versions that take one.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.R;

public abstract class AdapterVideoListItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final View typeDivider;

  /**
   * Stores the views in the order given; since five of them are TextView or View, swapped
   * arguments would still compile.
   */
  protected AdapterVideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivVideoType, TextView tvProgress, TextView tvSubTitle,
      TextView tvTitle, TextView tvVideoType, View typeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivVideoType = ivVideoType;
    this.tvProgress = tvProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
    this.typeDivider = typeDivider;
  }

  @NonNull
  public static AdapterVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent passed with attachToRoot false still lets the XML root's layout parameters be
    // generated for that parent.
    return ViewDataBinding.<AdapterVideoListItemBinding>inflateInternal(inflater, R.layout.adapter_video_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the result is detached.
    return ViewDataBinding.<AdapterVideoListItemBinding>inflateInternal(inflater, R.layout.adapter_video_list_item, null, false, component);
  }

  public static AdapterVideoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the view must be the root of adapter_video_list_item.
    return (AdapterVideoListItemBinding)bind(component, view, R.layout.adapter_video_list_item);
  }
}
