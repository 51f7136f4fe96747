/*
 * Serializable record of all goals, one own goal, and a nullable mutable open flag.
 */
package com.youdao.ydliveaddtion.model

import java.io.Serializable

data class ClassReward (
    val allGoal: List<Goal>?,
    val myGoal: Goal?,
    var open: Boolean?
): Serializable
