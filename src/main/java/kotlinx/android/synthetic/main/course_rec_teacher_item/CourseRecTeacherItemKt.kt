/*
 * Exposes the avatar CircleImageView and the teacher-name TextView from an Activity or Fragment.
 * Each pair of public getters casts its receiver to AndroidExtensionsBase and calls one private
 * getter, so changing an id or widget type there changes both.
 */
package kotlinx.android.synthetic.main.course_rec_teacher_item

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.keuirepos.image.CircleImageView

private val AndroidExtensionsBase.img_user_avatar: CircleImageView
    get() = findViewByIdCached(this, R.id.img_user_avatar, CircleImageView::class.java)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
val Activity.img_user_avatar: CircleImageView
    get() = (this as AndroidExtensionsBase).img_user_avatar

val Fragment.img_user_avatar: CircleImageView
    get() = (this as AndroidExtensionsBase).img_user_avatar

private val AndroidExtensionsBase.tv_teacher_name: TextView
    get() = findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

val Activity.tv_teacher_name: TextView
    get() = (this as AndroidExtensionsBase).tv_teacher_name

val Fragment.tv_teacher_name: TextView
    get() = (this as AndroidExtensionsBase).tv_teacher_name
