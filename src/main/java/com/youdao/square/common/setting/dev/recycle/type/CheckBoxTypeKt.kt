/*
 * Builder-style factory: CheckBoxType("t") { setContent("c") } applies the block, then builds.
 */
@file:JvmName("CheckBoxTypeKt")

package com.youdao.square.common.setting.dev.recycle.type

inline fun CheckBoxType(
        title: String,
        init: CheckBoxType.Builder.() -> Unit
): CheckBoxType {
    return CheckBoxType.Builder(title).apply(init).build()
}
