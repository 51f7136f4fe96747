/*
 * Static helpers that add or remove fragments and commit with commitAllowingStateLoss, so they can
 * run after state is saved even though the change may then be lost. The Boolean add overloads all
 * route into the four-argument version. That version places the fragment in android.R.id.content
 * with fade animations and returns false whenever it refuses.
 */
package com.youdao.ydliveplayer.utils

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youdao.ydliveplayer.R

object ActivityUtils {
    @JvmStatic
    fun addFragmentToActivity(fragmentManager: FragmentManager?, fragment: Fragment?, frameId: Int) {
        // Adds into the given container with no animation or tag, and without the duplicate checks
        // of the Boolean overloads.
        if (fragmentManager == null || fragment == null) return
        val transaction = fragmentManager.beginTransaction()
        transaction.add(frameId, fragment!!)
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun addFragmentToActivity(fragmentManager: FragmentManager?, fragment: Fragment?):Boolean {
        return addFragmentToActivity(fragmentManager, R.anim.fragment_fade_in, fragment, "")
    }

    @JvmStatic
    fun addFragmentToActivity(fragmentManager: FragmentManager?, fragment: Fragment?,tag:String?):Boolean {
        return addFragmentToActivity(fragmentManager, R.anim.fragment_fade_in, fragment, tag)
    }

    @JvmOverloads
    fun addFragmentToActivity(fragmentManager: FragmentManager?,fadeIn:Int,fragment: Fragment?,tag:String? = ""):Boolean {
        if (fragmentManager == null || fragment == null) return false
        // A non-empty tag already in the manager blocks the add. For example, a second add with
        // tag "share" returns false, even with a different fragment instance.
        if(!TextUtils.isEmpty(tag)){
            val lastFragment = fragmentManager.findFragmentByTag(tag)
            if(lastFragment != null){
                return false
            }
        }
        if(fragment.isAdded) return false
        val transaction = fragmentManager.beginTransaction()
        // fadeIn plays on enter and fragment_fade_out on exit.
        transaction.setCustomAnimations(fadeIn, R.anim.fragment_fade_out)
        transaction.add(android.R.id.content, fragment, tag).commitAllowingStateLoss()
        return true
    }

    @JvmStatic
    fun removeFragmentFromActivity(fragmentManager: FragmentManager?,fragment: Fragment?):Boolean {
        if (fragmentManager == null || fragment == null) return false
        // Only a visible fragment is removed; a hidden or detached one returns false with no
        // transaction.
        if(!fragment.isVisible) return false
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.fragment_fade_in, R.anim.fragment_fade_out)
        transaction.remove(fragment!!)
        transaction.commitAllowingStateLoss()
        return true
    }

    @JvmStatic
    fun removeFragmentFromParent(fragment: Fragment?):Boolean {
        if (fragment == null) return false
        if(!fragment.isVisible) return false
        // Applies only to child fragments, which are removed through the parent's
        // childFragmentManager.
        if (fragment.parentFragment == null) return false
        fragment.parentFragment?.apply {
            childFragmentManager?.apply {
                beginTransaction()?.setCustomAnimations(
                        R.anim.fragment_fade_in, R.anim.fragment_fade_out)?.remove(fragment)?.commitAllowingStateLoss()
            }
        }
        return true
    }
}
