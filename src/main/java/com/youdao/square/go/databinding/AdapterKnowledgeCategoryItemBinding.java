/*
 * Wraps the single-view adapter_knowledge_category_item layout, whose only view, tvName, is the
 * BLTextView exposed here. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which inflate
 * the layout by id. bind wraps a view that has already been inflated from this layout.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.go.R;

public abstract class AdapterKnowledgeCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvName;

  /**
   * tvName is the subclass's bindings[0], which is the layout root itself, so the field and the
   * root view are the same object.
   */
  protected AdapterKnowledgeCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterKnowledgeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root;
    // otherwise root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKnowledgeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterKnowledgeCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_knowledge_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterKnowledgeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKnowledgeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned view is detached.
    return ViewDataBinding.<AdapterKnowledgeCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_knowledge_category_item, null, false, component);
  }

  public static AdapterKnowledgeCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterKnowledgeCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterKnowledgeCategoryItemBinding)bind(component, view, R.layout.adapter_knowledge_category_item);
  }
}
