/*
 * Holds the daily-challenge champion dialog's title ImageView and Lottie animation view as public
 * final fields that the subclass fills from mapped slots. Instances come from the static inflate
 * overloads for R.layout.dialog_daily_challenge_champion or from bind on an existing view. The
 * overloads without a component supply DataBindingUtil's default component and delegate.
 */
package com.youdao.square.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.youdao.square.business.R;

/**
 * Binding for R.layout.dialog_daily_challenge_champion; each field is the view with the matching id.
 */
public abstract class DialogDailyChallengeChampionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChampionTitle;

  /**
   * A LottieAnimationView from the Lottie library. This binding only keeps the reference and sets
   * no property on it.
   */
  @NonNull
  public final LottieAnimationView lavChampion;

  /**
   * The root is not a field of this class. The subclass keeps it privately.
   */
  protected DialogDailyChallengeChampionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChampionTitle,
      LottieAnimationView lavChampion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChampionTitle = ivChampionTitle;
    this.lavChampion = lavChampion;
  }

  @NonNull
  public static DialogDailyChallengeChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDailyChallengeChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true. Otherwise root only supplies layout
    // params. Either way it returns the binding for the new view.
    return ViewDataBinding.<DialogDailyChallengeChampionBinding>inflateInternal(inflater, R.layout.dialog_daily_challenge_champion, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyChallengeChampionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDailyChallengeChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return ViewDataBinding.<DialogDailyChallengeChampionBinding>inflateInternal(inflater, R.layout.dialog_daily_challenge_champion, null, false, component);
  }

  public static DialogDailyChallengeChampionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailyChallengeChampionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_daily_challenge_champion.
    return (DialogDailyChallengeChampionBinding)bind(component, view, R.layout.dialog_daily_challenge_champion);
  }
}
