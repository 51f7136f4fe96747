/*
 * Click listener that flips the login consent checkbox, so a tap on any view it is attached to
 * toggles it.
 */
package com.youdao.square.fragment.login

import android.view.View
import com.youdao.square.databinding.FragmentNormalLoginBinding

class NormalLoginFragmentSetListenersLoginAcceptToggleClosure(private val binding: FragmentNormalLoginBinding): (View) -> Unit {
    override fun invoke(p1: View) {
        binding.cbLoginAccept.isChecked = !binding.cbLoginAccept.isChecked
    }
}
