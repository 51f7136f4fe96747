/*
 * Gives Activity and Fragment a score_txt TextView from the ydliveplayer layout through a private
 * AndroidExtensionsBase getter; both public getters throw ClassCastException for receivers lacking
 * that interface.
 */
package kotlinx.android.synthetic.main.nps_score_item

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.score_txt: TextView
    get() = findViewByIdCached(this, R.id.score_txt, TextView::class.java)

public val Activity.score_txt: TextView
    get() = (this as AndroidExtensionsBase).score_txt

public val Fragment.score_txt: TextView
    get() = (this as AndroidExtensionsBase).score_txt
