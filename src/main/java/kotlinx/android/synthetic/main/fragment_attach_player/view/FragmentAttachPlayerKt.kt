/*
 * Typed extension properties on View that each resolve one child of the attach-player layout by
 * resource id. Every getter passes three things to KaceViewUtils.findViewById: the receiver view,
 * an id from the imported R class, and the expected widget class. It returns the result as that
 * class. No state is kept: the properties have no backing fields, so each read repeats the lookup,
 * and the receiver decides which hierarchy is searched.
 */
package kotlinx.android.synthetic.main.fragment_attach_player.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

/**
 * The annotation only silences compiler warnings about casts and platform class names; it does not
 * change how the lookup below behaves.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.ll_attach_root: (RelativeLayout)
  get() = KaceViewUtils.findViewById(this, R.id.ll_attach_root, android.widget.RelativeLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.rl_attach_first_title: (RelativeLayout)
  get() = KaceViewUtils.findViewById(this, R.id.rl_attach_first_title, android.widget.RelativeLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.tv_course_rec_title: (TextView)
  get() = KaceViewUtils.findViewById(this, R.id.tv_course_rec_title, android.widget.TextView::class.java)

/**
 * This property is declared as plain View, so android.view.View is the class passed to the lookup
 * and callers get only base View members unless they cast.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.course_rec_line: (View)
  get() = KaceViewUtils.findViewById(this, R.id.course_rec_line, android.view.View::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.tv_course_rec_expand: (TextView)
  get() = KaceViewUtils.findViewById(this, R.id.tv_course_rec_expand, android.widget.TextView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.iv_course_rec_arrow: (ImageView)
  get() = KaceViewUtils.findViewById(this, R.id.iv_course_rec_arrow, android.widget.ImageView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.cl_course_rec: (CoordinatorLayout)
  get() = KaceViewUtils.findViewById(this, R.id.cl_course_rec, androidx.coordinatorlayout.widget.CoordinatorLayout::class.java)

/**
 * The search starts from the receiver, so reading appbar on a different root view can return a
 * different AppBarLayout.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.appbar: (AppBarLayout)
  get() = KaceViewUtils.findViewById(this, R.id.appbar, com.google.android.material.appbar.AppBarLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.tv_course_key_content: (TextView)
  get() = KaceViewUtils.findViewById(this, R.id.tv_course_key_content, android.widget.TextView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.fl_attach_key_course: (FrameLayout)
  get() = KaceViewUtils.findViewById(this, R.id.fl_attach_key_course, android.widget.FrameLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.ll_course_rec: (LinearLayout)
  get() = KaceViewUtils.findViewById(this, R.id.ll_course_rec, android.widget.LinearLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.fl_attach_chatroom: (FrameLayout)
  get() = KaceViewUtils.findViewById(this, R.id.fl_attach_chatroom, android.widget.FrameLayout::class.java)

/**
 * Reading this property twice performs two lookups. Keep the result in a local when one method
 * uses it repeatedly.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.fl_course_key_container: (FrameLayout)
  get() = KaceViewUtils.findViewById(this, R.id.fl_course_key_container, android.widget.FrameLayout::class.java)
