/*
 * Exposes the ten views of the adapter_schedule_item_detail_item layout as public final fields: an
 * operation button, two images, a title and a subtitle, a red-dot view, a divider, a placeholder,
 * and left and right Space margins. Callers get an instance from inflate, which creates the
 * layout, or from bind, which wraps an existing view. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to the versions that take one. Subclasses
 * receive the views already found in the tree and only store them.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.course.player.R;

public abstract class AdapterScheduleItemDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnOperation;

  @NonNull
  public final ImageView ivCourseLiving;

  @NonNull
  public final ImageView ivScheduleItemType;

  @NonNull
  public final Space leftMargin;

  @NonNull
  public final View placeholder;

  @NonNull
  public final Space rightMargin;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final BLView viewRedDot;

  /**
   * Argument order must match the order in which the subclass passes the views. Several parameters
   * share a type, so swapping the two TextViews or the two Spaces would compile but wire the wrong
   * view.
   */
  protected AdapterScheduleItemDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnOperation, ImageView ivCourseLiving,
      ImageView ivScheduleItemType, Space leftMargin, View placeholder, Space rightMargin,
      TextView tvSubtitle, TextView tvTitle, View viewDivider, BLView viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperation = btnOperation;
    this.ivCourseLiving = ivCourseLiving;
    this.ivScheduleItemType = ivScheduleItemType;
    this.leftMargin = leftMargin;
    this.placeholder = placeholder;
    this.rightMargin = rightMargin;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewRedDot = viewRedDot;
  }

  @NonNull
  public static AdapterScheduleItemDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterScheduleItemDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_schedule_item_detail_item and returns the binding
    // for the new root; attachToRoot decides whether that root is added to root.
    return ViewDataBinding.<AdapterScheduleItemDetailItemBinding>inflateInternal(inflater, R.layout.adapter_schedule_item_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterScheduleItemDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterScheduleItemDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is returned detached, and the caller must add it.
    return ViewDataBinding.<AdapterScheduleItemDetailItemBinding>inflateInternal(inflater, R.layout.adapter_schedule_item_detail_item, null, false, component);
  }

  public static AdapterScheduleItemDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterScheduleItemDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout; the cast assumes the library returns
    // this binding type.
    return (AdapterScheduleItemDetailItemBinding)bind(component, view, R.layout.adapter_schedule_item_detail_item);
  }
}
