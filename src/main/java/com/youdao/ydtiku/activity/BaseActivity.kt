package com.youdao.ydtiku.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Fixes the creation order: layout, then intent data, then controls, then listeners.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var layoutId: Int = 0

    /**
     * get Layout ID of the activity
     */
    protected abstract fun getLayoutId(): Int

    /**
     * initialize view controls
     */
    protected abstract fun initControls(savedInstanceState: Bundle?)

    /**
     * set listeners to the controls
     */
    protected abstract fun setListeners()


    /**
     * read data from the Intent
     */
    protected abstract fun readIntent()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = getLayoutId()
        // A layout id of -1 skips setContentView so a subclass can set its own content.
        if (layoutId != -1) {
            setContentView(layoutId)
        }
        // Intent data is read before initControls so controls can use it.
        readIntent()
        initControls(savedInstanceState)
        setListeners()
    }
}
