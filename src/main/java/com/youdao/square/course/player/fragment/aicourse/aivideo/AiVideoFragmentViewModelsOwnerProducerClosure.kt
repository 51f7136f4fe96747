/*
 * A producer that returns the fragment given at construction on every call.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.fragment.app.Fragment

class AiVideoFragmentViewModelsOwnerProducerClosure(private val fragment: Fragment) : () -> Fragment
{
    override fun invoke(): Fragment
    {
        return fragment
    }
}
