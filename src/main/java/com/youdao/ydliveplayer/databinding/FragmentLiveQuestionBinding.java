/*
 * Declares the typed view holder for the live-question screen layout. It holds eight non-null view
 * fields, filled once through the protected constructor. Static factories either inflate
 * R.layout.fragment_live_question or bind to a view tree that is already inflated. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. The implementing class supplies the
 * views from its id lookup, so the fields stay final for the binding's lifetime.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.view.network.YDNetworkView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FragmentLiveQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final YDNetworkView nvNetWork;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final YDToolBar ydtoolbar;

  /**
   * Takes each view already cast by the implementing class. The super call runs first so the base
   * class records the root and the observed-field count (zero here) before the views are stored.
   */
  protected FragmentLiveQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ImageView ivTimer,
      YDNetworkView nvNetWork,
      TextView tvCount,
      TextView tvIndex,
      TextView tvTimer,
      ViewPager viewPager,
      YDToolBar ydtoolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivTimer = ivTimer;
    this.nvNetWork = nvNetWork;
    this.tvCount = tvCount;
    this.tvIndex = tvIndex;
    this.tvTimer = tvTimer;
    this.viewPager = viewPager;
    this.ydtoolbar = ydtoolbar;
  }

  /**
   * Passes DataBindingUtil's default component. With attachToRoot true the inflated layout is
   * added to root; otherwise a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FragmentLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveQuestionBinding>inflateInternal(inflater, R.layout.fragment_live_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentLiveQuestionBinding>inflateInternal(inflater, R.layout.fragment_live_question, null, false, component);
  }

  public static FragmentLiveQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveQuestionBinding)bind(component, view, R.layout.fragment_live_question);
  }
}
