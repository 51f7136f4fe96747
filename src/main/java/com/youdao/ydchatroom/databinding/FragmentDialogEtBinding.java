/*
 * Gives typed access to the fragment_dialog_et layout: an EditText and two TextViews, all fixed at
 * construction. The binding is obtained either by inflating the layout or by binding an existing
 * root view. Overloads without a component fetch DataBindingUtil's default component and delegate
 * to the deprecated ones that take it, which pass the layout id to ViewDataBinding and type the
 * result as this class.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_dialog_et; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentDialogEtBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  /**
   * Argument order is edit text, cancel view, send view; callers must pass the views in this
   * order, which differs from the order in which the layout's ids are mapped.
   */
  protected FragmentDialogEtBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputMsg, TextView tvCancel, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMsg = etInputMsg;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentDialogEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogEtBinding>inflateInternal(inflater, R.layout.fragment_dialog_et, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentDialogEtBinding>inflateInternal(inflater, R.layout.fragment_dialog_et, null, false, component);
  }

  @NonNull
  public static FragmentDialogEtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEtBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class DataBindingUtil creates for the view; the result
    // is then cast to this base type.
    return (FragmentDialogEtBinding)bind(component, view, R.layout.fragment_dialog_et);
  }
}
