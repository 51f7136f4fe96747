/*
 * Typed holder for the views of the global search result layout, plus the static entry points that
 * create it. The inflate overloads inflate that layout, and the bind overloads wrap a view already
 * inflated from it. Each call lands in ViewDataBinding, which builds the concrete subclass and
 * fills these fields through the protected constructor. The overloads without a component pass
 * DataBindingUtil's default component, so the deprecated ones only add a way to pick another.
 */
package com.youdao.ydim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;
import com.youdao.ydim.uikit.common.ui.listview.AutoRefreshListView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class GlobalSearchResultBinding extends ViewDataBinding {
  /**
   * Every field is set once in the constructor from its matched view, and being final it is never
   * reassigned.
   */
  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final TextView labelTip;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final RelativeLayout rlSearchEdit;

  @NonNull
  public final HeadImageView searchResultGroupHead;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final AutoRefreshListView searchResultListSecond;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final LinearLayout secondGroup;

  @NonNull
  public final YDToolBar toolBar;

  /**
   * The views must arrive in this order, which matches their slots in the concrete class.
   * _localFieldCount is the number of observed fields, and the concrete class passes zero.
   */
  protected GlobalSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSearchClear, TextView labelTip, TextView noResultText, RelativeLayout rlSearchEdit, HeadImageView searchResultGroupHead, ListView searchResultList, AutoRefreshListView searchResultListSecond, EditText searchView, LinearLayout secondGroup, YDToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchClear = ivSearchClear;
    this.labelTip = labelTip;
    this.noResultText = noResultText;
    this.rlSearchEdit = rlSearchEdit;
    this.searchResultGroupHead = searchResultGroupHead;
    this.searchResultList = searchResultList;
    this.searchResultListSecond = searchResultListSecond;
    this.searchView = searchView;
    this.secondGroup = secondGroup;
    this.toolBar = toolBar;
  }

  @NonNull
  public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalSearchResultBinding>inflateInternal(inflater, R.layout.global_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the root view in XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GlobalSearchResultBinding>inflateInternal(inflater, R.layout.global_search_result, null, false, component);
  }

  /**
   * The view must be the root of a global_search_result layout.
   */
  public static GlobalSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind method returns the base binding type.
    return (GlobalSearchResultBinding)bind(component, view, R.layout.global_search_result);
  }
}
