/*
 * Keeps the course key dialog's three views as final fields, filled once by the subclass
 * constructor, plus a landscape flag that callers set through the abstract setLandscape and read
 * back through getLandscape. The inflate overloads all go through inflateInternal with this
 * layout's id, and the bind overloads wrap an existing view.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

/**
 * Binding for the fragment_dialog_course_key layout (the course key panel): title, close button and key list; landscape is set by the fragment.
 */
public abstract class FragmentDialogCourseKeyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCourseKeyClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCourseKey;

  @NonNull
  public final android.widget.TextView tvKeyDialogTitle;

  /**
   * Starts false until setLandscape or setVariable stores a value.
   */
  @Bindable
  protected boolean mLandscape;

  /**
   * The views arrive in field order: close button, list, title.
   */
  protected FragmentDialogCourseKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCourseKeyClose,
      androidx.recyclerview.widget.RecyclerView rvCourseKey,
      android.widget.TextView tvKeyDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseKeyClose = ivCourseKeyClose;
    this.rvCourseKey = rvCourseKey;
    this.tvKeyDialogTitle = tvKeyDialogTitle;
  }

  /**
   * Implemented by the subclass; setVariable with the landscape id also ends here.
   */
  public abstract void setLandscape(boolean landscape);

  public boolean getLandscape() {
    return mLandscape;
  }

  @NonNull
  public static FragmentDialogCourseKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCourseKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCourseKeyBinding>inflateInternal(inflater, R.layout.fragment_dialog_course_key, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCourseKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCourseKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same detached inflation, with a component chosen by the caller.
    return ViewDataBinding.<FragmentDialogCourseKeyBinding>inflateInternal(inflater, R.layout.fragment_dialog_course_key, null, false, component);
  }

  public static FragmentDialogCourseKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCourseKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding, and the result is cast to this type, so the view must come
    // from fragment_dialog_course_key.
    return (FragmentDialogCourseKeyBinding)bind(component, view, R.layout.fragment_dialog_course_key);
  }
}
