/*
 * Exposes the close ImageView and the RecyclerView of the dialog_ai_review_help layout as final
 * fields, which the constructor fills once from views a subclass has found. Static inflate
 * overloads create the view tree from that layout through ViewDataBinding.inflateInternal, and
 * bind overloads attach to a tree that is already inflated. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class DialogAiReviewHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * No adapter is attached to this list by this class.
   */
  @NonNull
  public final RecyclerView rvReviewConditions;

  protected DialogAiReviewHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvReviewConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvReviewConditions = rvReviewConditions;
  }

  @NonNull
  public static DialogAiReviewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiReviewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiReviewHelpBinding>inflateInternal(inflater, R.layout.dialog_ai_review_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiReviewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiReviewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_* attributes are not resolved
    // against any parent, so the caller sets sizing when it adds the view.
    return ViewDataBinding.<DialogAiReviewHelpBinding>inflateInternal(inflater, R.layout.dialog_ai_review_help, null, false, component);
  }

  public static DialogAiReviewHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiReviewHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding result for this layout to the concrete type.
    return (DialogAiReviewHelpBinding)bind(component, view, R.layout.dialog_ai_review_help);
  }
}
