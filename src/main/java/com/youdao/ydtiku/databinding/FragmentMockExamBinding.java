/*
 * Gives typed, non-null access to the views of the fragment_mock_exam layout and the static ways
 * to obtain a binding for it. Both the inflate overloads and bind delegate to the data binding
 * base class with this layout's id. The base class builds the concrete subclass, which hands the
 * found views to the protected constructor. The fields are final and assigned only there, so a
 * binding always refers to the one hierarchy it was created for.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.view.UploadImageView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FragmentMockExamBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyth;

  @NonNull
  public final Button btnOpenPermission;

  @NonNull
  public final LinearLayout cover;

  @NonNull
  public final Button finishUpload;

  @NonNull
  public final FrameLayout flFragmentStudent;

  @NonNull
  public final RelativeLayout imgUploadGroup;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llNoPermission;

  @NonNull
  public final Button startUpload;

  @NonNull
  public final YDToolBar toolbar;

  @NonNull
  public final UploadImageView uploadImageView;

  @NonNull
  public final WebView webview;

  /**
   * The view arguments are in alphabetical field order, not layout order. There are four Buttons
   * and two LinearLayouts, so swapping same-typed arguments would compile but wire the wrong
   * views.
   */
  protected FragmentMockExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMyth, Button btnOpenPermission, LinearLayout cover, Button finishUpload,
      FrameLayout flFragmentStudent, RelativeLayout imgUploadGroup, ImageView ivHint,
      LinearLayout llNoPermission, Button startUpload, YDToolBar toolbar,
      UploadImageView uploadImageView, WebView webview) {
    // _localFieldCount lets the base class size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyth = btnMyth;
    this.btnOpenPermission = btnOpenPermission;
    this.cover = cover;
    this.finishUpload = finishUpload;
    this.flFragmentStudent = flFragmentStudent;
    this.imgUploadGroup = imgUploadGroup;
    this.ivHint = ivHint;
    this.llNoPermission = llNoPermission;
    this.startUpload = startUpload;
    this.toolbar = toolbar;
    this.uploadImageView = uploadImageView;
    this.webview = webview;
  }

  @NonNull
  public static FragmentMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, a non-null
    // root only provides layout parameters. inflateInternal returns the binding for the top view.
    return ViewDataBinding.<FragmentMockExamBinding>inflateInternal(inflater, R.layout.fragment_mock_exam, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the top view's layout params are not
    // applied here.
    return ViewDataBinding.<FragmentMockExamBinding>inflateInternal(inflater, R.layout.fragment_mock_exam, null, false, component);
  }

  public static FragmentMockExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMockExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a fragment_mock_exam hierarchy. The base bind finds or creates
    // the binding for that layout id, and the cast depends on it being this type.
    return (FragmentMockExamBinding)bind(component, view, R.layout.fragment_mock_exam);
  }
}
