/*
 * Gives typed access to the views of the adapter_animation_video layout: a preview image, a free
 * badge, a title, and a second row holding a lock icon and an unlock label. Callers either inflate
 * the layout through an inflate overload or wrap an existing view with bind. In both cases the
 * concrete subclass fills the seven final fields from the view tree.
 */
package com.youdao.square.vip.databinding;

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

import com.youdao.square.vip.R;

public abstract class AdapterAnimationVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icFree;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final ImageView ivVipLock;

  @NonNull
  public final LinearLayout llVideoItem;

  @NonNull
  public final LinearLayout llVipCourse;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVipUnlock;

  /**
   * Receives the views in alphabetical field order, which differs from the slot order the subclass
   * uses when locating them; the int passed on is the observed-field count.
   */
  protected AdapterAnimationVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icFree,
      ImageView ivVideoPreview,
      ImageView ivVipLock,
      LinearLayout llVideoItem,
      LinearLayout llVipCourse,
      TextView tvVideoTitle,
      TextView tvVipUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icFree = icFree;
    this.ivVideoPreview = ivVideoPreview;
    this.ivVipLock = ivVipLock;
    this.llVideoItem = llVideoItem;
    this.llVipCourse = llVipCourse;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVipUnlock = tvVipUnlock;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters, which suits a list item that the list attaches itself.
   */
  @NonNull
  public static AdapterAnimationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAnimationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAnimationVideoBinding>inflateInternal(inflater, R.layout.adapter_animation_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets its layout parameters only when a container
   * adds it.
   */
  @NonNull
  public static AdapterAnimationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAnimationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAnimationVideoBinding>inflateInternal(inflater, R.layout.adapter_animation_video, null, false, component);
  }

  /**
   * Expects a view inflated from adapter_animation_video; the layout id below decides which
   * binding class is produced.
   */
  public static AdapterAnimationVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAnimationVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterAnimationVideoBinding)bind(component, view, R.layout.adapter_animation_video);
  }
}
