/*
 * Declares the typed view fields and the render variable for R.layout.view_camera_render, which
 * has a render container and three LinearLayout controls. Every inflate and bind overload routes
 * into the data binding library, which creates the concrete subclass for this layout. Overloads
 * without a component argument supply DataBindingUtil's default component. setRender is abstract
 * so that the subclass can mark itself dirty and request a rebind when the render view changes.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.view.CameraRenderView;

public abstract class ViewCameraRenderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivLand;

  @NonNull
  public final LinearLayout ivShut;

  @NonNull
  public final LinearLayout ivSwitch;

  @NonNull
  public final FrameLayout layoutRenderRoot;

  @NonNull
  public final LinearLayout layoutShadowUp;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout svRender;

  /**
   * Holds the render view whose methods the click handlers call. It stays null until setRender
   * runs, and until then those clicks do nothing.
   */
  @Bindable
  protected CameraRenderView mRender;

  protected ViewCameraRenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivLand, LinearLayout ivShut, LinearLayout ivSwitch,
      FrameLayout layoutRenderRoot, LinearLayout layoutShadowUp, FrameLayout root,
      FrameLayout svRender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLand = ivLand;
    this.ivShut = ivShut;
    this.ivSwitch = ivSwitch;
    this.layoutRenderRoot = layoutRenderRoot;
    this.layoutShadowUp = layoutShadowUp;
    this.root = root;
    this.svRender = svRender;
  }

  public abstract void setRender(@Nullable CameraRenderView render);

  @Nullable
  public CameraRenderView getRender() {
    return mRender;
  }

  @NonNull
  public static ViewCameraRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed through DataBindingUtil.setDefaultComponent,
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library associates with
    // that layout id. root and attachToRoot follow the usual LayoutInflater rules.
    return ViewDataBinding.<ViewCameraRenderBinding>inflateInternal(inflater, R.layout.view_camera_render, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's own layout parameters from the XML are ignored, and nothing is
    // attached.
    return ViewDataBinding.<ViewCameraRenderBinding>inflateInternal(inflater, R.layout.view_camera_render, null, false, component);
  }

  @NonNull
  public static ViewCameraRenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraRenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id as a general binding type, which is why
    // the cast is needed.
    return (ViewCameraRenderBinding)bind(component, view, R.layout.view_camera_render);
  }
}
