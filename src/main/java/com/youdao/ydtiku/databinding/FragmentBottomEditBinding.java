/*
 * Declares the eight view references and the commentInput value for the bottom edit layout.
 * inflate builds R.layout.fragment_bottom_edit and bind wraps a view that already holds it, both
 * using the default DataBindingComponent. Besides the comment EditText and its title and publish
 * views, the layout has two text-count TextViews, tvTextNum and tvTextNum2, which this class only
 * exposes. The subclass supplies setCommentInput to push values into the EditText.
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
 * Binding for R.layout.fragment_bottom_edit (written in the form the data-binding compiler leaves).
 */
public abstract class FragmentBottomEditBinding extends ViewDataBinding {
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
  public final android.widget.TextView tvTextNum;

  @NonNull
  public final android.widget.TextView tvTextNum2;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected java.lang.String mCommentInput;

  /**
   * Arguments arrive in the same order as the subclass's slot numbers 0 to 7, and each is kept in
   * a final field for the binding's lifetime.
   */
  protected FragmentBottomEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout background, android.widget.LinearLayout content, android.widget.EditText etPublishComment, android.view.View mask, android.widget.TextView tvPublishComment, android.widget.TextView tvTextNum, android.widget.TextView tvTextNum2, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.content = content;
    this.etPublishComment = etPublishComment;
    this.mask = mask;
    this.tvPublishComment = tvPublishComment;
    this.tvTextNum = tvTextNum;
    this.tvTextNum2 = tvTextNum2;
    this.tvTitle = tvTitle;
  }

  public abstract void setCommentInput(@Nullable java.lang.String commentInput);

  @Nullable
  public java.lang.String getCommentInput() {
    return mCommentInput;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static FragmentBottomEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBottomEditBinding>inflateInternal(inflater, R.layout.fragment_bottom_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and the default component, then casts
   * the result to this type.
   */
  public static FragmentBottomEditBinding bind(@NonNull View view) {
    return (FragmentBottomEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bottom_edit);
  }
}
