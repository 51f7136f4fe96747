/*
 * Gives typed access to six views of the dialog_personal_home_page layout: three BLTextView
 * buttons, a BLFrameLayout, a plain FrameLayout and a close ImageView. Static inflate overloads
 * create the tree, either attached to a parent or detached, and bind overloads wrap a tree that is
 * already inflated. Every path supplies R.layout.dialog_personal_home_page to ViewDataBinding, and
 * each overload without a component uses DataBindingUtil's default component.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_personal_home_page; each field is the view with the matching id.
 */
public abstract class DialogPersonalHomePageBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnAchievement;

  @NonNull
  public final BLTextView btnChessManual;

  @NonNull
  public final BLTextView btnHomePage;

  /**
   * Declared as BLFrameLayout, while flPersonalContainer is a plain FrameLayout, so these two
   * fields are not interchangeable without a cast.
   */
  @NonNull
  public final BLFrameLayout flContent;

  @NonNull
  public final FrameLayout flPersonalContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Any subclass must pass the views in this parameter order. For example, ivClose is last even if
   * its view slot is lower. _localFieldCount is handed to ViewDataBinding to size its observable
   * tracking.
   */
  protected DialogPersonalHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnAchievement,
      BLTextView btnChessManual,
      BLTextView btnHomePage,
      BLFrameLayout flContent,
      FrameLayout flPersonalContainer,
      ImageView ivClose) {
    // Runs before any field is set, so during the superclass constructor every view field is still
    // null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAchievement = btnAchievement;
    this.btnChessManual = btnChessManual;
    this.btnHomePage = btnHomePage;
    this.flContent = flContent;
    this.flPersonalContainer = flPersonalContainer;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree becomes a child of root. Otherwise root only
    // supplies layout parameters for the top element, and it may be null.
    return ViewDataBinding.<DialogPersonalHomePageBinding>inflateInternal(inflater, R.layout.dialog_personal_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller receives a detached root and must attach it
    // before it is shown.
    return ViewDataBinding.<DialogPersonalHomePageBinding>inflateInternal(inflater, R.layout.dialog_personal_home_page, null, false, component);
  }

  public static DialogPersonalHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersonalHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for R.layout.dialog_personal_home_page to this
    // type.
    return (DialogPersonalHomePageBinding)bind(component, view, R.layout.dialog_personal_home_page);
  }
}
