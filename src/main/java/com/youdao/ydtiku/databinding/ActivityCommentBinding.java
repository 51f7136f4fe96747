/*
 * Holds typed references to the views of the comment screen layout, so callers reach them as
 * fields instead of looking them up by id. The concrete subclass fills every field once through
 * the protected constructor. inflate() and bind() are the entry points that return that binding
 * for R.layout.activity_comment through the default binding component. The fields are final, so
 * they keep pointing at the same views for the binding's life.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

/**
 * Binding for R.layout.activity_comment (written in the form the data-binding compiler leaves).
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's bindings array; the nine view fields take slots 1 to 9 in
   * declaration order.
   */
  @NonNull
  public final android.widget.EditText etComment;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout imageGroup;

  @NonNull
  public final android.widget.ImageView ivAddImage;

  @NonNull
  public final android.widget.ImageView ivAddVideo;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvPublish;

  @NonNull
  public final android.widget.FrameLayout videoGroup;

  @NonNull
  public final android.widget.ImageView videoPreview;

  @NonNull
  public final android.widget.ImageView videoPreviewBackground;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etComment, com.google.android.flexbox.FlexboxLayout imageGroup, android.widget.ImageView ivAddImage, android.widget.ImageView ivAddVideo, android.widget.ImageView ivClose, android.widget.TextView tvPublish, android.widget.FrameLayout videoGroup, android.widget.ImageView videoPreview, android.widget.ImageView videoPreviewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.imageGroup = imageGroup;
    this.ivAddImage = ivAddImage;
    this.ivAddVideo = ivAddVideo;
    this.ivClose = ivClose;
    this.tvPublish = tvPublish;
    this.videoGroup = videoGroup;
    this.videoPreview = videoPreview;
    this.videoPreviewBackground = videoPreviewBackground;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate(), this takes a view already inflated from this layout and casts the result to
   * this type.
   */
  public static ActivityCommentBinding bind(@NonNull View view) {
    return (ActivityCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_comment);
  }
}
