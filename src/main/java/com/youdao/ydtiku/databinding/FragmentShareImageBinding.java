/*
 * Exposes the views of the fragment_share_image layout as typed final fields and holds the
 * ClockShareModel bound to that layout, on top of ViewDataBinding. The static inflate overloads
 * build a new view tree from the layout, and the bind overloads wrap a tree that already exists.
 * Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_share_image, and uses DataBindingUtil.getDefaultComponent() when no component
 * is passed. A subclass locates the views, hands them to the protected constructor and implements
 * setModel, so getModel only reads the field that the subclass writes.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.model.ClockShareModel;

public abstract class FragmentShareImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterDay;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView beforeDay;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final TextView clockAuthor;

  @NonNull
  public final ImageView clockClose;

  @NonNull
  public final TextView clockDate;

  @NonNull
  public final TextView clockDay;

  @NonNull
  public final TextView clockMonthYear;

  @NonNull
  public final TextView clockSave;

  @NonNull
  public final TextView clockShare;

  @NonNull
  public final TextView clockVerse;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout userGroup;

  @NonNull
  public final TextView userName;

  @Bindable
  protected ClockShareModel mModel;

  /**
   * Takes the views the subclass has already located, in the same order as the fields, and stores
   * them unchanged. _localFieldCount is passed on to ViewDataBinding;
   * FragmentShareImageBindingImpl passes 0.
   */
  protected FragmentShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afterDay, TextView appName, ImageView avatar, TextView beforeDay,
      LinearLayout bottomGroup, TextView clockAuthor, ImageView clockClose, TextView clockDate,
      TextView clockDay, TextView clockMonthYear, TextView clockSave, TextView clockShare,
      TextView clockVerse, RelativeLayout image, ImageView qrCode, RelativeLayout userGroup,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterDay = afterDay;
    this.appName = appName;
    this.avatar = avatar;
    this.beforeDay = beforeDay;
    this.bottomGroup = bottomGroup;
    this.clockAuthor = clockAuthor;
    this.clockClose = clockClose;
    this.clockDate = clockDate;
    this.clockDay = clockDay;
    this.clockMonthYear = clockMonthYear;
    this.clockSave = clockSave;
    this.clockShare = clockShare;
    this.clockVerse = clockVerse;
    this.image = image;
    this.qrCode = qrCode;
    this.userGroup = userGroup;
    this.userName = userName;
  }

  /**
   * Abstract so the concrete binding can mark the model dirty and schedule a rebind as well as
   * store it.
   */
  public abstract void setModel(@Nullable ClockShareModel model);

  /**
   * Returns null until setModel is called, and again after setModel(null).
   */
  @Nullable
  public ClockShareModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout params, and it may be null.
   */
  @NonNull
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads reach this method with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareImageBinding>inflateInternal(inflater, R.layout.fragment_share_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and is not attached
   * to anything.
   */
  @NonNull
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareImageBinding>inflateInternal(inflater, R.layout.fragment_share_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_share_image instead of inflating a new one.
   */
  public static FragmentShareImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the cast assumes the view really came from
    // fragment_share_image.
    return (FragmentShareImageBinding)bind(component, view, R.layout.fragment_share_image);
  }
}
