/*
 * Abstract data binding for the fragment_attach_player layout, exposing thirteen view references
 * and one bindable variable, the AttachPlayerFragment the layout can read. The views are set once
 * in the constructor. The variable lives in mAttachPlayerfragment, is written through the abstract
 * setter and is read back by the getter. The inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.fragment_attach_player.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.fragment.AttachPlayerFragment;

public abstract class FragmentAttachPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout clCourseRec;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View courseRecLine;

  @NonNull
  public final FrameLayout flAttachChatroom;

  @NonNull
  public final FrameLayout flAttachKeyCourse;

  @NonNull
  public final FrameLayout flCourseKeyContainer;

  @NonNull
  public final ImageView ivCourseRecArrow;

  @NonNull
  public final RelativeLayout llAttachRoot;

  @NonNull
  public final LinearLayout llCourseRec;

  @NonNull
  public final RelativeLayout rlAttachFirstTitle;

  @NonNull
  public final TextView tvCourseKeyContent;

  @NonNull
  public final TextView tvCourseRecExpand;

  @NonNull
  public final TextView tvCourseRecTitle;

  @Bindable
  protected AttachPlayerFragment mAttachPlayerfragment;

  /**
   * The parameters include three FrameLayouts and three TextViews. Swapping two of the same type
   * still compiles but binds fields to the wrong views, so callers must keep this exact order.
   */
  protected FragmentAttachPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout clCourseRec, View courseRecLine,
      FrameLayout flAttachChatroom, FrameLayout flAttachKeyCourse,
      FrameLayout flCourseKeyContainer, ImageView ivCourseRecArrow, RelativeLayout llAttachRoot,
      LinearLayout llCourseRec, RelativeLayout rlAttachFirstTitle, TextView tvCourseKeyContent,
      TextView tvCourseRecExpand, TextView tvCourseRecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clCourseRec = clCourseRec;
    this.courseRecLine = courseRecLine;
    this.flAttachChatroom = flAttachChatroom;
    this.flAttachKeyCourse = flAttachKeyCourse;
    this.flCourseKeyContainer = flCourseKeyContainer;
    this.ivCourseRecArrow = ivCourseRecArrow;
    this.llAttachRoot = llAttachRoot;
    this.llCourseRec = llCourseRec;
    this.rlAttachFirstTitle = rlAttachFirstTitle;
    this.tvCourseKeyContent = tvCourseKeyContent;
    this.tvCourseRecExpand = tvCourseRecExpand;
    this.tvCourseRecTitle = tvCourseRecTitle;
  }

  /**
   * Abstract, so each concrete binding decides how the value reaches mAttachPlayerfragment and the
   * layout. Null is accepted.
   */
  public abstract void setAttachPlayerfragment(@Nullable AttachPlayerFragment attachPlayerfragment);

  @Nullable
  public AttachPlayerFragment getAttachPlayerfragment() {
    return mAttachPlayerfragment;
  }

  @NonNull
  public static FragmentAttachPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout params to the inflated view, which is attached to
    // it only when attachToRoot is true.
    return ViewDataBinding.<FragmentAttachPlayerBinding>inflateInternal(inflater, R.layout.fragment_attach_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttachPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is unattached and has no parent layout params.
    return ViewDataBinding.<FragmentAttachPlayerBinding>inflateInternal(inflater, R.layout.fragment_attach_player, null, false, component);
  }

  public static FragmentAttachPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast turns the library's ViewDataBinding result into
    // this type.
    return (FragmentAttachPlayerBinding)bind(component, view, R.layout.fragment_attach_player);
  }
}
