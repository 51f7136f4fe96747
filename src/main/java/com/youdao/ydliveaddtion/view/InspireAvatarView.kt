/*
 * Shows a count badge and up to two stacked circular avatars for a RankSummary, loading the images
 * with Glide. The count decides which slots are visible, and myRank, when given, takes a slot with
 * the selected background in place of a detail entry.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.model.Detail
import com.youdao.ydliveaddtion.model.RankSummary

class InspireAvatarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * With a non-null root, View.inflate attaches the layout to this view and returns the root, so
     * view is this layout itself.
     */
    private val view: View = View.inflate(context, R.layout.view_inspire_avatar, this)

    fun getView(): View = view

    fun setData(data: RankSummary?, myRank: Detail? = null): Unit = view.run {
        // A null summary leaves the previous state on screen.
        if (data == null) return
        // Count 0 hides the badge and all avatars; 1 shows only the back slot; any other value,
        // negative included, shows both.
        when (data.count) {
            0 -> {
                findViewById<TextView>(R.id.tv_count).visibility = View.GONE
                findViewById<FrameLayout>(R.id.avatar_group).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.avatar_group).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_back_front).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_back_back).visibility = View.VISIBLE
            }
            else -> {
                findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.avatar_group).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_back_front).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_back_back).visibility = View.VISIBLE
            }
        }
        // For example, a count of 3 shows x3.
        findViewById<TextView>(R.id.tv_count).text = "x${data.count}"
        if (!data.detail.isNullOrEmpty()) {
            // Each branch sets the slot background explicitly, so a selected background from an
            // earlier setData call is replaced.
            if (data.count == 1) {
                // With a count of one, the back slot shows the viewer's own avatar when myRank is
                // given, else the first detail's.
                if (myRank != null) {
                    findViewById<FrameLayout>(R.id.fl_back_back)
                        .setBackgroundResource(R.drawable.ic_inspire_avatar_selected)
                    Glide.with(view).load(myRank.avatar).into(findViewById<CircleImageView>(R.id.civ_image_back))
                } else {
                    findViewById<FrameLayout>(R.id.fl_back_back).setBackgroundResource(R.drawable.ic_inspire_avatar)
                    Glide.with(view).load(data.detail[0]?.avatar).into(findViewById<CircleImageView>(R.id.civ_image_back))
                }
            } else {
                findViewById<FrameLayout>(R.id.fl_back_back).setBackgroundResource(R.drawable.ic_inspire_avatar)
                Glide.with(view).load(data.detail[0]?.avatar).into(findViewById<CircleImageView>(R.id.civ_image_back))
                // The back slot always holds the first detail; the front slot holds myRank if
                // given, else the second detail if one exists, so with a single detail the front
                // image is left as it was.
                if (myRank != null) {
                    findViewById<FrameLayout>(R.id.fl_back_front)
                        .setBackgroundResource(R.drawable.ic_inspire_avatar_selected)
                    Glide.with(view).load(myRank.avatar).into(findViewById<CircleImageView>(R.id.civ_image_front))
                } else {
                    if (data.detail.size > 1) {
                        Glide.with(view).load(data.detail[1]?.avatar).into(findViewById<CircleImageView>(R.id.civ_image_front))
                    }
                    findViewById<FrameLayout>(R.id.fl_back_front).setBackgroundResource(R.drawable.ic_inspire_avatar)
                }
            }
        }
    }

}
