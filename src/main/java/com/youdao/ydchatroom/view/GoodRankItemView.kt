/*
 * Renders one ranking-list row with a medal image or rank number, a Glide-loaded avatar, a
 * nickname and an optional on-rank highlight. The constructor inflates the layout and caches its
 * child views, and callers then fill the row through setRankNum, loadAvatar, setNick and
 * setOnRank. Passing true to setOnRank starts a chain of scale animations. mAnimId records the
 * current step, and the shared AnimListener uses it to start the next step. playOnRankAnim4 scales
 * the glow back, and detaching from the window cancels animations on both animated views.
 */
package com.youdao.ydchatroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youdao.ydchatroom.R

class GoodRankItemView : FrameLayout {

    /**
     * Holds the step of the on-rank chain that was started last. Values 0 and 1 make AnimListener
     * start the next step, while 2 and -1 match no branch and end the chain.
     */
    private var mAnimId = 0

    private var mIvRankIc: ImageView? = null
    private var mTvNum: TextView? = null
    private var mIvAvatar: ImageView? = null
    private var mTvNick: TextView? = null
    var vBackground: View? = null
    var bottomLine: View? = null
    var leftLine: View? = null

    private var mIvKing: View? = null

    private var mIvYellowBg: View? = null

    private val animListener = AnimListener()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = View.inflate(context, R.layout.view_rank_item, this)
        mIvRankIc = view.findViewById(R.id.iv_rank)
        mTvNum = view.findViewById(R.id.tv_num)
        mIvAvatar = view.findViewById(R.id.iv_avatar)
        mTvNick = view.findViewById(R.id.tv_nick)
        vBackground = view.findViewById(R.id.lay_bg)
        bottomLine = view.findViewById(R.id.v_bottom)
        leftLine = view.findViewById(R.id.v_left)
        mIvYellowBg = view.findViewById(R.id.iv_rank_bg)
        mIvKing = view.findViewById(R.id.iv_king)
    }

    /**
     * num is zero-based. Values 0, 1 and 2 load the three medal drawables, and any other value
     * hides the image and shows num + 1, so 3 displays "4".
     */
    fun setRankNum(num: Int) {
        mIvRankIc?.visibility = View.VISIBLE
        mTvNum?.visibility = View.GONE
        when (num) {
            0 -> {
                Glide.with(this).load(R.drawable.ic_rank1).into(mIvRankIc!!)
            }
            1 -> {
                Glide.with(this).load(R.drawable.ic_rank2).into(mIvRankIc!!)
            }
            2 -> {
                Glide.with(this).load(R.drawable.ic_rank3).into(mIvRankIc!!)
            }
            else -> {
                mIvRankIc?.visibility = View.GONE
                mTvNum?.visibility = View.VISIBLE
                mTvNum?.text = (num + 1).toString()
            }
        }
    }

    /**
     * The default_avatar placeholder stays in the avatar view while the url loads.
     */
    fun loadAvatar(url: String?) {
        Glide.with(this).load(url).apply(RequestOptions().placeholder(R.drawable.default_avatar))
            .into(mIvAvatar!!)
    }

    /**
     * A null or empty name is skipped, so the view keeps whatever nickname it already showed.
     */
    fun setNick(name: String?) {
        if (!TextUtils.isEmpty(name)) {
            mTvNick?.text = name
        }
    }

    /**
     * Only the true branch animates. The false branch recolours the text and hides the king and
     * glow views, but it leaves vBackground's current scale as it is.
     */
    fun setOnRank(onRank: Boolean) {
        if (onRank) {
            mTvNum?.setTextColor(ContextCompat.getColor(context, R.color.on_rank))
            mTvNick?.setTextColor(ContextCompat.getColor(context, R.color.on_rank))

            mIvKing?.visibility = View.VISIBLE
            mIvYellowBg?.visibility = View.VISIBLE
            playOnRankAnim1()
        } else {
            mTvNum?.setTextColor(ContextCompat.getColor(context, R.color.not_on_rank))
            mTvNick?.setTextColor(ContextCompat.getColor(context, R.color.not_on_rank))

            mIvYellowBg?.visibility = View.GONE
            mIvKing?.visibility = View.GONE
        }
    }

    private fun playOnRankAnim1() {
        // Both scales are set to 0 before animating, so the background grows from nothing to full
        // size over 300 ms. Its end then triggers step 1 through animListener.
        post {
            mAnimId = 0
            vBackground?.scaleX = 0.0f
            vBackground?.scaleY = 0.0f

            vBackground?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(300)
                ?.setListener(animListener)?.start()
        }
    }

    /**
     * The glow overshoots to 110 percent, and the listener's end callback moves on to step 2.
     */
    private fun playOnRankAnim2() {
        post {
            mAnimId = 1
            mIvYellowBg?.animate()?.scaleX(1.1f)?.scaleY(1.1f)?.setDuration(300)
                ?.setListener(animListener)?.start()
        }
    }

    /**
     * The glow settles at 105 percent. With mAnimId at 2, AnimListener has no further step to
     * start.
     */
    private fun playOnRankAnim3() {
        post {
            mAnimId = 2
            mIvYellowBg?.animate()?.scaleX(1.05f)?.scaleY(1.05f)?.setDuration(300)
                ?.start()
        }
    }

    /**
     * Public, and not reached through the chain: it returns the glow to its normal 1.0 scale, and
     * -1 matches no listener branch.
     */
    fun playOnRankAnim4() {
        post {
            mAnimId = -1
            mIvYellowBg?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(300)
                ?.start()
        }
    }

    /**
     * Cancelling both animators here stops animations on the two views once the row leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        mIvYellowBg?.animate()?.cancel()
        vBackground?.animate()?.cancel()
        super.onDetachedFromWindow()
    }

    // Chains the on-rank animations: background scale-in, then the yellow glow pulse.
    private inner class AnimListener : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            // Example trace: step 0 ends and starts step 1 at 1.1x, step 1 ends and starts step 2
            // at 1.05x, and later ends fall through with no action.
            when (mAnimId) {
                ANIM_0 -> {
                    playOnRankAnim2()
                }
                ANIM_1 -> {
                    playOnRankAnim3()
                }
            }
        }

    }

    companion object {
        const val ANIM_0 = 0
        const val ANIM_1 = 1
        const val ANIM_2 = 2
    }


}
