/*
 * Permission result callback that runs the stored action only when overlay is true and never reads
 * the list.
 */
package com.youdao.square.course.player.fragment.aicourse

class LiveFragmentCheckCorpPermissionClosure(private val action: () -> Unit) :
        (MutableList<String>, Boolean) -> Unit {
    override fun invoke(list: MutableList<String>, overlay: Boolean) {
        if (overlay) {
            action()
        }
    }
}
