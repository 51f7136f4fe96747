/*
 * Gives typed access to the views of the fragment_dialog_announcement_new layout, holding its
 * single text view in tvAnnounce. Callers either inflate the layout with one of the inflate
 * overloads or attach to an already inflated root with bind. The overloads without a component
 * argument look up DataBindingUtil's default component and forward to the deprecated ones, which
 * call into ViewDataBinding with this layout's id and return the result typed as this class.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_dialog_announcement_new; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentDialogAnnouncementNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnnounce;

  /**
   * Receives the text view already located by the caller; _localFieldCount is the number of
   * observable fields tracked by the binding and goes straight to ViewDataBinding.
   */
  protected FragmentDialogAnnouncementNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAnnounce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnnounce = tvAnnounce;
  }

  @NonNull
  public static FragmentDialogAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDialogAnnouncementNewBinding>inflateInternal(inflater, R.layout.fragment_dialog_announcement_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAnnouncementNewBinding>inflateInternal(inflater, R.layout.fragment_dialog_announcement_new, null, false, component);
  }

  @NonNull
  public static FragmentDialogAnnouncementNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAnnouncementNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_dialog_announcement_new; the layout id tells
    // DataBindingUtil which binding class to build before the cast narrows it to this type.
    return (FragmentDialogAnnouncementNewBinding)bind(component, view, R.layout.fragment_dialog_announcement_new);
  }
}
