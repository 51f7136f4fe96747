/*
 * Mutable ids, each nullable, plus an isThree flag that has no default.
 */
package com.youdao.ydliveaddtion.model

class LiveCommonInfo(
    var courseId: String?, var lessonId: String?, var liveId: String?, var groupId: String?, var isThree: Boolean
) {
}
