/*
 * Declares typed fields for the 23 id-bearing views of R.layout.view_chat_room, among them a
 * RecyclerView, a PullToRefreshLayout, an InspireView and a CountBoxView. The layout binds no
 * variables, so the class only carries views. Every inflate and bind overload routes into the data
 * binding library, which creates the concrete subclass. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydchatroom.view.CountBoxView;
import com.youdao.ydchatroom.view.PullToRefreshLayout;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.view.InspireView;

public abstract class ViewChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCameraPreview;

  @NonNull
  public final LinearLayout cvInput;

  @NonNull
  public final TextView evText;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flNewAnnounce;

  @NonNull
  public final InspireView inspireView;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivFrontImage;

  @NonNull
  public final ImageView ivImSetting;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ConstraintLayout layAvatarChatRoom;

  @NonNull
  public final FrameLayout layChatRoom;

  @NonNull
  public final PullToRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvChatRoomTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final CountBoxView vCount;

  @NonNull
  public final View vTeacherArea;

  /**
   * The constructor only stores references; the subclass supplies each view from its mapped array.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ViewChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCameraPreview, LinearLayout cvInput, TextView evText,
      FrameLayout flCameraContainer, FrameLayout flChatContainer, FrameLayout flNewAnnounce,
      InspireView inspireView, ImageView ivAnnounce, ImageView ivFace, ImageView ivFrontImage,
      ImageView ivImSetting, ImageView ivNewMsg, ImageView ivPreview, ImageView ivSwitchCamera,
      ConstraintLayout layAvatarChatRoom, FrameLayout layChatRoom,
      PullToRefreshLayout pullToRefresh, RecyclerView recyclerView, TextView tvAnnounce,
      TextView tvChatRoomTitle, View vBottomLine, CountBoxView vCount, View vTeacherArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCameraPreview = clCameraPreview;
    this.cvInput = cvInput;
    this.evText = evText;
    this.flCameraContainer = flCameraContainer;
    this.flChatContainer = flChatContainer;
    this.flNewAnnounce = flNewAnnounce;
    this.inspireView = inspireView;
    this.ivAnnounce = ivAnnounce;
    this.ivFace = ivFace;
    this.ivFrontImage = ivFrontImage;
    this.ivImSetting = ivImSetting;
    this.ivNewMsg = ivNewMsg;
    this.ivPreview = ivPreview;
    this.ivSwitchCamera = ivSwitchCamera;
    this.layAvatarChatRoom = layAvatarChatRoom;
    this.layChatRoom = layChatRoom;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.tvAnnounce = tvAnnounce;
    this.tvChatRoomTitle = tvChatRoomTitle;
    this.vBottomLine = vBottomLine;
    this.vCount = vCount;
    this.vTeacherArea = vTeacherArea;
  }

  @NonNull
  public static ViewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_chat_room and returns the binding the library
    // associates with that layout id.
    return ViewDataBinding.<ViewChatRoomBinding>inflateInternal(inflater, R.layout.view_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout parameters from a container, and it is not attached.
    return ViewDataBinding.<ViewChatRoomBinding>inflateInternal(inflater, R.layout.view_chat_room, null, false, component);
  }

  @NonNull
  public static ViewChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from this layout. The library's binding is returned as a
    // general type, hence the cast.
    return (ViewChatRoomBinding)bind(component, view, R.layout.view_chat_room);
  }
}
