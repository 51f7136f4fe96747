/*
 * Exposes the views of the fragment_edit_correction layout as final non-null fields, plus one
 * bindable variable that holds an EditCorrectionFragment. Static factories either inflate the
 * layout or wrap an existing view. Both go through the data binding base class, which creates the
 * concrete subclass. That subclass fills the fields through the protected constructor and
 * implements setFragment. getFragment returns whatever the last setFragment call stored, or null
 * before any call.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.fragment.EditCorrectionFragment;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FragmentEditCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etOcrResult;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final LinearLayout llOcrBottom;

  @NonNull
  public final LinearLayout llOcrHead;

  @NonNull
  public final LinearLayout llOcrResult;

  @NonNull
  public final NestedScrollView nsOcrResult;

  @NonNull
  public final YDToolBar toolbar;

  @NonNull
  public final TextView tvOcrTip;

  @NonNull
  public final TextView tvOcrTotalNum;

  @Bindable
  protected EditCorrectionFragment mFragment;

  /**
   * The view arguments are in alphabetical field order, not layout order. The three LinearLayouts
   * and the two TextViews share types, so swapping two of them would compile but bind the wrong
   * views.
   */
  protected FragmentEditCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etOcrResult, ImageView ivCloseTip,
      LinearLayout llOcrBottom, LinearLayout llOcrHead, LinearLayout llOcrResult,
      NestedScrollView nsOcrResult, YDToolBar toolbar, TextView tvOcrTip, TextView tvOcrTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etOcrResult = etOcrResult;
    this.ivCloseTip = ivCloseTip;
    this.llOcrBottom = llOcrBottom;
    this.llOcrHead = llOcrHead;
    this.llOcrResult = llOcrResult;
    this.nsOcrResult = nsOcrResult;
    this.toolbar = toolbar;
    this.tvOcrTip = tvOcrTip;
    this.tvOcrTotalNum = tvOcrTotalNum;
  }

  /**
   * Abstract, so the subclass decides how the fragment is stored. The parameter is nullable, so
   * callers may pass null.
   */
  public abstract void setFragment(@Nullable EditCorrectionFragment fragment);

  @Nullable
  public EditCorrectionFragment getFragment() {
    // Returns null until a fragment has been set, either directly or through setVariable with the
    // fragment id.
    return mFragment;
  }

  @NonNull
  public static FragmentEditCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentEditCorrectionBinding>inflateInternal(inflater, R.layout.fragment_edit_correction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout params of the top view are not applied until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentEditCorrectionBinding>inflateInternal(inflater, R.layout.fragment_edit_correction, null, false, component);
  }

  public static FragmentEditCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a fragment_edit_correction hierarchy, or the base bind cannot
    // produce this binding type for the cast.
    return (FragmentEditCorrectionBinding)bind(component, view, R.layout.fragment_edit_correction);
  }
}
