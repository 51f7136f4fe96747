/*
 * Abstract data binding for the account-cancellation screen. It holds final references to six
 * views of R.layout.activity_cancel_account and offers static factories that either inflate that
 * layout or attach to a view tree that is already inflated. Every factory ends in a
 * ViewDataBinding helper that builds ActivityCancelAccountBindingImpl and returns it typed as this
 * class. That subclass passes the views it located into the protected constructor, so each field
 * is filled once and never reassigned.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.R;

public abstract class ActivityCancelAccountBinding extends ViewDataBinding {
  /**
   * Action view for confirming the cancellation. Like every view field here, it is final and
   * assigned only by the constructor.
   */
  @NonNull
  public final android.widget.TextView btnCancelAccount;

  /**
   * Acceptance checkbox. Callers read its checked state directly, because this binding declares no
   * variable that mirrors it.
   */
  @NonNull
  public final android.widget.CheckBox cbCancelAccountAccept;

  @NonNull
  public final android.widget.FrameLayout flCancelAccountAccept;

  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.TextView tvCancelAccountDesc;

  @NonNull
  public final android.widget.TextView tvCancelPrivacy;

  /**
   * Called by ActivityCancelAccountBindingImpl with the views it already found in the inflated
   * tree. _localFieldCount tells the base class how many observable fields to track, and the
   * subclass passes 0.
   */
  protected ActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView btnCancelAccount
        , @NonNull android.widget.CheckBox cbCancelAccountAccept
        , @NonNull android.widget.FrameLayout flCancelAccountAccept
        , @NonNull android.widget.TextView ivBack
        , @NonNull android.widget.TextView tvCancelAccountDesc
        , @NonNull android.widget.TextView tvCancelPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAccount = btnCancelAccount;
    this.cbCancelAccountAccept = cbCancelAccountAccept;
    this.flCancelAccountAccept = flCancelAccountAccept;
    this.ivBack = ivBack;
    this.tvCancelAccountDesc = tvCancelAccountDesc;
    this.tvCancelPrivacy = tvCancelPrivacy;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers never need the deprecated
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, which forwards with the default component like the three-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no container layout parameters are
    // applied until the caller places the root view.
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, null, false, component);
  }

  public static ActivityCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_cancel_account layout, or the cast of the
    // base class result cannot hold.
    return (ActivityCancelAccountBinding)bind(component, view, R.layout.activity_cancel_account);
  }
}
