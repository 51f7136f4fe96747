/*
 * Lets the user set a round time in hours and minutes and an increment in minutes and seconds on
 * four wheels, seeded from a ClockModel passed in fragment arguments. show() packs the model into
 * a Bundle and stores the callback on the instance. initBinding reads mClockModel, so readIntent
 * has to run first or the lateinit throws. On confirm the selections become milliseconds, rounds
 * under one minute are refused with a toast, and the new model is logged and passed to the
 * callback.
 */
package com.youdao.square.chess.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.DialogTimePickerBinding
import com.youdao.square.chess.model.ClockModel
import com.youdao.square.ui.Toaster

class ClockTimePickerDialog : BaseDialogFragment<DialogTimePickerBinding>() {

  private lateinit var mClockModel: ClockModel
  var mOnTimeChangeListener: ((clockModel: ClockModel) -> Unit)? = null

  override fun getDialogWidth(): Int {
    return pt(1000)
  }

  override fun getDialogHeight(): Int {
    return pt(581)
  }

  override fun readIntent() {
    // Falls back to a default ClockModel when there are no arguments or no parcelable under the
    // key.
    mClockModel = arguments?.getParcelable(CLOCK_MODEL_KEY) ?: ClockModel()
  }

  override fun DialogTimePickerBinding.initBinding(savedInstanceState: Bundle?) {
    // Each item's index equals its value, so a model value is used directly as the start position;
    // hours run 0 to 6.
    roundHour.setItems((0..6).map { getTimeString(it) })
    roundHour.setInitPosition(mClockModel.getRoundHour())
    roundMinute.setItems((0..59).map { getTimeString(it) })
    roundMinute.setInitPosition(mClockModel.getRoundMinute())
    addMinute.setItems((0..30).map { getTimeString(it) })
    addMinute.setInitPosition(mClockModel.getAddMinute())
    addSecond.setItems((0..59).map { getTimeString(it) })
    addSecond.setInitPosition(mClockModel.getAddSecond())
  }

  private fun getTimeString(number: Int): String {
    // Zero-pads to two digits, e.g. 5 becomes "05".
    return number.run { String.format("%02d", this) }
  }

  override fun DialogTimePickerBinding.setListeners() {

    btnCancel.setOnValidClickListener {
      dismissAllowingStateLoss()
    }

    btnConfirm.setOnValidClickListener {

      // The selected index is used as the number itself; e.g. 1 h 30 min gives (60 + 30) * 60 *
      // 1000 = 5,400,000 ms.
      val roundTime =
        (roundHour.selectedItem * 60L + roundMinute.selectedItem) * 60L * 1000L
      // e.g. 0 min 10 s gives 10,000 ms; an increment of zero is allowed.
      val addTime = (addMinute.selectedItem * 60L + addSecond.selectedItem) * 1000L

      // Only the round time is checked, so 0 h 0 min with any increment is refused and the dialog
      // stays open.
      if (roundTime < 60 * 1000) {
        Toaster.show("局时至少一分钟哦")
        return@setOnValidClickListener
      }

      val clockModel = ClockModel(roundTime, addTime)

      // Drops the first two characters of the round title for the log value, so the title must be
      // at least two characters long.
      val time_type = clockModel.getRoundTitle().substring(2)
      LogUtils.click("棋钟设置确定", "time_type" to time_type)
      // The callback runs before dismissal, and a null listener skips it.
      mOnTimeChangeListener?.invoke(clockModel)

      dismissAllowingStateLoss()
    }
  }

  companion object {

    private const val CLOCK_MODEL_KEY = "clock_model_key"

    fun show(
      clockModel: ClockModel?,
      fragmentManager: FragmentManager,
      onTimeChangeListener: (clockModel: ClockModel) -> Unit = {}
    ) {

      // A null model shows nothing, and the callback never runs.
      if (clockModel == null) {
        return
      }

      val dialog = ClockTimePickerDialog()
      dialog.setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)

      val bundle = Bundle()
      bundle.putParcelable(CLOCK_MODEL_KEY, clockModel)
      dialog.arguments = bundle

      // The listener is kept on this instance rather than in the arguments, so a dialog the system
      // recreates starts with none.
      dialog.mOnTimeChangeListener = onTimeChangeListener

      dialog.showAllowingStateLoss(fragmentManager, "选择时间")
    }
  }
}
