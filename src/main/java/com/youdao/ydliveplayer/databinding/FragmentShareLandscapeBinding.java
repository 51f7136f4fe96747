/*
 * Gives typed access to the views of the fragment_share_landscape layout: a preview image and five
 * share text views. The static inflate and bind methods create or look up a binding through
 * ViewDataBinding. The concrete subclass does the view lookup and passes each view to the
 * protected constructor, which stores it in a final field. The layout has no bound variables, so
 * callers only use the view fields.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public abstract class FragmentShareLandscapeBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the subclass's lookup and, being final, is
   * never reassigned.
   */
  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView shareMoments;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWeibo;

  protected FragmentShareLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreview, TextView shareMoments, TextView shareQq, TextView shareQzone,
      TextView shareWechat, TextView shareWeibo) {
    // _localFieldCount is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
    this.shareMoments = shareMoments;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  /**
   * Uses DataBindingUtil's default component, so a component installed with
   * DataBindingUtil.setDefaultComponent applies here too.
   */
  @NonNull
  public static FragmentShareLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the returned binding's root
    // view stays detached.
    return ViewDataBinding.<FragmentShareLandscapeBinding>inflateInternal(inflater, R.layout.fragment_share_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentShareLandscapeBinding>inflateInternal(inflater, R.layout.fragment_share_landscape, null, false, component);
  }

  public static FragmentShareLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_share_landscape.
    return (FragmentShareLandscapeBinding)bind(component, view, R.layout.fragment_share_landscape);
  }
}
