/*
 * Gives typed access to the nine id-bearing views of adapter_ending_game_content_item, plus static
 * factories to inflate that layout or bind a view already inflated from it. All factories reduce
 * to ViewDataBinding.inflateInternal or bind with R.layout.adapter_ending_game_content_item.
 * AdapterEndingGameContentItemBindingImpl looks up the views and passes them to the protected
 * constructor, after which the fields never change.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.youdao.square.go.R;

public abstract class AdapterEndingGameContentItemBinding extends ViewDataBinding {
  /**
   * This is not the root. The subclass takes it from slot 1, while the root FrameLayout stays
   * private in the subclass.
   */
  @NonNull
  public final BLConstraintLayout clEndingGameItem;

  @NonNull
  public final ImageView ivGoBoard;

  /**
   * Like the other two star fields, this is typed as BLView despite the iv prefix, so the cast in
   * the subclass must match the element type in the layout.
   */
  @NonNull
  public final BLView ivStarOne;

  @NonNull
  public final BLView ivStarThree;

  @NonNull
  public final BLView ivStarTwo;

  /**
   * The locked and unlocked views use different types, BLImageView and ImageView, and the subclass
   * casts each one accordingly.
   */
  @NonNull
  public final BLImageView ivVipLocked;

  @NonNull
  public final ImageView ivVipUnlocked;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters follow alphabetical field order, not slot order. For example, ivStarThree comes
   * before ivStarTwo here and is read from slot 9.
   */
  protected AdapterEndingGameContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLConstraintLayout clEndingGameItem, ImageView ivGoBoard,
      BLView ivStarOne, BLView ivStarThree, BLView ivStarTwo, BLImageView ivVipLocked,
      ImageView ivVipUnlocked, TextView tvLevel, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEndingGameItem = clEndingGameItem;
    this.ivGoBoard = ivGoBoard;
    this.ivStarOne = ivStarOne;
    this.ivStarThree = ivStarThree;
    this.ivStarTwo = ivStarTwo;
    this.ivVipLocked = ivVipLocked;
    this.ivVipUnlocked = ivVipUnlocked;
    this.tvLevel = tvLevel;
    this.tvNum = tvNum;
  }

  /**
   * This is the default-component inflate; with attachToRoot true, the root is added to root.
   */
  @NonNull
  public static AdapterEndingGameContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component and forwards it unchanged to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static AdapterEndingGameContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterEndingGameContentItemBinding>inflateInternal(inflater, R.layout.adapter_ending_game_content_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent container.
   */
  @NonNull
  public static AdapterEndingGameContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEndingGameContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterEndingGameContentItemBinding>inflateInternal(inflater, R.layout.adapter_ending_game_content_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating again.
   */
  public static AdapterEndingGameContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes an explicit component. The cast relies on the view matching this
   * layout's id.
   */
  @Deprecated
  public static AdapterEndingGameContentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterEndingGameContentItemBinding)bind(component, view, R.layout.adapter_ending_game_content_item);
  }
}
