/*
 * Holds typed references to the seven views of the adapter_go_record_item row: two UserAvatar
 * views, a review Button and four TextViews. An instance comes either from an inflate overload,
 * which inflates the layout, or from bind, which wraps an existing view. In both cases a subclass
 * constructor supplies the views. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that carry the
 * layout id.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.go.R;
import com.youdao.square.ui.UserAvatar;

public abstract class AdapterGoRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatar blackUserAvatar;

  @NonNull
  public final Button btnToReview;

  @NonNull
  public final TextView tvAllRound;

  @NonNull
  public final TextView tvGoResult;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UserAvatar whiteUserAvatar;

  /**
   * Fields are final and set once here from views the subclass has already located and cast, so
   * they cannot be swapped after construction.
   */
  protected AdapterGoRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatar blackUserAvatar, Button btnToReview, TextView tvAllRound, TextView tvGoResult,
      TextView tvRule, TextView tvTime, UserAvatar whiteUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackUserAvatar = blackUserAvatar;
    this.btnToReview = btnToReview;
    this.tvAllRound = tvAllRound;
    this.tvGoResult = tvGoResult;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
    this.whiteUserAvatar = whiteUserAvatar;
  }

  @NonNull
  public static AdapterGoRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: with true and a non-null root, the row is
    // added to root; with false, root is used only to build the row's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGoRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGoRecordItemBinding>inflateInternal(inflater, R.layout.adapter_go_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGoRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGoRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is left detached without layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterGoRecordItemBinding>inflateInternal(inflater, R.layout.adapter_go_record_item, null, false, component);
  }

  public static AdapterGoRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGoRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterGoRecordItemBinding)bind(component, view, R.layout.adapter_go_record_item);
  }
}
