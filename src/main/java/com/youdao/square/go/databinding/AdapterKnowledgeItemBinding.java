/*
 * Provides typed fields for the seven views of the adapter_knowledge_item row, including the
 * knowledge button container, its text, a VIP flag image and an unlocked-state BLView. An instance
 * comes from an inflate overload, which inflates the layout, or from bind on an existing view. In
 * both cases a subclass constructor supplies the views. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that name the
 * layout.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.youdao.square.go.R;

public abstract class AdapterKnowledgeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final BLLinearLayout llKnowledgeBtn;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionsCount;

  @NonNull
  public final BLView viewUnlocked;

  /**
   * The views come from the subclass already cast and are stored in fields that are final, so each
   * reference is fixed for the binding's lifetime.
   */
  protected AdapterKnowledgeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnText, ImageView ivVipFlag, BLLinearLayout llKnowledgeBtn,
      TextView tvCompletion, TextView tvName, TextView tvQuestionsCount, BLView viewUnlocked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
    this.ivVipFlag = ivVipFlag;
    this.llKnowledgeBtn = llKnowledgeBtn;
    this.tvCompletion = tvCompletion;
    this.tvName = tvName;
    this.tvQuestionsCount = tvQuestionsCount;
    this.viewUnlocked = viewUnlocked;
  }

  @NonNull
  public static AdapterKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true with a non-null root attaches the row, and false
    // uses root only to compute layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterKnowledgeItemBinding>inflateInternal(inflater, R.layout.adapter_knowledge_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached row with no parent-derived layout parameters.
    return ViewDataBinding.<AdapterKnowledgeItemBinding>inflateInternal(inflater, R.layout.adapter_knowledge_item, null, false, component);
  }

  public static AdapterKnowledgeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterKnowledgeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the binding found for view belongs to this layout.
    return (AdapterKnowledgeItemBinding)bind(component, view, R.layout.adapter_knowledge_item);
  }
}
