/*
 * Holds typed references to the four views of this dialog item layout, and the protected
 * constructor stores them once. inflate() and bind() return the binding for
 * R.layout.dialog_qu_gen_pai_item through the default binding component.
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
 * Binding for R.layout.dialog_qu_gen_pai_item (written in the form the data-binding compiler leaves).
 */
public abstract class DialogQuGenPaiItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  /**
   * This is the layout's root itself: the subclass fills it from slot 0 of its bindings array
   * rather than from an id.
   */
  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The arguments come in field order, not slot order: the root container is the second argument
   * although it sits in slot 0.
   */
  protected DialogQuGenPaiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.LinearLayout llContainer, android.widget.TextView tvSubtitle, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogQuGenPaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogQuGenPaiItemBinding>inflateInternal(inflater, R.layout.dialog_qu_gen_pai_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQuGenPaiItemBinding bind(@NonNull View view) {
    return (DialogQuGenPaiItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_qu_gen_pai_item);
  }
}
