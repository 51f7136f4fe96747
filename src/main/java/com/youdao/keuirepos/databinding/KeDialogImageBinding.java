/*
 * Holds typed references to the views of the ke_dialog_image layout: two buttons, an image, title
 * and subtitle text, and a divider. The class is abstract, so each inflate overload delegates to
 * ViewDataBinding.inflateInternal with that layout id and returns whatever binding instance the
 * data binding runtime builds for it. Each bind overload delegates to ViewDataBinding.bind with
 * the same id to wrap a view tree that already exists.
 */
package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

public abstract class KeDialogImageBinding extends ViewDataBinding {
  @NonNull
  public final Button keBtNegative;

  @NonNull
  public final Button keBtPositive;

  @NonNull
  public final ImageView keIvImage;

  @NonNull
  public final TextView keTvSubTitle;

  @NonNull
  public final TextView keTvTitle;

  @NonNull
  public final View keVTwoDivider;

  /**
   * Keeps the views a subclass has already found in final fields; the int tells the base class how
   * many observable fields the binding tracks.
   */
  protected KeDialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button keBtNegative, Button keBtPositive, ImageView keIvImage, TextView keTvSubTitle,
      TextView keTvTitle, View keVTwoDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keBtNegative = keBtNegative;
    this.keBtPositive = keBtPositive;
    this.keIvImage = keIvImage;
    this.keTvSubTitle = keTvSubTitle;
    this.keTvTitle = keTvTitle;
    this.keVTwoDivider = keVTwoDivider;
  }

  @NonNull
  public static KeDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<KeDialogImageBinding>inflateInternal(inflater, R.layout.ke_dialog_image, root, attachToRoot, component);
  }

  @NonNull
  public static KeDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<KeDialogImageBinding>inflateInternal(inflater, R.layout.ke_dialog_image, null, false, component);
  }

  public static KeDialogImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeDialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ke_dialog_image, because the layout id decides
    // which binding type is returned.
    return (KeDialogImageBinding)bind(component, view, R.layout.ke_dialog_image);
  }
}
