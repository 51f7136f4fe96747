/*
 * Holds typed references to the three id-bearing views of the adapter_ai_review_require_item
 * layout, and offers static factories that inflate that layout or bind an existing view of it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.adapter_ai_review_require_item. AdapterAiReviewRequireItemBindingImpl supplies the
 * views to the protected constructor, and the fields never change after that.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.go.R;

public abstract class AdapterAiReviewRequireItemBinding extends ViewDataBinding {
  /**
   * Although this field is listed first, the subclass reads it from slot 3, the last slot in its
   * table.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView tvGoType;

  @NonNull
  public final TextView tvRoundRequire;

  /**
   * Takes the views in field order; the subclass maps them from slots 3, 1 and 2 of its bound-view
   * array.
   */
  protected AdapterAiReviewRequireItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, TextView tvGoType, TextView tvRoundRequire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.tvGoType = tvGoType;
    this.tvRoundRequire = tvRoundRequire;
  }

  /**
   * Uses the default component, and attachToRoot decides whether the new root is added to root.
   */
  @NonNull
  public static AdapterAiReviewRequireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component and passes it straight to inflateInternal
   * along with the layout id.
   */
  @NonNull
  @Deprecated
  public static AdapterAiReviewRequireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAiReviewRequireItemBinding>inflateInternal(inflater, R.layout.adapter_ai_review_require_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static AdapterAiReviewRequireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAiReviewRequireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAiReviewRequireItemBinding>inflateInternal(inflater, R.layout.adapter_ai_review_require_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AdapterAiReviewRequireItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being the root of adapter_ai_review_require_item, whose id selects
   * the binding class.
   */
  @Deprecated
  public static AdapterAiReviewRequireItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterAiReviewRequireItemBinding)bind(component, view, R.layout.adapter_ai_review_require_item);
  }
}
