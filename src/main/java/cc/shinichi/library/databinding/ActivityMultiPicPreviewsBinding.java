/*
 * Abstract data-binding class for the activity_multi_pic_previews layout that exposes its
 * SafeViewPager and ViewPagerIndicator as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads go through
 * ViewDataBinding.bind. A concrete subclass locates the views and passes them to the constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package cc.shinichi.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.shinichi.library.R;
import cc.shinichi.library.view.photoview.SafeViewPager;

import it.xabaras.android.viewpagerindicator.widget.ViewPagerIndicator;

public abstract class ActivityMultiPicPreviewsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found for view_pager.
   */
  @NonNull
  public final SafeViewPager viewPager;

  @NonNull
  public final ViewPagerIndicator vpIndicator;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The two views arrive
   * already located in the inflated hierarchy.
   */
  protected ActivityMultiPicPreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeViewPager viewPager, ViewPagerIndicator vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.vpIndicator = vpIndicator;
  }

  @NonNull
  public static ActivityMultiPicPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiPicPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiPicPreviewsBinding>inflateInternal(inflater, R.layout.activity_multi_pic_previews, root, attachToRoot, component);
  }

  /**
   * With no parent, inflateInternal gets a null root and attachToRoot false, so the result stays
   * detached and the caller must add getRoot() to a parent.
   */
  @NonNull
  public static ActivityMultiPicPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiPicPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiPicPreviewsBinding>inflateInternal(inflater, R.layout.activity_multi_pic_previews, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, expected to be the root of activity_multi_pic_previews,
   * instead of inflating a new one.
   */
  public static ActivityMultiPicPreviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiPicPreviewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMultiPicPreviewsBinding)bind(component, view, R.layout.activity_multi_pic_previews);
  }
}
