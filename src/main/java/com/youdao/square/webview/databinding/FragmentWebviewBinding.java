/*
 * Typed binding for the fragment_webview layout, exposing a LinearLayout, an ImageView, a TextView
 * and a FrameLayout as final fields. Every inflate overload passes R.layout.fragment_webview to
 * ViewDataBinding.inflateInternal. The bind overloads go through the data-binding mapper, which
 * builds FragmentWebviewBindingImpl only when the root carries the layout/fragment_webview_0 tag;
 * any other tagged view makes it throw.
 */
package com.youdao.square.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.webview.R;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the layout,
   * so the subclass must pass its slots to match, with the FrameLayout first.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebviewContainer,
      ImageView ivBack,
      LinearLayout llToolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebviewContainer = flWebviewContainer;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // a parent, and the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building FragmentWebviewBindingImpl for this layout id; a
    // mismatched tag throws inside the mapper first.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
