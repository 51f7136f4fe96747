/*
 * Gives Activity and Fragment receivers typed access to the chat card's title, subtitle, price and
 * detail-button views. Each view has three getters: a private one on AndroidExtensionsBase, and
 * public inline ones for Activity and for Fragment. The public ones cast the receiver to
 * AndroidExtensionsBase and call findViewByIdCached with the receiver, the id and the expected
 * class. A receiver that does not implement AndroidExtensionsBase therefore fails when the
 * property is read, not when the code compiles.
 */
package kotlinx.android.synthetic.main.view_vertical_live_chat_card

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * The private getter holds the same call as the public ones below. Those can't delegate to it,
 * because a public inline accessor may not reference a private member, so each one repeats the
 * lookup in full.
 */
private val AndroidExtensionsBase.ll_chatroom_card: LinearLayout
	get() = this.findViewByIdCached(this, R.id.ll_chatroom_card, LinearLayout::class.java)

public inline val Activity.ll_chatroom_card: LinearLayout
	get() {
		// The compiler accepts this cast, so an Activity that does not implement
		// AndroidExtensionsBase throws ClassCastException only at the moment the property is read.
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_chatroom_card, LinearLayout::class.java)
	}

public inline val Fragment.ll_chatroom_card: LinearLayout
	get() {
		// Same cast for Fragment receivers: the Fragment object itself, not its root view, is
		// passed both as the receiver and as the first argument.
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_chatroom_card, LinearLayout::class.java)
	}

private val AndroidExtensionsBase.tv_main_title: TextView
	get() = this.findViewByIdCached(this, R.id.tv_main_title, TextView::class.java)

public inline val Activity.tv_main_title: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_main_title, TextView::class.java)
	}

public inline val Fragment.tv_main_title: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_main_title, TextView::class.java)
	}

private val AndroidExtensionsBase.tv_sub_title: TextView
	get() = this.findViewByIdCached(this, R.id.tv_sub_title, TextView::class.java)

public inline val Activity.tv_sub_title: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_sub_title, TextView::class.java)
	}

public inline val Fragment.tv_sub_title: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_sub_title, TextView::class.java)
	}

private val AndroidExtensionsBase.tv_price: TextView
	get() = this.findViewByIdCached(this, R.id.tv_price, TextView::class.java)

public inline val Activity.tv_price: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_price, TextView::class.java)
	}

public inline val Fragment.tv_price: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_price, TextView::class.java)
	}

/**
 * The button is typed TextView, so TextView::class.java is the class passed. The widget declared
 * under this id in the layout must stay compatible with that type.
 */
private val AndroidExtensionsBase.btn_to_course_detail: TextView
	get() = this.findViewByIdCached(this, R.id.btn_to_course_detail, TextView::class.java)

public inline val Activity.btn_to_course_detail: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.btn_to_course_detail, TextView::class.java)
	}

public inline val Fragment.btn_to_course_detail: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.btn_to_course_detail, TextView::class.java)
	}
