package com.youdao.ydtiku.model

data class LoadingDialogModel(var msg: String? = null)
