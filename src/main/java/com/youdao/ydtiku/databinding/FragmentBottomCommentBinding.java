/*
 * Declares the view references and the commentInput value for the bottom comment layout, and gives
 * two static ways to get a binding. inflate builds the views from
 * R.layout.fragment_bottom_comment, while bind wraps a view that already holds that layout. Both
 * use the app-wide default DataBindingComponent. A subclass supplies setCommentInput, which is
 * what keeps the EditText and commentInput in step.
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
 * Binding for R.layout.fragment_bottom_comment (written in the form the data-binding compiler leaves).
 */
public abstract class FragmentBottomCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout background;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.EditText etPublishComment;

  @NonNull
  public final android.view.View mask;

  @NonNull
  public final android.widget.TextView tvPublishComment;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected java.lang.String mCommentInput;

  /**
   * Each view is stored once in a final field; the subclass passes them already cast from its
   * mapped bindings array, in this argument order.
   */
  protected FragmentBottomCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout background, android.widget.LinearLayout content, android.widget.EditText etPublishComment, android.view.View mask, android.widget.TextView tvPublishComment, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.content = content;
    this.etPublishComment = etPublishComment;
    this.mask = mask;
    this.tvPublishComment = tvPublishComment;
    this.tvTitle = tvTitle;
  }

  public abstract void setCommentInput(@Nullable java.lang.String commentInput);

  @Nullable
  public java.lang.String getCommentInput() {
    return mCommentInput;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the new views are added to root, and when false
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBottomCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBottomCommentBinding>inflateInternal(inflater, R.layout.fragment_bottom_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBottomCommentBinding bind(@NonNull View view) {
    return (FragmentBottomCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bottom_comment);
  }
}
