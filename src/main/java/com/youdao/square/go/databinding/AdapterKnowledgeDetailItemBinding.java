/*
 * Exposes typed fields for the five views of the adapter_knowledge_detail_item row: cover and
 * status images, name and last-practice texts and a BLView border. The subclass constructor
 * supplies these views, whether the binding came from inflating the layout or from bind on an
 * existing view. Overloads lacking a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hold the layout
 * id.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLView;
import com.youdao.square.go.R;

public abstract class AdapterKnowledgeDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvLastPractice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLView viewBorder;

  /**
   * The five views are passed already resolved and cast, in alphabetical field order rather than
   * their order in the layout.
   */
  protected AdapterKnowledgeDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, ImageView ivStatus, TextView tvLastPractice,
      TextView tvName, BLView viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivStatus = ivStatus;
    this.tvLastPractice = tvLastPractice;
    this.tvName = tvName;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static AdapterKnowledgeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the row to root per LayoutInflater; false keeps
    // it detached while root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKnowledgeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterKnowledgeDetailItemBinding>inflateInternal(inflater, R.layout.adapter_knowledge_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterKnowledgeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKnowledgeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view, so the caller must add it to a parent
    // itself.
    return ViewDataBinding.<AdapterKnowledgeDetailItemBinding>inflateInternal(inflater, R.layout.adapter_knowledge_detail_item, null, false, component);
  }

  public static AdapterKnowledgeDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterKnowledgeDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterKnowledgeDetailItemBinding)bind(component, view, R.layout.adapter_knowledge_detail_item);
  }
}
