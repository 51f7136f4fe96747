/*
 * Abstract binding for the dialog_select_age layout, holding nine views as final fields, including
 * a RecyclerView and two BLTextView buttons. The static inflate and bind factories pass this
 * layout id to ViewDataBinding and return the concrete subclass. That subclass resolves the views
 * and hands them to the protected constructor in parameter order. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;

/**
 * 选择年龄段弹窗
 */
public abstract class DialogSelectAgeBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final BLTextView btnSelectAge;

  /**
   * Root of the layout itself. The concrete class fills it from slot 0, so no separate root field
   * is needed.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Only the view is held here; the list's adapter and items are not set by this binding.
   */
  @NonNull
  public final RecyclerView rvAgeList;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as passed. btnConfirm and btnSelectAge share a type, as do the three
   * TextViews, so the subclass's positional arguments must track any change in this order.
   */
  protected DialogSelectAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnConfirm, BLTextView btnSelectAge, ConstraintLayout clContent, ImageView ivCoin,
      ImageView ivEmoji, RecyclerView rvAgeList, TextView tvCoinCount, TextView tvDesc1,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnSelectAge = btnSelectAge;
    this.clContent = clContent;
    this.ivCoin = ivCoin;
    this.ivEmoji = ivEmoji;
    this.rvAgeList = rvAgeList;
    this.tvCoinCount = tvCoinCount;
    this.tvDesc1 = tvDesc1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_select_age under root, attaching only when attachToRoot is true,
    // and returns the new binding.
    return ViewDataBinding.<DialogSelectAgeBinding>inflateInternal(inflater, R.layout.dialog_select_age, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the root's layout_ attributes wait until the view is
    // placed in a container.
    return ViewDataBinding.<DialogSelectAgeBinding>inflateInternal(inflater, R.layout.dialog_select_age, null, false, component);
  }

  @NonNull
  public static DialogSelectAgeBinding bind(@NonNull View view) {
    // Default-component path, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout id, cast to this type.
    return (DialogSelectAgeBinding)bind(component, view, R.layout.dialog_select_age);
  }
}
