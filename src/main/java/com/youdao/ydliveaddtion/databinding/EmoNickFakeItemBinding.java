/*
 * View binding for the emo_nick_fake_item layout that exposes only its root view. Both inflate
 * overloads inflate the layout detached and attach it to the parent by hand when asked. Both then
 * go through bind, which wraps any non-null view.
 */
package com.youdao.ydliveaddtion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youdao.ydliveaddtion.R;

/**
 * Holds the root of emo_nick_fake_item, a blank row that has no views with ids.
 */
public final class EmoNickFakeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmoNickFakeItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoNickFakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoNickFakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.emo_nick_fake_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoNickFakeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmoNickFakeItemBinding(rootView);
  }
}
