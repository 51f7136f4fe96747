package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.square.go.R;
import com.youdao.square.webview.view.SquareWebview;

public abstract class Go1v1TeachingGameActivityBinding extends ViewDataBinding {
  @NonNull
  public final SquareWebview squareWebView;

  protected Go1v1TeachingGameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, SquareWebview squareWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.squareWebView = squareWebView;
  }

  @NonNull
  public static Go1v1TeachingGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Go1v1TeachingGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Go1v1TeachingGameActivityBinding>inflateInternal(inflater, R.layout.activity_go_1v1_teaching_game, root, attachToRoot, component);
  }

  @NonNull
  public static Go1v1TeachingGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Go1v1TeachingGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Go1v1TeachingGameActivityBinding>inflateInternal(inflater, R.layout.activity_go_1v1_teaching_game, null, false, component);
  }

  public static Go1v1TeachingGameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Go1v1TeachingGameActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Go1v1TeachingGameActivityBinding)bind(component, view, R.layout.activity_go_1v1_teaching_game);
  }
}
