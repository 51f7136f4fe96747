/*
 * Base binding for view_holder_message. The layout has no id'd views and no variables, so the
 * binding carries only its root. Inflating passes R.layout.view_holder_message to ViewDataBinding,
 * and bind attaches to a view that is already inflated. The non-deprecated overloads add
 * DataBindingUtil's default component and forward.
 */
package com.youdao.ydchatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydchatroom.R;

/**
 * Data-binding base for view_holder_message; exposes every id'd view of the layout as a non-null field and has no variables.
 */
public abstract class ViewHolderMessageBinding extends ViewDataBinding {
  /**
   * Takes no views; the layout exposes none.
   */
  protected ViewHolderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag are passed unchanged to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides that ViewHolderMessageBindingImpl is built.
    return ViewDataBinding.<ViewHolderMessageBinding>inflateInternal(inflater, R.layout.view_holder_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached.
    return ViewDataBinding.<ViewHolderMessageBinding>inflateInternal(inflater, R.layout.view_holder_message, null, false, component);
  }

  @NonNull
  public static ViewHolderMessageBinding bind(@NonNull View view) {
    // Binds a view_holder_message view that was inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view of this layout.
    return (ViewHolderMessageBinding)bind(component, view, R.layout.view_holder_message);
  }
}
