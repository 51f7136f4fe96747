/*
 * Binds the beauty-control layout: inflates it or takes an existing root, looks up twenty
 * descendant views by id, and exposes them as final fields. The four ImageView, LinearLayout,
 * SeekBar and two TextView fields share the suffixes EnlargeEye, Smooth, ThinFace and White, so
 * the layout holds four parallel rows of controls. Both inflate overloads end in bind, the only
 * code that calls the private constructor. bind either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find, so holders never need null checks.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.ydliveplayer.R;

public final class ViewVerticalLiveBeautyControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout in rlBeautySetting, so the two refer to
   * one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of four ImageViews; each has a LinearLayout, SeekBar, value TextView and title TextView
   * with the same suffix.
   */
  @NonNull
  public final ImageView ivIconEnlargeEye;

  @NonNull
  public final ImageView ivIconSmooth;

  @NonNull
  public final ImageView ivIconThinFace;

  @NonNull
  public final ImageView ivIconWhite;

  @NonNull
  public final LinearLayout llBeautyEnlargeEye;

  @NonNull
  public final LinearLayout llBeautySmooth;

  @NonNull
  public final LinearLayout llBeautyThinFace;

  @NonNull
  public final LinearLayout llBeautyWhite;

  /**
   * Not found by id: bind assigns the root view here, so changes to this layout also change what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rlBeautySetting;

  @NonNull
  public final SeekBar seekBarEnlargeEye;

  @NonNull
  public final SeekBar seekBarSmooth;

  @NonNull
  public final SeekBar seekBarThinFace;

  @NonNull
  public final SeekBar seekBarWhite;

  @NonNull
  public final TextView tvBeautyParamsEnlargeEye;

  @NonNull
  public final TextView tvBeautyParamsSmooth;

  @NonNull
  public final TextView tvBeautyParamsThinFace;

  @NonNull
  public final TextView tvBeautyParamsWhite;

  @NonNull
  public final TextView tvTitleEnlargeEye;

  @NonNull
  public final TextView tvTitleSmooth;

  @NonNull
  public final TextView tvTitleThinFace;

  @NonNull
  public final TextView tvTitleWhite;

  private ViewVerticalLiveBeautyControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconEnlargeEye, @NonNull ImageView ivIconSmooth,
      @NonNull ImageView ivIconThinFace, @NonNull ImageView ivIconWhite,
      @NonNull LinearLayout llBeautyEnlargeEye, @NonNull LinearLayout llBeautySmooth,
      @NonNull LinearLayout llBeautyThinFace, @NonNull LinearLayout llBeautyWhite,
      @NonNull LinearLayout rlBeautySetting, @NonNull SeekBar seekBarEnlargeEye,
      @NonNull SeekBar seekBarSmooth, @NonNull SeekBar seekBarThinFace, @NonNull SeekBar seekBarWhite,
      @NonNull TextView tvBeautyParamsEnlargeEye, @NonNull TextView tvBeautyParamsSmooth,
      @NonNull TextView tvBeautyParamsThinFace, @NonNull TextView tvBeautyParamsWhite,
      @NonNull TextView tvTitleEnlargeEye, @NonNull TextView tvTitleSmooth,
      @NonNull TextView tvTitleThinFace, @NonNull TextView tvTitleWhite) {
    this.rootView = rootView;
    this.ivIconEnlargeEye = ivIconEnlargeEye;
    this.ivIconSmooth = ivIconSmooth;
    this.ivIconThinFace = ivIconThinFace;
    this.ivIconWhite = ivIconWhite;
    this.llBeautyEnlargeEye = llBeautyEnlargeEye;
    this.llBeautySmooth = llBeautySmooth;
    this.llBeautyThinFace = llBeautyThinFace;
    this.llBeautyWhite = llBeautyWhite;
    this.rlBeautySetting = rlBeautySetting;
    this.seekBarEnlargeEye = seekBarEnlargeEye;
    this.seekBarSmooth = seekBarSmooth;
    this.seekBarThinFace = seekBarThinFace;
    this.seekBarWhite = seekBarWhite;
    this.tvBeautyParamsEnlargeEye = tvBeautyParamsEnlargeEye;
    this.tvBeautyParamsSmooth = tvBeautyParamsSmooth;
    this.tvBeautyParamsThinFace = tvBeautyParamsThinFace;
    this.tvBeautyParamsWhite = tvBeautyParamsWhite;
    this.tvTitleEnlargeEye = tvTitleEnlargeEye;
    this.tvTitleSmooth = tvTitleSmooth;
    this.tvTitleThinFace = tvTitleThinFace;
    this.tvTitleWhite = tvTitleWhite;
  }

  /**
   * With the no-parent inflate overload, this view is not attached anywhere until the caller adds
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewVerticalLiveBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ViewVerticalLiveBeautyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets LayoutInflater build layout params of the
    // parent's type without adding the view; the explicit addView below does the attaching, and
    // either way bind gets the same root.
    View root = inflater.inflate(R.layout.view_vertical_live_beauty_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include all twenty ids; otherwise this
   * throws instead of returning.
   */
  @NonNull
  public static ViewVerticalLiveBeautyControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first id
    // not found and skips every later lookup. Example: if only tv_title_smooth is absent,
    // seventeen lookups succeed, the eighteenth breaks with id equal to R.id.tv_title_smooth, and
    // the exception names that id.
    missingId: {
      id = R.id.iv_icon_enlarge_eye;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the id is absent or the root is not a ViewGroup.
      ImageView ivIconEnlargeEye = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnlargeEye == null) {
        break missingId;
      }

      id = R.id.iv_icon_smooth;
      ImageView ivIconSmooth = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSmooth == null) {
        break missingId;
      }

      id = R.id.iv_icon_thin_face;
      ImageView ivIconThinFace = ViewBindings.findChildViewById(rootView, id);
      if (ivIconThinFace == null) {
        break missingId;
      }

      id = R.id.iv_icon_white;
      ImageView ivIconWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWhite == null) {
        break missingId;
      }

      id = R.id.ll_beauty_enlarge_eye;
      LinearLayout llBeautyEnlargeEye = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyEnlargeEye == null) {
        break missingId;
      }

      id = R.id.ll_beauty_smooth;
      LinearLayout llBeautySmooth = ViewBindings.findChildViewById(rootView, id);
      if (llBeautySmooth == null) {
        break missingId;
      }

      id = R.id.ll_beauty_thin_face;
      LinearLayout llBeautyThinFace = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyThinFace == null) {
        break missingId;
      }

      id = R.id.ll_beauty_white;
      LinearLayout llBeautyWhite = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyWhite == null) {
        break missingId;
      }

      // Assigned without a lookup or null check; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout rlBeautySetting = (LinearLayout) rootView;

      id = R.id.seek_bar_enlarge_eye;
      SeekBar seekBarEnlargeEye = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEnlargeEye == null) {
        break missingId;
      }

      id = R.id.seek_bar_smooth;
      SeekBar seekBarSmooth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSmooth == null) {
        break missingId;
      }

      id = R.id.seek_bar_thin_face;
      SeekBar seekBarThinFace = ViewBindings.findChildViewById(rootView, id);
      if (seekBarThinFace == null) {
        break missingId;
      }

      id = R.id.seek_bar_white;
      SeekBar seekBarWhite = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWhite == null) {
        break missingId;
      }

      id = R.id.tv_beauty_params_enlarge_eye;
      TextView tvBeautyParamsEnlargeEye = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyParamsEnlargeEye == null) {
        break missingId;
      }

      id = R.id.tv_beauty_params_smooth;
      TextView tvBeautyParamsSmooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyParamsSmooth == null) {
        break missingId;
      }

      id = R.id.tv_beauty_params_thin_face;
      TextView tvBeautyParamsThinFace = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyParamsThinFace == null) {
        break missingId;
      }

      id = R.id.tv_beauty_params_white;
      TextView tvBeautyParamsWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyParamsWhite == null) {
        break missingId;
      }

      id = R.id.tv_title_enlarge_eye;
      TextView tvTitleEnlargeEye = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnlargeEye == null) {
        break missingId;
      }

      id = R.id.tv_title_smooth;
      TextView tvTitleSmooth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSmooth == null) {
        break missingId;
      }

      id = R.id.tv_title_thin_face;
      TextView tvTitleThinFace = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThinFace == null) {
        break missingId;
      }

      id = R.id.tv_title_white;
      TextView tvTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhite == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast again here for
      // the rootView field.
      return new ViewVerticalLiveBeautyControlBinding((LinearLayout) rootView, ivIconEnlargeEye,
          ivIconSmooth, ivIconThinFace, ivIconWhite, llBeautyEnlargeEye, llBeautySmooth,
          llBeautyThinFace, llBeautyWhite, rlBeautySetting, seekBarEnlargeEye, seekBarSmooth,
          seekBarThinFace, seekBarWhite, tvBeautyParamsEnlargeEye, tvBeautyParamsSmooth,
          tvBeautyParamsThinFace, tvBeautyParamsWhite, tvTitleEnlargeEye, tvTitleSmooth,
          tvTitleThinFace, tvTitleWhite);
    }
    // getResourceName turns the int id into its readable resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
