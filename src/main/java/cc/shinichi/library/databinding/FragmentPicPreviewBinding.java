/*
 * Abstract data-binding class for the fragment_pic_preview layout, holding its TextView btnConvert
 * and two PhotoView fields, ivCorrectedView and ivUserView. All the inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind goes through ViewDataBinding.bind.
 * The concrete subclass locates the three views and passes them to the constructor.
 */
package cc.shinichi.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.shinichi.library.R;
import cc.shinichi.library.view.photoview.PhotoView;

public abstract class FragmentPicPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final PhotoView ivCorrectedView;

  @NonNull
  public final PhotoView ivUserView;

  /**
   * Stores the three views passed in by the subclass. The two PhotoView arguments are assigned in
   * declaration order, so swapping them at a call site would swap the fields.
   */
  protected FragmentPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConvert, PhotoView ivCorrectedView, PhotoView ivUserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvert = btnConvert;
    this.ivCorrectedView = ivCorrectedView;
    this.ivUserView = ivUserView;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root right away. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicPreviewBinding>inflateInternal(inflater, R.layout.fragment_pic_preview, root, attachToRoot, component);
  }

  /**
   * Equivalent to the null-root, non-attached overload using the default component.
   */
  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPicPreviewBinding>inflateInternal(inflater, R.layout.fragment_pic_preview, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of creating one. The view is expected to be the root
   * of fragment_pic_preview.
   */
  public static FragmentPicPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPicPreviewBinding)bind(component, view, R.layout.fragment_pic_preview);
  }
}
