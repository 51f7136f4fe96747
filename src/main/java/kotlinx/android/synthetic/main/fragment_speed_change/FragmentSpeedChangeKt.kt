/*
 * Gives Activity and Fragment receivers typed properties for the five speed TextViews of the speed
 * change layout. Each public getter casts the receiver to AndroidExtensionsBase, which throws
 * ClassCastException when the receiver does not implement it. It then reads a private inline
 * getter that calls findViewByIdCached with a ydliveplayer R id and the TextView class.
 */
package kotlinx.android.synthetic.main.fragment_speed_change

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.tv_speed1: TextView get() = findViewByIdCached(this, R.id.tv_speed1, TextView::class.java)

/**
 * All five follow the same pattern, so adding another speed option needs a matching id in R, one
 * private getter, and its Activity and Fragment forwarders.
 */
public val Activity.tv_speed1: TextView get() = (this as AndroidExtensionsBase).tv_speed1

public val Fragment.tv_speed1: TextView get() = (this as AndroidExtensionsBase).tv_speed1

private inline val AndroidExtensionsBase.tv_speed2: TextView get() = findViewByIdCached(this, R.id.tv_speed2, TextView::class.java)

public val Activity.tv_speed2: TextView get() = (this as AndroidExtensionsBase).tv_speed2

public val Fragment.tv_speed2: TextView get() = (this as AndroidExtensionsBase).tv_speed2

private inline val AndroidExtensionsBase.tv_speed3: TextView get() = findViewByIdCached(this, R.id.tv_speed3, TextView::class.java)

public val Activity.tv_speed3: TextView get() = (this as AndroidExtensionsBase).tv_speed3

public val Fragment.tv_speed3: TextView get() = (this as AndroidExtensionsBase).tv_speed3

private inline val AndroidExtensionsBase.tv_speed4: TextView get() = findViewByIdCached(this, R.id.tv_speed4, TextView::class.java)

public val Activity.tv_speed4: TextView get() = (this as AndroidExtensionsBase).tv_speed4

public val Fragment.tv_speed4: TextView get() = (this as AndroidExtensionsBase).tv_speed4

private inline val AndroidExtensionsBase.tv_speed5: TextView get() = findViewByIdCached(this, R.id.tv_speed5, TextView::class.java)

public val Activity.tv_speed5: TextView get() = (this as AndroidExtensionsBase).tv_speed5

public val Fragment.tv_speed5: TextView get() = (this as AndroidExtensionsBase).tv_speed5
