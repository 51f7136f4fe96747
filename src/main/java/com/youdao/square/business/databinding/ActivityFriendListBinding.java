/*
 * Holds a typed reference to each view with an id in R.layout.activity_friend_list, so callers
 * reach views through fields instead of looking them up. Every field is public, final and set once
 * by the protected constructor, and a concrete subclass finds the views and passes them in. The
 * static inflate overloads create a binding by inflating the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated.
 * Both paths pass a binding component and use DataBindingUtil.getDefaultComponent() when the
 * caller gives none.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

public abstract class ActivityFriendListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.noober.background.view.BLTextView btnAddFriend;

  @NonNull
  public final com.noober.background.view.BLTextView btnEachFollow;

  @NonNull
  public final com.noober.background.view.BLTextView btnFansAndFollowTab;

  @NonNull
  public final com.noober.background.view.BLTextView btnSearch;

  @NonNull
  public final android.widget.FrameLayout flEachFollow;

  @NonNull
  public final android.widget.FrameLayout flFans;

  @NonNull
  public final android.widget.FrameLayout flFollow;

  @NonNull
  public final android.widget.FrameLayout flTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivTitle;

  /**
   * A ConstraintLayout helper Layer, held in the same way as the other views.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer layerFansAndFollow;

  @NonNull
  public final android.widget.LinearLayout llSubFansTab;

  @NonNull
  public final android.widget.LinearLayout llSubFollowTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEachFollowList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFansList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFollowList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlEachFollowList;

  @NonNull
  public final com.noober.background.view.BLTextView tvFansCount;

  @NonNull
  public final com.noober.background.view.BLTextView tvFollowCount;

  @NonNull
  public final com.noober.background.view.BLTextView tvSearch;

  @NonNull
  public final com.noober.background.view.BLView viewFansBottomBorder;

  @NonNull
  public final com.noober.background.view.BLView viewFollowBottomBorder;

  @NonNull
  public final com.noober.background.view.BLView viewRedDot;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive in
   * the same order as the field declarations above.
   */
  protected ActivityFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.noober.background.view.BLTextView btnAddFriend, com.noober.background.view.BLTextView btnEachFollow,
      com.noober.background.view.BLTextView btnFansAndFollowTab,
      com.noober.background.view.BLTextView btnSearch, android.widget.FrameLayout flEachFollow,
      android.widget.FrameLayout flFans, android.widget.FrameLayout flFollow,
      android.widget.FrameLayout flTitle, android.widget.ImageView ivBack,
      android.widget.ImageView ivTitle, androidx.constraintlayout.helper.widget.Layer layerFansAndFollow,
      android.widget.LinearLayout llSubFansTab, android.widget.LinearLayout llSubFollowTab,
      androidx.recyclerview.widget.RecyclerView rvEachFollowList,
      androidx.recyclerview.widget.RecyclerView rvFansList,
      androidx.recyclerview.widget.RecyclerView rvFollowList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlEachFollowList,
      com.noober.background.view.BLTextView tvFansCount,
      com.noober.background.view.BLTextView tvFollowCount,
      com.noober.background.view.BLTextView tvSearch, com.noober.background.view.BLView viewFansBottomBorder,
      com.noober.background.view.BLView viewFollowBottomBorder,
      com.noober.background.view.BLView viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriend = btnAddFriend;
    this.btnEachFollow = btnEachFollow;
    this.btnFansAndFollowTab = btnFansAndFollowTab;
    this.btnSearch = btnSearch;
    this.flEachFollow = flEachFollow;
    this.flFans = flFans;
    this.flFollow = flFollow;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.layerFansAndFollow = layerFansAndFollow;
    this.llSubFansTab = llSubFansTab;
    this.llSubFollowTab = llSubFollowTab;
    this.rvEachFollowList = rvEachFollowList;
    this.rvFansList = rvFansList;
    this.rvFollowList = rvFollowList;
    this.srlEachFollowList = srlEachFollowList;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvSearch = tvSearch;
    this.viewFansBottomBorder = viewFansBottomBorder;
    this.viewFollowBottomBorder = viewFollowBottomBorder;
    this.viewRedDot = viewRedDot;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When root is non-null and attachToRoot is true, the
    // new view is added to root; otherwise a given root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding inflateInternal builds, which lets the result be typed
    // as ActivityFriendListBinding.
    return ViewDataBinding.<ActivityFriendListBinding>inflateInternal(inflater, R.layout.activity_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which makes it the same as the three-argument form with no parent.
    return ViewDataBinding.<ActivityFriendListBinding>inflateInternal(inflater, R.layout.activity_friend_list, null, false, component);
  }

  public static ActivityFriendListBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, and the cast relies on it returning this
    // layout's binding.
    return (ActivityFriendListBinding)bind(component, view, R.layout.activity_friend_list);
  }
}
