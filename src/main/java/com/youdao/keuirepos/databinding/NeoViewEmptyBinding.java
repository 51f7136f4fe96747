package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

/**
 * Binding for the neo_view_empty layout, exposing its id-bearing views as final fields set once at
 * construction.
 */
public abstract class NeoViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  protected NeoViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, RelativeLayout llContainer, TextView tvTitle) {
    // The base class must be set up before the view fields are stored, so it owns the root and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NeoViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any component registered with DataBindingUtil
    // applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static NeoViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and root also supplies layout
    // params either way.
    return ViewDataBinding.<NeoViewEmptyBinding>inflateInternal(inflater, R.layout.neo_view_empty, root, attachToRoot, component);
  }

  @NonNull
  public static NeoViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  @NonNull
  public static NeoViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<NeoViewEmptyBinding>inflateInternal(inflater, R.layout.neo_view_empty, null, false, component);
  }

  public static NeoViewEmptyBinding bind(@NonNull View view) {
    // The view must be the root of a neo_view_empty layout; binding any other view fails inside
    // the library.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * DataBindingUtil.setDefaultComponent should be called before this method is used.
   *
   * @Note this method is for use by the Data Binding Library ONLY.
   */
  @Deprecated
  public static NeoViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding to create, so the cast holds only
    // for this layout.
    return (NeoViewEmptyBinding)bind(component, view, R.layout.neo_view_empty);
  }
}
