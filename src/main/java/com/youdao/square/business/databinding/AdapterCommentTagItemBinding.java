/*
 * Abstract binding for the comment tag item layout, holding its tag TextView. The static inflate
 * and bind methods create the concrete binding through ViewDataBinding for
 * R.layout.adapter_comment_tag_item. They use DataBindingUtil's default component unless one is
 * passed.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.adapter_comment_tag_item; each field is the view with the matching id.
 */
public abstract class AdapterCommentTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentTag;

  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass supplies the TextView
   * from its mapped views.
   */
  protected AdapterCommentTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommentTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentTag = tvCommentTag;
  }

  @NonNull
  public static AdapterCommentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCommentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentTagItemBinding>inflateInternal(inflater, R.layout.adapter_comment_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCommentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view gets no layout params from a
    // parent.
    return ViewDataBinding.<AdapterCommentTagItemBinding>inflateInternal(inflater, R.layout.adapter_comment_tag_item, null, false, component);
  }

  public static AdapterCommentTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommentTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of adapter_comment_tag_item.
    return (AdapterCommentTagItemBinding)bind(component, view, R.layout.adapter_comment_tag_item);
  }
}
