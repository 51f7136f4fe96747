/*
 * Binds the record fragment's layout. Besides typed fields for its seven views with ids, including
 * the app's own HorizontalProgressBar and RippleBackground, it carries one bindable variable that
 * holds a BanXueRecordFragment. The protected constructor stores the views once; setFragment is
 * left to the concrete subclass, while getFragment reads the mFragment field. inflate() and bind()
 * return the binding for R.layout.fragment_banxue_record through the default binding component.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

/**
 * Binding for R.layout.fragment_banxue_record (written in the form the data-binding compiler leaves).
 */
public abstract class FragmentBanxueRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout background;

  @NonNull
  public final android.widget.ImageView ivRecordState;

  @NonNull
  public final com.youdao.ydtiku.view.HorizontalProgressBar progressbar;

  @NonNull
  public final com.youdao.ydtiku.view.RippleBackground rippleBackground;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView tvRecordSubTitle;

  @NonNull
  public final android.widget.TextView tvRecordTitle;

  @Bindable
  protected com.youdao.ydtiku.fragment.BanXueRecordFragment mFragment;

  /**
   * There are seven view arguments, one per field, in declaration order.
   */
  protected FragmentBanxueRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout background, android.widget.ImageView ivRecordState, com.youdao.ydtiku.view.HorizontalProgressBar progressbar, com.youdao.ydtiku.view.RippleBackground rippleBackground, android.widget.TextView text, android.widget.TextView tvRecordSubTitle, android.widget.TextView tvRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.ivRecordState = ivRecordState;
    this.progressbar = progressbar;
    this.rippleBackground = rippleBackground;
    this.text = text;
    this.tvRecordSubTitle = tvRecordSubTitle;
    this.tvRecordTitle = tvRecordTitle;
  }

  /**
   * This is abstract because storing the value is the subclass's job, and the field stays null
   * until it does so.
   */
  public abstract void setFragment(@Nullable com.youdao.ydtiku.fragment.BanXueRecordFragment fragment);

  @Nullable
  public com.youdao.ydtiku.fragment.BanXueRecordFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentBanxueRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBanxueRecordBinding>inflateInternal(inflater, R.layout.fragment_banxue_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBanxueRecordBinding bind(@NonNull View view) {
    return (FragmentBanxueRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_banxue_record);
  }
}
