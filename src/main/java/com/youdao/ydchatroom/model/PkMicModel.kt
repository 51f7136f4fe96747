/*
 * Mutable pair of a type code and a status, whose constants are STATUS_START (0) and STATUS_END
 * (1).
 */
package com.youdao.ydchatroom.model

class PkMicModel {

    companion object {
        const val STATUS_START = 0
        const val STATUS_END = 1
    }

    var type: Int
    var status: Int

    /**
     * Status defaults to STATUS_START.
     */
    constructor(type: Int, status: Int = STATUS_START) {
        this.type = type
        this.status = status
    }

}
