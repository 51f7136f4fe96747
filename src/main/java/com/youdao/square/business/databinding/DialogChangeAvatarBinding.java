/*
 * Exposes the views of the dialog_change_avatar layout as typed final fields and gives callers
 * static ways to inflate that layout or to wrap a view tree already inflated from it. Each inflate
 * overload funnels into inflateInternal and each bind overload into ViewDataBinding.bind, both
 * keyed by R.layout.dialog_change_avatar, and the binding they return fills these fields once
 * through the protected constructor.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.R;

/**
 * Abstract, so callers obtain instances only through inflate or bind; the view fields never change
 * after construction.
 */
public abstract class DialogChangeAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAlbum;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final TextView tvAvatarNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass views in exactly this parameter order; ivClose, ivSelectAlbum and
   * ivTakePhoto share the ImageView type, so a swap would still compile and put the wrong view in
   * a field.
   */
  protected DialogChangeAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivSelectAlbum, ImageView ivTakePhoto, TextView tvAvatarNotice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSelectAlbum = ivSelectAlbum;
    this.ivTakePhoto = ivTakePhoto;
    this.tvAvatarNotice = tvAvatarNotice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeAvatarBinding>inflateInternal(inflater, R.layout.dialog_change_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DialogChangeAvatarBinding>inflateInternal(inflater, R.layout.dialog_change_avatar, null, false, component);
  }

  @NonNull
  public static DialogChangeAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_change_avatar; the cast relies on that layout id
    // producing this type.
    return (DialogChangeAvatarBinding)bind(component, view, R.layout.dialog_change_avatar);
  }
}
