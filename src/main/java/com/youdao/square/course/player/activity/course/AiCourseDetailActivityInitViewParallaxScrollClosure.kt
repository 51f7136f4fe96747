/*
 * Shifts a background view horizontally by a fraction of a RecyclerView's scroll offset, updating
 * it on every scroll callback.
 */
package com.youdao.square.course.player.activity.course

import androidx.recyclerview.widget.RecyclerView

import com.youdao.square.course.player.databinding.ActivityAiCourseDetailBinding

class AiCourseDetailActivityInitViewParallaxScrollClosure(private val binding: ActivityAiCourseDetailBinding) : RecyclerView.OnScrollListener() {

    /**
     * This reads the list's absolute offset rather than dx, so an offset of 500 px sets scrollX to
     * 100.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Background scrolls at a fifth of the list's speed (parallax)
        binding.svBackground.scrollX = (recyclerView.computeHorizontalScrollOffset() * 0.2f).toInt()
    }
}
