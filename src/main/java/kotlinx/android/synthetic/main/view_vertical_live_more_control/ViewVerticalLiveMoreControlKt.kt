/*
 * Gives Activity and Fragment receivers typed access to the more-control panel: two outer
 * containers plus beauty, rotate, mirror and banned rows, each row a LinearLayout paired with a
 * TextView label. Each id has a private getter on AndroidExtensionsBase and public inline getters
 * for Activity and Fragment. The public getters cast the receiver and call findViewByIdCached with
 * the receiver, an R id and the expected class. Reads work only on receivers that implement
 * AndroidExtensionsBase, and nothing in this file keeps a reference to a returned view.
 */
package kotlinx.android.synthetic.main.view_vertical_live_more_control

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * Typed LinearLayout, so LinearLayout::class.java is passed as the expected class. The widget
 * under this id in the layout must be compatible with that type.
 */
private val AndroidExtensionsBase.rl_more_control: LinearLayout
	get() = this.findViewByIdCached(this, R.id.rl_more_control, LinearLayout::class.java)

public inline val Activity.rl_more_control: LinearLayout
	get() {
		// The compiler accepts this cast, so an Activity that does not implement
		// AndroidExtensionsBase fails with ClassCastException only when the property is read.
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.rl_more_control, LinearLayout::class.java)
	}

public inline val Fragment.rl_more_control: LinearLayout
	get() {
		// The Fragment object itself, not its view, is passed as both receiver and first argument,
		// the same as for Activity.
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.rl_more_control, LinearLayout::class.java)
	}

/**
 * This container has an id separate from rl_more_control, so each is looked up on its own and
 * reading one never returns the other.
 */
private val AndroidExtensionsBase.rl_more_control_content: LinearLayout
	get() = this.findViewByIdCached(this, R.id.rl_more_control_content, LinearLayout::class.java)

public inline val Activity.rl_more_control_content: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.rl_more_control_content, LinearLayout::class.java)
	}

public inline val Fragment.rl_more_control_content: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.rl_more_control_content, LinearLayout::class.java)
	}

/**
 * The beauty row's container and its tv_beauty label are separate lookups; changing state on one
 * property does not touch the other.
 */
private val AndroidExtensionsBase.ll_more_control_beauty: LinearLayout
	get() = this.findViewByIdCached(this, R.id.ll_more_control_beauty, LinearLayout::class.java)

public inline val Activity.ll_more_control_beauty: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_beauty, LinearLayout::class.java)
	}

public inline val Fragment.ll_more_control_beauty: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_beauty, LinearLayout::class.java)
	}

/**
 * Like every private getter here, this one is not reachable from the public inline getters, which
 * may not reference private members, so those repeat the call themselves.
 */
private val AndroidExtensionsBase.tv_beauty: TextView
	get() = this.findViewByIdCached(this, R.id.tv_beauty, TextView::class.java)

public inline val Activity.tv_beauty: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_beauty, TextView::class.java)
	}

public inline val Fragment.tv_beauty: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_beauty, TextView::class.java)
	}

/**
 * The rotate row follows the same container-plus-label pattern, with ll_more_control_rotate and
 * tv_rotate as two independent ids.
 */
private val AndroidExtensionsBase.ll_more_control_rotate: LinearLayout
	get() = this.findViewByIdCached(this, R.id.ll_more_control_rotate, LinearLayout::class.java)

public inline val Activity.ll_more_control_rotate: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_rotate, LinearLayout::class.java)
	}

public inline val Fragment.ll_more_control_rotate: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_rotate, LinearLayout::class.java)
	}

private val AndroidExtensionsBase.tv_rotate: TextView
	get() = this.findViewByIdCached(this, R.id.tv_rotate, TextView::class.java)

public inline val Activity.tv_rotate: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_rotate, TextView::class.java)
	}

public inline val Fragment.tv_rotate: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_rotate, TextView::class.java)
	}

/**
 * The mirror row is again a LinearLayout container with a separate TextView label, tv_mirror.
 */
private val AndroidExtensionsBase.ll_more_control_mirror: LinearLayout
	get() = this.findViewByIdCached(this, R.id.ll_more_control_mirror, LinearLayout::class.java)

public inline val Activity.ll_more_control_mirror: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_mirror, LinearLayout::class.java)
	}

public inline val Fragment.ll_more_control_mirror: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_mirror, LinearLayout::class.java)
	}

private val AndroidExtensionsBase.tv_mirror: TextView
	get() = this.findViewByIdCached(this, R.id.tv_mirror, TextView::class.java)

public inline val Activity.tv_mirror: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_mirror, TextView::class.java)
	}

public inline val Fragment.tv_mirror: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_mirror, TextView::class.java)
	}

/**
 * The banned row is the last of the four rows. Adding a row means writing all three getters for
 * both the container and its label, keeping the id and class argument consistent across each trio.
 */
private val AndroidExtensionsBase.ll_more_control_banned: LinearLayout
	get() = this.findViewByIdCached(this, R.id.ll_more_control_banned, LinearLayout::class.java)

public inline val Activity.ll_more_control_banned: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_banned, LinearLayout::class.java)
	}

public inline val Fragment.ll_more_control_banned: LinearLayout
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.ll_more_control_banned, LinearLayout::class.java)
	}

private val AndroidExtensionsBase.tv_banned: TextView
	get() = this.findViewByIdCached(this, R.id.tv_banned, TextView::class.java)

public inline val Activity.tv_banned: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_banned, TextView::class.java)
	}

/**
 * Like every public getter in this file, this one repeats the cast and lookup inline instead of
 * calling the private tv_banned, which it cannot reach.
 */
public inline val Fragment.tv_banned: TextView
	get() {
		val receiver = this as AndroidExtensionsBase
		return receiver.findViewByIdCached(receiver, R.id.tv_banned, TextView::class.java)
	}
