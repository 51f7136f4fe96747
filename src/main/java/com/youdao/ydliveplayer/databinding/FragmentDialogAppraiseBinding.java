/*
 * Holds the nine views of the rating dialog layout as final fields, filled once by the subclass
 * constructor. The inflate overloads all end in inflateInternal with this layout's id, and the
 * bind overloads wrap a view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

/**
 * Binding for the fragment_dialog_appraise layout (the lesson rating dialog). It has no variables; the dialog inflates the layout itself.
 */
public abstract class FragmentDialogAppraiseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInputMsgAppraise;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Typed as KEStarRatingBarView, so callers use it without a cast.
   */
  @NonNull
  public final com.youdao.keuirepos.progress.KEStarRatingBarView keStarBar;

  @NonNull
  public final android.widget.RelativeLayout rlRoot;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final android.widget.TextView tvSubmitAppraise;

  @NonNull
  public final android.widget.TextView tvTextNum;

  @NonNull
  public final android.widget.TextView tvTextNum2;

  @NonNull
  public final android.view.View vDivider;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the views arrive in the
   * same order as the fields above.
   */
  protected FragmentDialogAppraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInputMsgAppraise,
      android.widget.ImageView ivClose,
      com.youdao.keuirepos.progress.KEStarRatingBarView keStarBar,
      android.widget.RelativeLayout rlRoot,
      android.widget.RelativeLayout rlTitle,
      android.widget.TextView tvSubmitAppraise,
      android.widget.TextView tvTextNum,
      android.widget.TextView tvTextNum2,
      android.view.View vDivider) {
    // The base class keeps the root and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMsgAppraise = etInputMsgAppraise;
    this.ivClose = ivClose;
    this.keStarBar = keStarBar;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvSubmitAppraise = tvSubmitAppraise;
    this.tvTextNum = tvTextNum;
    this.tvTextNum2 = tvTextNum2;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FragmentDialogAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater rule: true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAppraiseBinding>inflateInternal(inflater, R.layout.fragment_dialog_appraise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAppraiseBinding>inflateInternal(inflater, R.layout.fragment_dialog_appraise, null, false, component);
  }

  /**
   * For a view already inflated from fragment_dialog_appraise.
   */
  public static FragmentDialogAppraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAppraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding class to build; the result is cast to this
    // type.
    return (FragmentDialogAppraiseBinding)bind(component, view, R.layout.fragment_dialog_appraise);
  }
}
