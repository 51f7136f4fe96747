/*
 * Typed access to the answer card panel layout. Its six id'd views are the close and tip icons,
 * the root LinearLayout, the choice RecyclerView and the title and wrong-answer TextViews. They
 * are passed in by the subclass constructor and kept as final public fields. The static inflate
 * and bind overloads route through the deprecated versions that take a component, which inflate or
 * bind R.layout.fragment_answer_card via ViewDataBinding. The layout declares no variables.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_answer_card; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentAnswerCardBinding extends ViewDataBinding {
  /**
   * Like every field below, it is set once in the constructor and then stays the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final ImageView ivAnswerCardClose;

  @NonNull
  public final ImageView ivAnswerTip;

  @NonNull
  public final LinearLayout llFragmentAnswerCard;

  /**
   * Nothing in this class gives the list an adapter or a layout manager, so the code that shows
   * the card must set both.
   */
  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvAnswerCardTitle;

  @NonNull
  public final TextView tvAnswerCardWrongAnswer;

  /**
   * The view parameters follow field-name order, not their order in the layout; the implementation
   * maps its binding slots to match.
   */
  protected FragmentAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAnswerCardClose, ImageView ivAnswerTip, LinearLayout llFragmentAnswerCard, RecyclerView rvAnswer, TextView tvAnswerCardTitle, TextView tvAnswerCardWrongAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnswerCardClose = ivAnswerCardClose;
    this.ivAnswerTip = ivAnswerTip;
    this.llFragmentAnswerCard = llFragmentAnswerCard;
    this.rvAnswer = rvAnswer;
    this.tvAnswerCardTitle = tvAnswerCardTitle;
    this.tvAnswerCardWrongAnswer = tvAnswerCardWrongAnswer;
  }

  @NonNull
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the panel to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentAnswerCardBinding>inflateInternal(inflater, R.layout.fragment_answer_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root LinearLayout gets no parent layout parameters.
    return ViewDataBinding.<FragmentAnswerCardBinding>inflateInternal(inflater, R.layout.fragment_answer_card, null, false, component);
  }

  @NonNull
  public static FragmentAnswerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that already exists; the layout id picks the class, so the
    // view must come from fragment_answer_card.
    return (FragmentAnswerCardBinding)bind(component, view, R.layout.fragment_answer_card);
  }
}
