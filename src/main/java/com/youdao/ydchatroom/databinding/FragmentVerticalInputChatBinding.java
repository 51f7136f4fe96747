/*
 * Gives typed access to the fragment_vertical_input_chat layout, which holds an EditText and a
 * TextView. Callers inflate the layout or bind an existing root through the static methods. The
 * variants without a component look up DataBindingUtil's default component and forward to the
 * deprecated ones, which hand the layout id to ViewDataBinding and return the result typed as this
 * class.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_vertical_input_chat; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentVerticalInputChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSend;

  /**
   * Both views arrive already located; this class only stores them and never looks them up again.
   */
  protected FragmentVerticalInputChatBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentVerticalInputChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerticalInputChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerticalInputChatBinding>inflateInternal(inflater, R.layout.fragment_vertical_input_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerticalInputChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerticalInputChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentVerticalInputChatBinding>inflateInternal(inflater, R.layout.fragment_vertical_input_chat, null, false, component);
  }

  @NonNull
  public static FragmentVerticalInputChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerticalInputChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast relies on DataBindingUtil building the binding
    // class registered for the given layout id.
    return (FragmentVerticalInputChatBinding)bind(component, view, R.layout.fragment_vertical_input_chat);
  }
}
