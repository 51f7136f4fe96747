/*
 * Base binding for view_item_sample_answer_card, exposing its two id'd views: the lay_back
 * FrameLayout and the tv_content TextView. It has no variables. Inflate overloads pass the layout
 * id to ViewDataBinding, and bind wraps an already inflated view. Each non-deprecated form adds
 * DataBindingUtil's default component and delegates to its deprecated overload.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for view_item_sample_answer_card; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class ViewItemSampleAnswerCardBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass's view table.
   */
  @NonNull
  public final FrameLayout layBack;

  /**
   * Slot 2 of the subclass's view table.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The views arrive already found, in slot order: lay_back, then tv_content.
   */
  protected ViewItemSampleAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layBack, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBack = layBack;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ViewItemSampleAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag go straight to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSampleAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects ViewItemSampleAnswerCardBindingImpl as the class to create.
    return ViewDataBinding.<ViewItemSampleAnswerCardBinding>inflateInternal(inflater, R.layout.view_item_sample_answer_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSampleAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSampleAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the card comes back detached, with no layout params from a
    // parent.
    return ViewDataBinding.<ViewItemSampleAnswerCardBinding>inflateInternal(inflater, R.layout.view_item_sample_answer_card, null, false, component);
  }

  @NonNull
  public static ViewItemSampleAnswerCardBinding bind(@NonNull View view) {
    // For a card view inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSampleAnswerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout's view and casts it.
    return (ViewItemSampleAnswerCardBinding)bind(component, view, R.layout.view_item_sample_answer_card);
  }
}
