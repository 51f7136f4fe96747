/*
 * Exposes the close ImageView and the RecyclerView of the dialog_practice_levels layout through
 * final fields that the constructor fills once. The inflate overloads create the views from that
 * layout with ViewDataBinding.inflateInternal, and the bind overloads adopt a tree already
 * inflated from it. The overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.go.R;

public abstract class DialogPracticeLevelsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * No adapter is attached to this list by this class.
   */
  @NonNull
  public final RecyclerView rvPracticeLevel;

  /**
   * Receives ivClose from slot 1 and rvPracticeLevel from slot 2 of the subclass's array.
   */
  protected DialogPracticeLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvPracticeLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvPracticeLevel = rvPracticeLevel;
  }

  /**
   * Pass the intended parent with attachToRoot false to get its layout params without adding the
   * view yet.
   */
  @NonNull
  public static DialogPracticeLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPracticeLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPracticeLevelsBinding>inflateInternal(inflater, R.layout.dialog_practice_levels, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPracticeLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPracticeLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPracticeLevelsBinding>inflateInternal(inflater, R.layout.dialog_practice_levels, null, false, component);
  }

  /**
   * Returns a binding for a view already inflated from dialog_practice_levels.
   */
  public static DialogPracticeLevelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPracticeLevelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPracticeLevelsBinding)bind(component, view, R.layout.dialog_practice_levels);
  }
}
