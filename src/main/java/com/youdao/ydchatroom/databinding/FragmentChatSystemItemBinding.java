/*
 * Gives typed access to the two id'd views of a system message row layout, along with the
 * factories that create or attach the binding. Each factory ends in inflateInternal, which
 * inflates fragment_chat_system_item, or in the instance bind, which wraps a view already inflated
 * from that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * the deprecated ones take the component from the caller.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_chat_system_item; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentChatSystemItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSysMsg;

  /**
   * Called only by subclasses, which pass llRoot and tvSysMsg already cast from their mapped view
   * array. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentChatSystemItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, TextView tvSysMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvSysMsg = tvSysMsg;
  }

  @NonNull
  public static FragmentChatSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatSystemItemBinding>inflateInternal(inflater, R.layout.fragment_chat_system_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root's layout_ attributes have nothing to resolve against.
    // Use the three-argument overload when the container is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatSystemItemBinding>inflateInternal(inflater, R.layout.fragment_chat_system_item, null, false, component);
  }

  @NonNull
  public static FragmentChatSystemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatSystemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from fragment_chat_system_item, because
    // the binding created for that layout id is this type.
    return (FragmentChatSystemItemBinding)bind(component, view, R.layout.fragment_chat_system_item);
  }
}
