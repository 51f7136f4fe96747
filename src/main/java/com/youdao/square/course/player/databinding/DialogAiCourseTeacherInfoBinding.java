/*
 * Exposes twelve views of the dialog_ai_course_teacher_info layout as public fields. They include
 * background and dialog-box views, close and avatar images, a name text, and a QR code image with
 * a save notice. The rest are tvWxId with the copy views btnCopyWxId and viewCopy, the button
 * btnAddTeacherWx, and the Group groupWxId. The static inflate overloads create the layout and its
 * binding, bind wraps an existing root view, and the overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() first. A ConstraintLayout Group applies visibility to all
 * the views it references, so toggling groupWxId affects them together.
 */
package com.youdao.square.course.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youdao.square.course.player.R;

public abstract class DialogAiCourseTeacherInfoBinding extends ViewDataBinding {
  @NonNull
  public final BLView bg;

  @NonNull
  public final BLTextView btnAddTeacherWx;

  @NonNull
  public final TextView btnCopyWxId;

  @NonNull
  public final BLView dialogBox;

  @NonNull
  public final Group groupWxId;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveQrCodeNotice;

  @NonNull
  public final TextView tvWxId;

  @NonNull
  public final BLView viewCopy;

  /**
   * Receives the views already found by the subclass. With several ImageView, TextView and BLView
   * arguments, the order alone decides which field gets which view.
   */
  protected DialogAiCourseTeacherInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLView bg, BLTextView btnAddTeacherWx, TextView btnCopyWxId,
      BLView dialogBox, Group groupWxId, ImageView ivAvatar, ImageView ivClose, ImageView ivQrCode,
      TextView tvName, TextView tvSaveQrCodeNotice, TextView tvWxId, BLView viewCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnAddTeacherWx = btnAddTeacherWx;
    this.btnCopyWxId = btnCopyWxId;
    this.dialogBox = dialogBox;
    this.groupWxId = groupWxId;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvName = tvName;
    this.tvSaveQrCodeNotice = tvSaveQrCodeNotice;
    this.tvWxId = tvWxId;
    this.viewCopy = viewCopy;
  }

  @NonNull
  public static DialogAiCourseTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiCourseTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout and creates its binding; root and attachToRoot
    // behave as they do in LayoutInflater.
    return ViewDataBinding.<DialogAiCourseTeacherInfoBinding>inflateInternal(inflater, R.layout.dialog_ai_course_teacher_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiCourseTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiCourseTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root to a window or container.
    return ViewDataBinding.<DialogAiCourseTeacherInfoBinding>inflateInternal(inflater, R.layout.dialog_ai_course_teacher_info, null, false, component);
  }

  public static DialogAiCourseTeacherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiCourseTeacherInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (DialogAiCourseTeacherInfoBinding)bind(component, view, R.layout.dialog_ai_course_teacher_info);
  }
}
