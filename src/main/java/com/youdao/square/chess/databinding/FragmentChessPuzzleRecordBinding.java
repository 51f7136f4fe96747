/*
 * Typed access to fragment_chess_puzzle_record: a LinearLayout named llTopTitle and a
 * RecyclerView. Callers get an instance from one of the inflate overloads, which pass the layout
 * id to ViewDataBinding.inflateInternal, or from bind on an existing view. Both return a subclass
 * that found the two views.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youdao.square.chess.R;

public abstract class FragmentChessPuzzleRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final RecyclerView rvChessPuzzleRecordList;

  /**
   * Both references are final and set once here; the subclass supplies them from its bindings
   * array.
   */
  protected FragmentChessPuzzleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTopTitle, RecyclerView rvChessPuzzleRecordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopTitle = llTopTitle;
    this.rvChessPuzzleRecordList = rvChessPuzzleRecordList;
  }

  @NonNull
  public static FragmentChessPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, which is null unless one was registered, before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChessPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the fragment's container only lends layout parameters, which is the
    // usual choice inside onCreateView, where the fragment manager attaches the view.
    return ViewDataBinding.<FragmentChessPuzzleRecordBinding>inflateInternal(inflater, R.layout.fragment_chess_puzzle_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChessPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChessPuzzleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_* attributes are ignored.
    return ViewDataBinding.<FragmentChessPuzzleRecordBinding>inflateInternal(inflater, R.layout.fragment_chess_puzzle_record, null, false, component);
  }

  public static FragmentChessPuzzleRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChessPuzzleRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChessPuzzleRecordBinding)bind(component, view, R.layout.fragment_chess_puzzle_record);
  }
}
