package com.youdao.ydtiku.activity

import android.app.Activity
import android.os.Bundle
import cc.shinichi.library.ImagePreview

/**
 * The pages' image viewer: pages through the "urls" extra from "currentUrl" (the image previewer
 * shows them) and closes itself.
 */
class ImagePagerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = intent.getStringExtra("currentUrl")
        val urls = intent.getStringArrayListExtra("urls") ?: ArrayList()
        if (urls.isEmpty() && current != null) {
            urls.add(current)
        }
        if (urls.isNotEmpty()) {
            ImagePreview.getInstance().setContext(this).setImageList(urls)
                .setIndex(maxOf(0, urls.indexOf(current))).start()
        }
        finish()
    }
}
