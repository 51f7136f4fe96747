/*
 * Wraps a nullable list of study data entries, together with a code and a success flag.
 */
package com.youdao.ydtiku.model

data class UserStudyDataModel(var code: Int?,
                              var data: List<UserStudyDataResultModel>?,
                              var success: Boolean?)
