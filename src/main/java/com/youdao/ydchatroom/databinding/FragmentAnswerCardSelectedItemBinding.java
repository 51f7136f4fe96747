/*
 * Typed access to fragment_answer_card_selected_item, the row used for the highlighted choice. Its
 * field names and view ids match the plain row's, so code can fill either row with the same index,
 * content and vote views. The static overloads supply the default component and forward to the
 * deprecated versions, which inflate or bind R.layout.fragment_answer_card_selected_item through
 * ViewDataBinding. No variables are declared.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_answer_card_selected_item; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentAnswerCardSelectedItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never replaced, as are the other two views.
   */
  @NonNull
  public final TextView tvChoiceContent;

  @NonNull
  public final TextView tvChoiceIndex;

  @NonNull
  public final TextView tvChoiceVote;

  /**
   * Views arrive in field-name order: content, index, vote. The implementation passes slots 2, 1
   * and 3 accordingly.
   */
  protected FragmentAnswerCardSelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChoiceContent, TextView tvChoiceIndex, TextView tvChoiceVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChoiceContent = tvChoiceContent;
    this.tvChoiceIndex = tvChoiceIndex;
    this.tvChoiceVote = tvChoiceVote;
  }

  @NonNull
  public static FragmentAnswerCardSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets a list row use its parent for layout parameters without being added
    // to it.
    return ViewDataBinding.<FragmentAnswerCardSelectedItemBinding>inflateInternal(inflater, R.layout.fragment_answer_card_selected_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerCardSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout parameters are applied to the row.
    return ViewDataBinding.<FragmentAnswerCardSelectedItemBinding>inflateInternal(inflater, R.layout.fragment_answer_card_selected_item, null, false, component);
  }

  @NonNull
  public static FragmentAnswerCardSelectedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardSelectedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only when the view comes from the
    // selected-row layout.
    return (FragmentAnswerCardSelectedItemBinding)bind(component, view, R.layout.fragment_answer_card_selected_item);
  }
}
