/*
 * Typed access to fragment_answer_card_item, a single choice row. Its three TextViews hold the
 * choice index, the content and the vote count, and each is set once from the subclass
 * constructor. The static overloads fill in DataBindingUtil's default component and forward to the
 * deprecated versions, which inflate or bind R.layout.fragment_answer_card_item through
 * ViewDataBinding. The layout declares no variables.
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
 * Data-binding base for fragment_answer_card_item; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentAnswerCardItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like the other two views, and never replaced.
   */
  @NonNull
  public final TextView tvChoiceContent;

  @NonNull
  public final TextView tvChoiceIndex;

  @NonNull
  public final TextView tvChoiceVote;

  /**
   * Views arrive in field-name order: content, index, vote. The implementation passes slots 2, 1
   * and 3 to match.
   */
  protected FragmentAnswerCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChoiceContent, TextView tvChoiceIndex, TextView tvChoiceVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChoiceContent = tvChoiceContent;
    this.tvChoiceIndex = tvChoiceIndex;
    this.tvChoiceVote = tvChoiceVote;
  }

  @NonNull
  public static FragmentAnswerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a RecyclerView row can be inflated against its parent for layout
    // parameters without being added to it.
    return ViewDataBinding.<FragmentAnswerCardItemBinding>inflateInternal(inflater, R.layout.fragment_answer_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is built without parent layout parameters.
    return ViewDataBinding.<FragmentAnswerCardItemBinding>inflateInternal(inflater, R.layout.fragment_answer_card_item, null, false, component);
  }

  @NonNull
  public static FragmentAnswerCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the class built, so the cast holds only for a view inflated from this
    // row layout.
    return (FragmentAnswerCardItemBinding)bind(component, view, R.layout.fragment_answer_card_item);
  }
}
