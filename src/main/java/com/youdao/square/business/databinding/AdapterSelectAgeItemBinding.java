/*
 * Gives typed access to the age item layout's single text view, either by inflating
 * R.layout.adapter_select_age_item or by attaching to a view already built from it. The two
 * inflate overloads that take no component look up DataBindingUtil's default component and pass it
 * to their deprecated counterparts. Those counterparts call ViewDataBinding.inflateInternal with
 * this layout id. Both bind overloads end in the base class bind with the same id.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;

public abstract class AdapterSelectAgeItemBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvAge;

  /**
   * Subclasses pass in a view they have already found, and this constructor only stores it.
   */
  protected AdapterSelectAgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAge = tvAge;
  }

  @NonNull
  public static AdapterSelectAgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectAgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater rules: a non-null root gives the
    // new view its layout params, and true also adds the view to that root.
    return ViewDataBinding.<AdapterSelectAgeItemBinding>inflateInternal(inflater, R.layout.adapter_select_age_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSelectAgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectAgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the item is inflated without parent layout params and
    // is left detached.
    return ViewDataBinding.<AdapterSelectAgeItemBinding>inflateInternal(inflater, R.layout.adapter_select_age_item, null, false, component);
  }

  public static AdapterSelectAgeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectAgeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the view by this layout id, then narrows the result to this type.
    return (AdapterSelectAgeItemBinding)bind(component, view, R.layout.adapter_select_age_item);
  }
}
