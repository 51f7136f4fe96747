/*
 * Feeds the pager one PicPreviewFragment for each ImageModel, using a private copy of the list.
 */
package cc.shinichi.library.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cc.shinichi.library.fragment.PicPreviewFragment
import cc.shinichi.library.model.ImageModel

class PicAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var picList: ArrayList<ImageModel> = ArrayList()

    override fun getItem(position: Int): Fragment {
        // getOrNull gives a null model for an index outside the list instead of throwing.
        return PicPreviewFragment.newInstance(picList.getOrNull(position))
    }

    override fun getCount(): Int {
        return picList.size
    }

    fun setPicList(picList: ArrayList<ImageModel>) {
        // Copies the items so later changes to the caller's list leave the pages unchanged, then
        // refreshes the count.
        this.picList.clear()
        this.picList.addAll(picList)
        notifyDataSetChanged()
    }

}
