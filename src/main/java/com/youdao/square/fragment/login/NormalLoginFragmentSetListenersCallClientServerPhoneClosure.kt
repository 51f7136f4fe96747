/*
 * Click handler that opens the dialer prefilled with the given service number, launched from the
 * fragment.
 */
package com.youdao.square.fragment.login

import android.content.Intent
import android.net.Uri

class NormalLoginFragmentSetListenersCallClientServerPhoneClosure(
    private val clientServerPhone: String,
    private val fragment: NormalLoginFragment
): () -> Unit {
    override fun invoke() {
        // A failed launch, such as having no dialer app, is only logged.
        try {
            val uri = Uri.parse("tel:$clientServerPhone")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
