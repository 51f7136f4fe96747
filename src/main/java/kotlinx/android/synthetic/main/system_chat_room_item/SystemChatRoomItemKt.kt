/*
 * Activity and Fragment receivers reach the tv_sys_msg TextView of the system_chat_room_item
 * layout through one private AndroidExtensionsBase getter, with ids taken from
 * com.youdao.ydchatroom.R.
 */
package kotlinx.android.synthetic.main.system_chat_room_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private val AndroidExtensionsBase.`tv_sys_msg`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_sys_msg, android.widget.TextView::class.java)

public val Activity.`tv_sys_msg`: TextView
    get() = (this as AndroidExtensionsBase).`tv_sys_msg`

public val Fragment.`tv_sys_msg`: TextView
    get() = (this as AndroidExtensionsBase).`tv_sys_msg`
