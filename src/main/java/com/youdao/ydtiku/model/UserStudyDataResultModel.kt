/*
 * Describes one study data entry: its name, description, value as text, unit and rank. Any of
 * these may be null.
 */
package com.youdao.ydtiku.model

data class UserStudyDataResultModel(var name: String?,
                                    var desc: String?,
                                    var value: String?,
                                    var unit: String?,
                                    var rank: Int?)
