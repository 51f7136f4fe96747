package com.youdao.ydtiku.model

data class StorageSetItemModel(var key: String = "", var value: String = "")
