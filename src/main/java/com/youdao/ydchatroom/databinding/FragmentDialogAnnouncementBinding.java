/*
 * Gives typed access to the text view of the announcement dialog layout, along with the factories
 * that create or attach the binding. Each factory ends in inflateInternal, which inflates
 * fragment_dialog_announcement, or in the instance bind, which wraps a view already inflated from
 * that layout. Overloads without a component use DataBindingUtil's default, and the deprecated
 * ones take one explicitly.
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
 * Data-binding base for fragment_dialog_announcement; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentDialogAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnnounce;

  /**
   * Called only by subclasses with the text view already cast from the mapped array. The root view
   * itself has no field in this class.
   */
  protected FragmentDialogAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAnnounce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnnounce = tvAnnounce;
  }

  @NonNull
  public static FragmentDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_dialog_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_dialog_announcement, null, false, component);
  }

  @NonNull
  public static FragmentDialogAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root inflated from fragment_dialog_announcement, so that the binding
    // created for that layout id is this type and the cast holds.
    return (FragmentDialogAnnouncementBinding)bind(component, view, R.layout.fragment_dialog_announcement);
  }
}
