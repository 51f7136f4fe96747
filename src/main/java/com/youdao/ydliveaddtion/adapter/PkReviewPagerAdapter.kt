/*
 * Splits a flat list of image addresses into pages of up to three, each shown as a ThreeImageView
 * added to the pager container. Tapping an image opens a landscape full-screen preview at that
 * image's place in the whole list, then logs a LiveReviewPic event with the course, lesson and
 * live ids from liveCommonInfo.
 */
package com.youdao.ydliveaddtion.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import cc.shinichi.library.ImagePreview
import cc.shinichi.library.view.ImagePreviewActivity
import cc.shinichi.library.view.listener.OnBigImageLongClickListener

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.view.ThreeImageView

class PkReviewPagerAdapter(
    var liveCommonInfo: LiveCommonInfo,
    var imageList: List<String>
) : PagerAdapter() {
    val TAG = javaClass.simpleName

    /**
     * Rounds up: 7 images give 7 / 3 = 2 with remainder 1, so 3 pages, and an empty list gives 0
     * pages.
     */
    override fun getCount(): Int {
        return if (imageList.size % 3 == 0) {
            imageList.size / 3
        } else {
            imageList.size / 3 + 1
        }
    }

    override fun isViewFromObject(view: View, ob: Any): Boolean {
        return view === ob
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 在此方法中，根据position添加相应的页卡
        val list = ArrayList<String>()
        // Page position covers indices position*3 to position*3+2, so on page 2 of 7 images only
        // index 6 exists and the last page holds one image.
        for (i in 0..2) {
            if (position * 3 + i < imageList.size) {
                list.add(imageList[position * 3 + i])
            }
        }
        val threeImageView =
            ThreeImageView(container.context, list, object : ThreeImageView.OnViewClickListener {
                override fun onClick(i: Int) {
                    // Maps the tapped slot back to the full list, e.g. slot 1 on page 2 is index
                    // 7.
                    val realIndex = position * 3 + i
                    Log.d(TAG, "onclick: realIndex = $realIndex i = $i")
                    val listener = OnBigImageLongClickListener { activity, view, index ->
                        if (activity is ImagePreviewActivity) {
                            activity.showSaveImagePopWindow()
                        }
                        true
                    }
                    // The preview gets the full list rather than this page's slice, so it starts
                    // at realIndex and can move across every image.
                    ImagePreview.getInstance()
                        .setContext(container.context)
                        .setIndex(realIndex)
                        .setImageList(imageList)
                        .setLandscape(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setBigImageLongClickListener(listener)
                        .start()
                    val data = HashMap<String, String>()
                    // courseId, lessonId and liveId must be non-null here; a null one throws after
                    // the preview has already been started.
                    data["courseId"] = liveCommonInfo.courseId!!
                    data["lessonId"] = liveCommonInfo.lessonId!!
                    data["liveId"] = liveCommonInfo.liveId!!
                    YDCommonLogManager.getInstance().logWithActionName(container.context, "LiveReviewPic", data)
                }
            })
        container.addView(threeImageView)
        return threeImageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 在此方法中，移除“第N页”的View对象
        container.removeView(obj as View)
    }
}
