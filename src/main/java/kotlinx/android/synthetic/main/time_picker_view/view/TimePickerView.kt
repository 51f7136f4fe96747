/*
 * Extension properties on View that find the day and time NumberPickerView of the time picker
 * layout by id, searching from the receiver view through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.time_picker_view.view

import android.view.View
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.R

val View.`picker_day`: NumberPickerView
  get() = KaceViewUtils.findViewById(this, R.id.picker_day, NumberPickerView::class.java)

val View.`picker_time`: NumberPickerView
  get() = KaceViewUtils.findViewById(this, R.id.picker_time, NumberPickerView::class.java)
