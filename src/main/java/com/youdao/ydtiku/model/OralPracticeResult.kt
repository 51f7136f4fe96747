/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.youdao.ydtiku.model

class OralPracticeResult
