package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.textview.KESpanTextView;

/**
 * Binding for view_agreement, holding the checkbox and the span text view found by id in that
 * layout.
 */
public abstract class ViewAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final KESpanTextView tvAgreeText;

  protected ViewAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, KESpanTextView tvAgreeText) {
    // The base constructor runs first; the two view fields are then assigned once and never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvAgreeText = tvAgreeText;
  }

  @NonNull
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, so the component must be registered before
    // this call to have effect.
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
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the root must not be null, since the inflated view is added to it.
    return ViewDataBinding.<ViewAgreementBinding>inflateInternal(inflater, R.layout.view_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds the returned root view to the hierarchy.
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
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view detached and without parent layout params.
    return ViewDataBinding.<ViewAgreementBinding>inflateInternal(inflater, R.layout.view_agreement, null, false, component);
  }

  public static ViewAgreementBinding bind(@NonNull View view) {
    // The view passed in must be the root of a view_agreement layout.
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
  public static ViewAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only because the layout id picks this binding type inside the library.
    return (ViewAgreementBinding)bind(component, view, R.layout.view_agreement);
  }
}
