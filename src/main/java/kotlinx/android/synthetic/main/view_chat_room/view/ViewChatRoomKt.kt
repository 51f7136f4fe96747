/*
 * Exposes the views of the chat room layout as typed, read-only extension properties on any View.
 * A caller holding the inflated root can then write root.recyclerView instead of doing the lookup
 * by hand. Each getter passes the receiver, an id from R and the expected widget class to
 * KaceViewUtils.findViewById. Nothing is stored here, so every read repeats the lookup; keep the
 * result in a local when it is used several times. The ids are named directly from R, so removing
 * or renaming one in the layout breaks compilation here.
 */
package kotlinx.android.synthetic.main.view_chat_room.view

import android.view.View
import com.youdao.ydliveplayer.R

/**
 * The receiver View is handed over as the lookup root, and the result is cast to ConstraintLayout
 * by the class argument. The declared property type and that class argument must name the same
 * type.
 */
val View.lay_avatar_chat_room : androidx.constraintlayout.widget.ConstraintLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.lay_avatar_chat_room, androidx.constraintlayout.widget.ConstraintLayout::class.java)


val View.v_teacher_area : android.view.View
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.v_teacher_area, android.view.View::class.java)


val View.cl_camera_preview : androidx.constraintlayout.widget.ConstraintLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.cl_camera_preview, androidx.constraintlayout.widget.ConstraintLayout::class.java)


val View.fl_camera_container : android.widget.FrameLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.fl_camera_container, android.widget.FrameLayout::class.java)


val View.iv_preview : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_preview, android.widget.ImageView::class.java)


val View.iv_switch_camera : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_switch_camera, android.widget.ImageView::class.java)


val View.lay_chat_room : android.widget.FrameLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.lay_chat_room, android.widget.FrameLayout::class.java)


val View.tv_chat_room_title : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.tv_chat_room_title, android.widget.TextView::class.java)


val View.v_bottom_line : android.view.View
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.v_bottom_line, android.view.View::class.java)


/**
 * The widget class comes from the ydchatroom package while the id comes from the ydliveplayer R
 * class, so both must still exist for this getter to compile.
 */
val View.pullToRefresh : com.youdao.ydchatroom.view.PullToRefreshLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.pullToRefresh, com.youdao.ydchatroom.view.PullToRefreshLayout::class.java)


/**
 * Here recyclerView is a plain RecyclerView read from a View. The vertical layout's recyclerView
 * is a TopShadowRecycleView read from an Activity or Fragment, and Kotlin picks between them by
 * receiver type.
 */
val View.recyclerView : androidx.recyclerview.widget.RecyclerView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.recyclerView, androidx.recyclerview.widget.RecyclerView::class.java)


val View.fl_new_announce : android.widget.FrameLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.fl_new_announce, android.widget.FrameLayout::class.java)


val View.tv_announce : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.tv_announce, android.widget.TextView::class.java)


val View.iv_announce : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_announce, android.widget.ImageView::class.java)


/**
 * The vertical chat room file also has an fl_chat_container, with an Activity or Fragment
 * receiver, so the import decides which layout's view a call reaches.
 */
val View.fl_chat_container : android.widget.FrameLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.fl_chat_container, android.widget.FrameLayout::class.java)


val View.cv_input : android.widget.LinearLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.cv_input, android.widget.LinearLayout::class.java)


val View.iv_im_setting : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_im_setting, android.widget.ImageView::class.java)


/**
 * Only TextView members are visible through this property, since both the declared type and the
 * class argument are TextView.
 */
val View.ev_text : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.ev_text, android.widget.TextView::class.java)


val View.iv_face : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_face, android.widget.ImageView::class.java)


val View.inspire_view : com.youdao.ydliveplayer.view.InspireView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.inspire_view, com.youdao.ydliveplayer.view.InspireView::class.java)


val View.iv_new_msg : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_new_msg, android.widget.ImageView::class.java)


/**
 * CountBoxView is a custom view from the ydchatroom package, so this getter depends on that
 * package as well as on R.
 */
val View.v_count : com.youdao.ydchatroom.view.CountBoxView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.v_count, com.youdao.ydchatroom.view.CountBoxView::class.java)


/**
 * Like every getter above, this one does a fresh lookup on each read.
 */
val View.iv_front_image : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_front_image, android.widget.ImageView::class.java)
