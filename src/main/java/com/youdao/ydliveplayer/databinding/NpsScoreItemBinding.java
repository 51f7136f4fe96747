/*
 * Typed access to the nps_score_item layout and its one text view. The inflate overloads build a
 * new view tree, and the bind overloads wrap a view already inflated from that layout. Each
 * overload ends in ViewDataBinding with R.layout.nps_score_item, which returns the concrete
 * binding for that layout cast to this type.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydliveplayer.R;

public abstract class NpsScoreItemBinding extends ViewDataBinding {
  /**
   * The view with id score_txt, handed in by the subclass constructor from its mapped views.
   */
  @NonNull
  public final TextView scoreTxt;

  protected NpsScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView scoreTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreTxt = scoreTxt;
  }

  @NonNull
  public static NpsScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds as default, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpsScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view stays
    // unattached.
    return ViewDataBinding.<NpsScoreItemBinding>inflateInternal(inflater, R.layout.nps_score_item, root, attachToRoot, component);
  }

  @NonNull
  public static NpsScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpsScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<NpsScoreItemBinding>inflateInternal(inflater, R.layout.nps_score_item, null, false, component);
  }

  public static NpsScoreItemBinding bind(@NonNull View view) {
    // The view is expected to be the root of an nps_score_item tree, since the layout id below
    // decides the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NpsScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NpsScoreItemBinding)bind(component, view, R.layout.nps_score_item);
  }
}
