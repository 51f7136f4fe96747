/*
 * Typed view holder for the window_personal_chess_type layout, exposing four BLTextView references
 * and static factories that either inflate that layout or attach to an already inflated view.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.window_personal_chess_type. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. The abstract
 * class only declares the fields; a subclass constructor supplies the actual views, so the inflate
 * and bind paths return a concrete subclass instance.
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

public abstract class WindowPersonalChessTypeBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvChess;

  @NonNull
  public final BLTextView tvGo;

  @NonNull
  public final BLTextView tvGomoku;

  @NonNull
  public final BLTextView tvXiangqi;

  /**
   * Stores the four view references handed over by the subclass; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected WindowPersonalChessTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvChess, BLTextView tvGo, BLTextView tvGomoku, BLTextView tvXiangqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChess = tvChess;
    this.tvGo = tvGo;
    this.tvGomoku = tvGomoku;
    this.tvXiangqi = tvXiangqi;
  }

  @NonNull
  public static WindowPersonalChessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated layout is added under root; the
    // returned binding still refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowPersonalChessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowPersonalChessTypeBinding>inflateInternal(inflater, R.layout.window_personal_chess_type, root, attachToRoot, component);
  }

  @NonNull
  public static WindowPersonalChessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowPersonalChessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout is not added to any view
    // group.
    return ViewDataBinding.<WindowPersonalChessTypeBinding>inflateInternal(inflater, R.layout.window_personal_chess_type, null, false, component);
  }

  public static WindowPersonalChessTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowPersonalChessTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data-binding mapper check the view's tag and pick the implementation
    // class; the cast relies on that mapper returning a binding for this layout.
    return (WindowPersonalChessTypeBinding)bind(component, view, R.layout.window_personal_chess_type);
  }
}
