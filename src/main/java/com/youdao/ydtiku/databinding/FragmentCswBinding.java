/*
 * Holds typed, non-null references to the views of the fragment_csw layout and the static entry
 * points that create or attach a binding for it. A caller gets an instance by inflating the layout
 * with one of the inflate overloads, or by wrapping an already inflated view with bind. Both paths
 * end in the data binding base class, which builds the concrete subclass and passes the located
 * views into the protected constructor. The fields are final and set once there, so a binding
 * stays tied to the one view hierarchy it was made for.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.view.SwReplyView;
import com.youdao.ydtiku.view.VoiceBarView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FragmentCswBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clockClose;

  @NonNull
  public final TextView clockCommentBtn;

  @NonNull
  public final LinearLayout clockCommentGroup;

  @NonNull
  public final ImageView clockCommentIcon;

  @NonNull
  public final RelativeLayout clockGroup;

  @NonNull
  public final LinearLayout clockReadGroup;

  @NonNull
  public final ImageView clockReadIcon;

  @NonNull
  public final TextView clockRecordBtn;

  @NonNull
  public final TextView clockSubtitle;

  @NonNull
  public final TextView clockTitle;

  @NonNull
  public final FrameLayout flFragmentStudent;

  @NonNull
  public final View replyMask;

  @NonNull
  public final SwReplyView replyView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final YDToolBar toolbar;

  @NonNull
  public final VoiceBarView voiceBar;

  @NonNull
  public final WebView webview;

  /**
   * The view arguments come in alphabetical field order, not layout order. Several share a type,
   * such as the four TextViews and the two RelativeLayouts, so swapping two of them would still
   * compile but would bind the wrong views.
   */
  protected FragmentCswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clockClose, TextView clockCommentBtn, LinearLayout clockCommentGroup,
      ImageView clockCommentIcon, RelativeLayout clockGroup, LinearLayout clockReadGroup,
      ImageView clockReadIcon, TextView clockRecordBtn, TextView clockSubtitle, TextView clockTitle,
      FrameLayout flFragmentStudent, View replyMask, SwReplyView replyView,
      RelativeLayout rlRoot, YDToolBar toolbar, VoiceBarView voiceBar, WebView webview) {
    // The base class uses _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clockClose = clockClose;
    this.clockCommentBtn = clockCommentBtn;
    this.clockCommentGroup = clockCommentGroup;
    this.clockCommentIcon = clockCommentIcon;
    this.clockGroup = clockGroup;
    this.clockReadGroup = clockReadGroup;
    this.clockReadIcon = clockReadIcon;
    this.clockRecordBtn = clockRecordBtn;
    this.clockSubtitle = clockSubtitle;
    this.clockTitle = clockTitle;
    this.flFragmentStudent = flFragmentStudent;
    this.replyMask = replyMask;
    this.replyView = replyView;
    this.rlRoot = rlRoot;
    this.toolbar = toolbar;
    this.voiceBar = voiceBar;
    this.webview = webview;
  }

  @NonNull
  public static FragmentCswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none. inflateInternal then returns the binding
    // for the layout's top view.
    return ViewDataBinding.<FragmentCswBinding>inflateInternal(inflater, R.layout.fragment_csw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the size and margin attributes on the layout's top view are not
    // turned into layout params here.
    return ViewDataBinding.<FragmentCswBinding>inflateInternal(inflater, R.layout.fragment_csw, null, false, component);
  }

  public static FragmentCswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCswBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a hierarchy inflated from fragment_csw. The base bind looks up
    // or creates the binding for that layout id, and the cast relies on the result being this
    // class.
    return (FragmentCswBinding)bind(component, view, R.layout.fragment_csw);
  }
}
