/*
 * Gives the uploaded-image cell typed fields for the five views in its layout that have ids, and
 * the protected constructor sets each one once. inflate() and bind() return the binding for
 * R.layout.adapter_image_upload through the default binding component. The fields stay on the same
 * views for the binding's life.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

/**
 * Binding for R.layout.adapter_image_upload (written in the form the data-binding compiler leaves).
 */
public abstract class AdapterImageUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivContent;

  @NonNull
  public final android.widget.ImageView ivDelete;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View maskView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvRetry;

  /**
   * The five view arguments arrive in declaration order from slots 1 to 5 of the subclass's
   * bindings array.
   */
  protected AdapterImageUploadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivContent, android.widget.ImageView ivDelete, android.view.View maskView, android.widget.ProgressBar progressBar, android.widget.TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.maskView = maskView;
    this.progressBar = progressBar;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static AdapterImageUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterImageUploadBinding>inflateInternal(inflater, R.layout.adapter_image_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterImageUploadBinding bind(@NonNull View view) {
    return (AdapterImageUploadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_image_upload);
  }
}
