/*
 * Gives typed access to the chat room screen's views and holds its one bindable variable: the
 * ChatRoomFragment whose methods back the screen's click handlers. The views are fixed at
 * construction as final non-null fields. The fragment can be swapped later through the abstract
 * setter, which the implementation overrides to mark the binding dirty and rebind. Each static
 * factory ends in inflateInternal with fragment_chat_room or in the instance bind on an existing
 * view. Those without a component pass DataBindingUtil's default, and the deprecated ones take the
 * component explicitly.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.fragment.ChatRoomFragment;
import com.youdao.ydchatroom.view.CountBoxView;
import com.youdao.ydchatroom.view.PullToRefreshLayout;

/**
 * Data-binding base for fragment_chat_room; exposes every id'd view of the layout as a non-null field and holds the chatRoomFragment variable.
 */
public abstract class FragmentChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout applyMic;

  @NonNull
  public final LinearLayout cvInput;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flEmoji;

  @NonNull
  public final FrameLayout flNewAnnounce;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final ImageView ivChatSetting;

  @NonNull
  public final ImageView ivChatareaArrow;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final ImageView ivShareCollapse;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final View lineChatarea;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout llShareGroup;

  @NonNull
  public final ImageView micTip;

  @NonNull
  public final PullToRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChatarea;

  @NonNull
  public final RelativeLayout rlChatroomRoot;

  @NonNull
  public final RelativeLayout rlChatroomUp;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvEditText;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final CountBoxView vCount;

  /**
   * Read by the implementation's executeBindings when it builds the click listeners. It is null
   * until setChatRoomFragment is called. Writing this field directly sets no dirty bit, so the
   * listeners would not change.
   */
  @Bindable
  protected ChatRoomFragment mChatRoomFragment;

  /**
   * The 26 views arrive in parameter order, already cast by the subclass from its mapped array.
   * The order follows the field names sorted by character code (ivChatSetting before
   * ivChatareaArrow), so a new view must be inserted at the matching spot both here and in the
   * subclass's super call.
   */
  protected FragmentChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout applyMic, LinearLayout cvInput, FrameLayout flChatContainer, FrameLayout flEmoji, FrameLayout flNewAnnounce, ImageView ivAnnounce, ImageView ivChatSetting, ImageView ivChatareaArrow, ImageView ivFace, ImageView ivMic, ImageView ivNewMsg, ImageView ivShareCollapse, ImageView ivShareIcon, View lineChatarea, LinearLayout llProgressBar, LinearLayout llShareGroup, ImageView micTip, PullToRefreshLayout pullToRefresh, RecyclerView recyclerView, RelativeLayout rlChatarea, RelativeLayout rlChatroomRoot, RelativeLayout rlChatroomUp, TextView tvAnnounce, TextView tvEditText, TextView tvShareContent, CountBoxView vCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyMic = applyMic;
    this.cvInput = cvInput;
    this.flChatContainer = flChatContainer;
    this.flEmoji = flEmoji;
    this.flNewAnnounce = flNewAnnounce;
    this.ivAnnounce = ivAnnounce;
    this.ivChatSetting = ivChatSetting;
    this.ivChatareaArrow = ivChatareaArrow;
    this.ivFace = ivFace;
    this.ivMic = ivMic;
    this.ivNewMsg = ivNewMsg;
    this.ivShareCollapse = ivShareCollapse;
    this.ivShareIcon = ivShareIcon;
    this.lineChatarea = lineChatarea;
    this.llProgressBar = llProgressBar;
    this.llShareGroup = llShareGroup;
    this.micTip = micTip;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.rlChatarea = rlChatarea;
    this.rlChatroomRoot = rlChatroomRoot;
    this.rlChatroomUp = rlChatroomUp;
    this.tvAnnounce = tvAnnounce;
    this.tvEditText = tvEditText;
    this.tvShareContent = tvShareContent;
    this.vCount = vCount;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind. Passing null makes the
   * next rebind remove the click listeners.
   */
  public abstract void setChatRoomFragment(@Nullable ChatRoomFragment chatRoomFragment);

  @Nullable
  public ChatRoomFragment getChatRoomFragment() {
    // Returns the last value set, or null before the first set.
    return mChatRoomFragment;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. Either way, a non-null root
    // supplies the layout params for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, R.layout.fragment_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, R.layout.fragment_chat_room, null, false, component);
  }

  @NonNull
  public static FragmentChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view was inflated from fragment_chat_room, since the binding created for
    // that layout id is this type.
    return (FragmentChatRoomBinding)bind(component, view, R.layout.fragment_chat_room);
  }
}
