/*
 * Typed binding for the nim_audio_layout layout, exposing its record button image and its record
 * tip text. A subclass resolves both views and hands them to the constructor, which stores them in
 * final fields. The inflate and bind overloads go through ViewDataBinding's inflateInternal or
 * bind with that layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydim.R;

public abstract class NimAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recordBtn;

  @NonNull
  public final TextView recordTip;

  protected NimAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView recordBtn, TextView recordTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtn = recordBtn;
    this.recordTip = recordTip;
  }

  @NonNull
  public static NimAudioLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimAudioLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout params, and a null root supplies neither.
    return ViewDataBinding.<NimAudioLayoutBinding>inflateInternal(inflater, R.layout.nim_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NimAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimAudioLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimAudioLayoutBinding>inflateInternal(inflater, R.layout.nim_audio_layout, null, false, component);
  }

  public static NimAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimAudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimAudioLayoutBinding)bind(component, view, R.layout.nim_audio_layout);
  }
}
