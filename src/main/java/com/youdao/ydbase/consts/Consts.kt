package com.youdao.ydbase.consts

object Consts {

    /**
     * Suffix of a downloaded lesson video while it is encrypted (FileEncryptUtil names it so).
     */
    const val FILE_ENCRYPTED_SUFFIX = "yd"

    /**
     * Suffix of a downloaded lesson video after it was decrypted for playing.
     */
    const val FILE_DECRYPTED_SUFFIX = "vi"
}
