/*
 * Shows a list of images full screen in a swipeable pager, with one page for each image and a page
 * indicator. Callers open it through startMultiPicPreviewActivity, which puts the list and the
 * starting index into the intent. onCreate attaches the adapter to the pager first. It then reads
 * the intent, gives the list to the adapter and links the indicator to the same pager. Last, it
 * jumps to the starting page, but only when that index is below the page count.
 */
package cc.shinichi.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cc.shinichi.library.adapter.PicAdapter
import cc.shinichi.library.model.ImageModel
import cc.shinichi.library.view.photoview.SafeViewPager
import it.xabaras.android.viewpagerindicator.widget.ViewPagerIndicator
import java.io.Serializable

class MultiPicPreviewActivity : AppCompatActivity() {

    private var picList: ArrayList<ImageModel> = ArrayList()
    private var position: Int = 0
    private lateinit var picPagerAdapter: PicAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar for the whole time this activity is shown.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        setContentView(R.layout.activity_multi_pic_previews)

        picPagerAdapter = PicAdapter(supportFragmentManager)
        val viewPager = findViewById<SafeViewPager>(R.id.view_pager)
        viewPager.adapter = picPagerAdapter

        // This must run before setPicList, because picList is only filled from the intent here.
        readIntent()
        picPagerAdapter.setPicList(picList)
        findViewById<ViewPagerIndicator>(R.id.vp_indicator)
                .initWithViewPager(findViewById(R.id.view_pager))
        // For example, with 3 images and position 5, the jump is skipped and the pager stays on
        // page 0.
        if (position < picPagerAdapter.count) {
            findViewById<SafeViewPager>(R.id.view_pager).currentItem = position
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up button closes the activity, and the event is still passed on to super.
            android.R.id.home -> {
                this.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun readIntent() {
        @Suppress("UNCHECKED_CAST")
        picList = intent.getSerializableExtra(INTENT_KEY_PIC_PREVIEW_LIST) as ArrayList<ImageModel>
        // When no position was passed, the pager starts on page 0.
        position = intent.getIntExtra(INTENT_KEY_PIC_PREVIEW_POSITION, 0)
    }

    companion object {

        const val INTENT_KEY_PIC_PREVIEW_LIST = "intent_tiku_pic_preview_list"
        const val INTENT_KEY_PIC_PREVIEW_POSITION = "intent_tiku_pic_preview_position"

        fun startMultiPicPreviewActivity(context: Context, imgList: ArrayList<ImageModel>, position: Int) {
            val intent = Intent(context, MultiPicPreviewActivity::class.java)
            // The cast selects the Serializable overload of putExtra, and readIntent casts the
            // value back to ArrayList.
            intent.putExtra(INTENT_KEY_PIC_PREVIEW_LIST, imgList as Serializable)
            intent.putExtra(INTENT_KEY_PIC_PREVIEW_POSITION, position)
            context.startActivity(intent)
        }
    }
}
