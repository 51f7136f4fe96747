/*
 * Gives typed access to the fragment_input_chat layout: an EditText, a Button and the FrameLayout
 * flBack. Instances come from inflating the layout or from binding an existing root. The overloads
 * without a component look up DataBindingUtil's default one and forward to the deprecated
 * overloads that take it, which hand the layout id to ViewDataBinding.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_input_chat; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentInputChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final Button tvSend;

  /**
   * FragmentInputChatBindingImpl passes the layout's root view as flBack, so flBack is the same
   * view that getRoot returns.
   */
  protected FragmentInputChatBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, FrameLayout flBack, Button tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.flBack = flBack;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentInputChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated FrameLayout to root; false uses root only for its layout
    // parameters.
    return ViewDataBinding.<FragmentInputChatBinding>inflateInternal(inflater, R.layout.fragment_input_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputChatBinding>inflateInternal(inflater, R.layout.fragment_input_chat, null, false, component);
  }

  @NonNull
  public static FragmentInputChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the FrameLayout root of fragment_input_chat; the layout id picks the binding class
    // that DataBindingUtil builds.
    return (FragmentInputChatBinding)bind(component, view, R.layout.fragment_input_chat);
  }
}
