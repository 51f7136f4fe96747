// Stand-in for the Compose runtime (androidx.compose.runtime): an int state holder, read and
// written through property delegation. Nothing observes it here, as no composition runs.
package androidx.compose.runtime

import kotlin.reflect.KProperty

interface IntState {
    val intValue: Int
}

interface MutableIntState : IntState {
    override var intValue: Int
}

private class SimpleMutableIntState(override var intValue: Int) : MutableIntState

fun mutableIntStateOf(value: Int): MutableIntState = SimpleMutableIntState(value)

@Suppress("NOTHING_TO_INLINE")
inline operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue

@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}
