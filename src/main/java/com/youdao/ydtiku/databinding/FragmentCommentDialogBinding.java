/*
 * Holds references to the three views of R.layout.fragment_comment_dialog, a close ImageView, a
 * close View and a WebView. It offers inflate and bind, both using the default
 * DataBindingComponent. There are no bindable variables, so callers reach the views only through
 * these fields.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

/**
 * Binding for R.layout.fragment_comment_dialog (written in the form the data-binding compiler leaves).
 */
public abstract class FragmentCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.view.View vClose;

  @NonNull
  public final android.webkit.WebView webview;

  /**
   * The layout's root RelativeLayout is not among these arguments; the subclass keeps it in a
   * private field.
   */
  protected FragmentCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.view.View vClose, android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.vClose = vClose;
    this.webview = webview;
  }

  @NonNull
  public static FragmentCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCommentDialogBinding>inflateInternal(inflater, R.layout.fragment_comment_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommentDialogBinding bind(@NonNull View view) {
    return (FragmentCommentDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_comment_dialog);
  }
}
