/*
 * Wraps one mutable Long progress value; as a plain class, it compares by identity.
 */
package com.youdao.ydliveaddtion.model

class SeekChangeProgressModel(var progress: Long)
