/*
 * Activity that hosts a ShortVideoFragment and shows a tips overlay on first launch only.
 * readIntent keeps the launch intent and loads the first-open flag from preferences, with true as
 * the default. initControls then adds the fragment in both branches; the branches differ only in
 * whether the overlay is shown. Back presses and activity results are forwarded to the fragment.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.youdao.tools.PreferenceUtil
import com.youdao.ydtiku.R
import com.youdao.ydtiku.fragment.ShortVideoFragment

class ShortVideoActivity : BaseActivity() {

    private var fragment: ShortVideoFragment? = null

    private var mIntent: Intent? = null

    /**
     * Set to false and saved on first launch, so later launches skip the tips.
     */
    private var isFirstOpen = true

    override fun getLayoutId(): Int = R.layout.activity_video


    override fun readIntent() {
        mIntent = intent
        isFirstOpen = PreferenceUtil.getBoolean("is_first_open", true)
    }

    override fun initControls(savedInstanceState: Bundle?) {

        if (isFirstOpen) {
            openShortVideoFragment()
            val tipsContainer = findViewById<RelativeLayout>(R.id.rl_tips_container)
            tipsContainer.visibility = View.VISIBLE
            val container = findViewById<RelativeLayout>(R.id.rl_tips_container)
            // Tapping the overlay hides it, and it stays hidden for the rest of this activity's
            // life.
            container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val tipsContainer = findViewById<RelativeLayout>(R.id.rl_tips_container)
                    tipsContainer.visibility = View.GONE
                }

            })
            isFirstOpen = false
            // Saved right after the tips are shown, so the overlay appears once even if the user
            // never taps it.
            PreferenceUtil.putBoolean("is_first_open", false)
        } else {
            val tipsContainer = findViewById<RelativeLayout>(R.id.rl_tips_container)
            tipsContainer.visibility = View.GONE
            openShortVideoFragment()
        }
    }

    private fun openShortVideoFragment() {
        // The fragment receives the launch intent saved in readIntent.
        fragment = ShortVideoFragment.newInstance(mIntent)
        if (fragment != null) {
            val manager = supportFragmentManager
            manager.beginTransaction().add(
                R.id.fragment_container,
                fragment!!
            ).commit()
        }
    }

    override fun setListeners() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (fragment != null) {
            // When a fragment exists, it alone decides what back does. The activity sets RESULT_OK
            // and finishes only when no fragment was created.
            fragment!!.onBackPressed()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
