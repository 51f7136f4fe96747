/*
 * Each helper returns a Lazy that reads one extra from the activity's intent, to be used as a
 * property delegate with `by`. The lookup runs on first access rather than when the activity is
 * constructed, and the result is cached, so a later setIntent is not picked up.
 */
package com.youdao.square.base.ext

import android.app.Activity
import android.os.Parcelable
import java.io.Serializable

fun Activity.getIntentBoolean(key: String, default: Boolean) =
    lazy { intent.getBooleanExtra(key, default) }

fun Activity.getIntentByte(key: String, default: Byte) =
    lazy { intent.getByteExtra(key, default) }

fun Activity.getIntentShort(key: String, default: Short) =
    lazy { intent.getShortExtra(key, default) }

fun Activity.getIntentChar(key: String, default: Char) =
    lazy { intent.getCharExtra(key, default) }

fun Activity.getIntentInt(key: String, default: Int) = lazy { intent.getIntExtra(key, default) }

fun Activity.getIntentLong(key: String, default: Long) = lazy { intent.getLongExtra(key, default) }

fun Activity.getIntentFloat(key: String, default: Float) =
    lazy { intent.getFloatExtra(key, default) }

fun Activity.getIntentDouble(key: String, default: Double) =
    lazy { intent.getDoubleExtra(key, default) }

/**
 * getStringExtra returns null when the key is absent, and default is used instead.
 */
fun Activity.getIntentString(key: String, default: String) =
    lazy { intent.getStringExtra(key) ?: default }

fun <T : Parcelable?> Activity.getIntentParcelable(key: String) =
    lazy { intent.getParcelableExtra<T>(key) }

/**
 * Because T is reified, as? checks the real type, so a value of another type yields null instead
 * of throwing.
 */
inline fun <reified T : Serializable?> Activity.getIntentSerializable(key: String) =
    lazy { intent.getSerializableExtra(key) as? T }
