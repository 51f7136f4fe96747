package kotlinx.android.synthetic.main.adapter_oral_item.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydtiku.view.OralRecordView

/**
 * View-scoped form: the search starts at the receiver, a question row of the oral practice list.
 */
public val View.record_view: OralRecordView
        get() = KaceViewUtils.findViewById<com.youdao.ydtiku.view.OralRecordView>(this, com.youdao.ydtiku.R.id.record_view)
