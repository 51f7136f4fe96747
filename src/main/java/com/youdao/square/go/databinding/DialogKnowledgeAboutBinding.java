/*
 * Keeps the two TextViews of the dialog_knowledge_about layout, btn and tvDesc, in final fields
 * assigned by the constructor. Static inflate overloads build the view tree from that layout with
 * ViewDataBinding.inflateInternal, and bind overloads attach to a tree already built from it.
 * Overloads missing the component argument substitute DataBindingUtil.getDefaultComponent().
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

public abstract class DialogKnowledgeAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView tvDesc;

  /**
   * Receives btn from slot 1 and tvDesc from slot 2 of the subclass's slot array.
   */
  protected DialogKnowledgeAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static DialogKnowledgeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKnowledgeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to inflateInternal unchanged; with attachToRoot true the new
    // views join root.
    return ViewDataBinding.<DialogKnowledgeAboutBinding>inflateInternal(inflater, R.layout.dialog_knowledge_about, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKnowledgeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKnowledgeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKnowledgeAboutBinding>inflateInternal(inflater, R.layout.dialog_knowledge_about, null, false, component);
  }

  /**
   * Call this on a view already inflated from dialog_knowledge_about; the base bind result is cast
   * to this type.
   */
  public static DialogKnowledgeAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKnowledgeAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogKnowledgeAboutBinding)bind(component, view, R.layout.dialog_knowledge_about);
  }
}
