/*
 * Gives typed access to the four id'd views of a chat message row layout, along with the factories
 * that create or attach the binding. Each factory ends in inflateInternal, which inflates
 * fragment_chat_item, or in the instance bind, which wraps a view already inflated from that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones take the component directly.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for fragment_chat_item; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentChatItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserBadge;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvLabel;

  /**
   * Subclasses must pass the views in the order ivUserBadge, rlRoot, tvChatMsg, tvLabel, each
   * already cast from the mapped array. tvChatMsg and tvLabel share a type, so swapping them would
   * still compile.
   */
  protected FragmentChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserBadge, FrameLayout rlRoot, TextView tvChatMsg, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserBadge = ivUserBadge;
    this.rlRoot = rlRoot;
    this.tvChatMsg = tvChatMsg;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static FragmentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatItemBinding>inflateInternal(inflater, R.layout.fragment_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root's layout_ attributes get no container to resolve
    // against. Pass the real container through the three-argument form when one exists.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatItemBinding>inflateInternal(inflater, R.layout.fragment_chat_item, null, false, component);
  }

  @NonNull
  public static FragmentChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root inflated from fragment_chat_item. Only then is the binding
    // returned for that layout id this type, which makes the cast hold.
    return (FragmentChatItemBinding)bind(component, view, R.layout.fragment_chat_item);
  }
}
