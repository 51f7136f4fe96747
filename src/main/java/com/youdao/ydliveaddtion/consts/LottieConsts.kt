/*
 * Names of the Lottie animations for right and wrong answers, each given with and without the
 * .json extension.
 */
package com.youdao.ydliveaddtion.consts

object LottieConsts {
    /**
     * 答对表现
     */
    const val INSPIRE_RIGHT_JSON = "inspireRight.json";
    const val INSPIRE_RIGHT = "inspireRight";
    /**
     * 答错表现
     */
    const val INSPIRE_WRONG_JSON = "inspireWrong.json";
    const val INSPIRE_WRONG = "inspireWrong";
}
