/*
 * Gives typed access to the team message screen laid out by nim_team_message_activity: a title
 * view, an invalid-team tip with its text, a container for the message fragment, and a notify tip
 * group with a go label. The static inflate and bind methods route through ViewDataBinding, which
 * returns the concrete binding for this layout id. The constructor fills each final field once.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.R;

public abstract class NimTeamMessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final RelativeLayout invalidTeamTip;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final RelativeLayout notifyTipGroup;

  @NonNull
  public final TextView tipGo;

  /**
   * Typed only as View, so callers that need a specific widget must cast it themselves.
   */
  @NonNull
  public final View title;

  /**
   * Subclasses must pass the views in this order. The fields cannot change after construction.
   */
  protected NimTeamMessageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView invalidTeamText, RelativeLayout invalidTeamTip,
      LinearLayout messageFragmentContainer, RelativeLayout notifyTipGroup, TextView tipGo,
      View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.messageFragmentContainer = messageFragmentContainer;
    this.notifyTipGroup = notifyTipGroup;
    this.tipGo = tipGo;
    this.title = title;
  }

  @NonNull
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Root, if given, supplies layout params, and it becomes the
    // parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and is passed through to inflateInternal as is.
    return ViewDataBinding.<NimTeamMessageActivityBinding>inflateInternal(inflater, R.layout.nim_team_message_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller decides where the screen's root goes,
    // for example through setContentView.
    return ViewDataBinding.<NimTeamMessageActivityBinding>inflateInternal(inflater, R.layout.nim_team_message_activity, null, false, component);
  }

  public static NimTeamMessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimTeamMessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from nim_team_message_activity and casts the result to this
    // type.
    return (NimTeamMessageActivityBinding)bind(component, view, R.layout.nim_team_message_activity);
  }
}
