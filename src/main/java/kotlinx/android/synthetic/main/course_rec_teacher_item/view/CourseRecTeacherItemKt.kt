/*
 * Finds the avatar CircleImageView and the teacher-name TextView under any View. Each read calls
 * KaceViewUtils.findViewById again, since no result is held here.
 */
package kotlinx.android.synthetic.main.course_rec_teacher_item.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.keuirepos.image.CircleImageView

val View.img_user_avatar: CircleImageView
    get() = KaceViewUtils.findViewById(this, R.id.img_user_avatar, CircleImageView::class.java)

val View.tv_teacher_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_teacher_name, TextView::class.java)
