/*
 * Gives typed access to the two views of the emoji panel layout, along with factory methods that
 * create or attach the binding. Each factory ends in one of two calls: inflateInternal, which
 * inflates fragment_chat_emoji, or the instance bind, which wraps a view that is already inflated.
 * The overloads without a component pass DataBindingUtil's default component, and the deprecated
 * overloads let the caller supply one.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.view.EmojiBoxView;

/**
 * Data-binding base for fragment_chat_emoji; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class FragmentChatEmojiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmoji;

  @NonNull
  public final EmojiBoxView vEmojiBox;

  /**
   * Only subclasses call this, after they have mapped the view tree, so the views arrive already
   * cast to their field types. _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  protected FragmentChatEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flEmoji, EmojiBoxView vEmojiBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmoji = flEmoji;
    this.vEmojiBox = vEmojiBox;
  }

  @NonNull
  public static FragmentChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatEmojiBinding>inflateInternal(inflater, R.layout.fragment_chat_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against.
    // Use the three-argument form when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatEmojiBinding>inflateInternal(inflater, R.layout.fragment_chat_emoji, null, false, component);
  }

  @NonNull
  public static FragmentChatEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from fragment_chat_emoji, because the
    // binding created for that layout id is this type.
    return (FragmentChatEmojiBinding)bind(component, view, R.layout.fragment_chat_emoji);
  }
}
