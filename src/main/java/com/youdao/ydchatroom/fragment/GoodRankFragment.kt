/*
 * Shows a ranking panel in a landscape or portrait layout. When the viewer is on the rank, it
 * first plays a start animation loaded from unzipped Lottie files before revealing the list. Only
 * newInstance sets the orientation, the on-rank flag and a copy of the list's entries, which
 * onCreateView and init then read. The reveal step fills GoodRankView and reports onShow. When
 * GoodRankView signals that its fire animation ended, a second love animation is loaded from the
 * same directory and played. detach stops both animations, removes the fragment with a fade, and
 * reports onHide.
 */
package com.youdao.ydchatroom.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.OnCompositionLoadedListener
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.model.chatroom.RankUserModel
import com.youdao.ydchatroom.view.GoodRankView

class GoodRankFragment : Fragment() {

    companion object {
        fun newInstance(rankList: List<RankUserModel>, isLand: Boolean, isOnRank: Boolean): GoodRankFragment {
            val fragment = GoodRankFragment()
            fragment.mIsLand = isLand
            fragment.mIsOnRank = isOnRank
            fragment.mRankList.addAll(rankList)
            return fragment
        }
    }

    private var mIsLand = false

    private var mIsOnRank = false
    private val mRankList = ArrayList<RankUserModel>()

    private var mCloseView: View? = null
    private var mGoodRankView: GoodRankView? = null
    private var mAnimView: LottieAnimationView? = null
    private var mAnimLoveLay: View? = null
    private var mAnimLoveView: LottieAnimationView? = null

    /**
     * Set by detach and checked in the reveal action, so onShow is not reported once removal has
     * begun, for example when close is tapped during the start animation.
     */
    private var isDetaching = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = if (mIsLand) R.layout.fragment_rank_land else R.layout.fragment_rank
        val root = inflater.inflate(layout, null)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    private fun init(view: View) {
        // A clickable background consumes taps so they do not reach views beneath the panel.
        view.findViewById<View>(R.id.lay_background).isClickable = true
        mGoodRankView = view.findViewById(R.id.rank_view) as GoodRankView?
        mAnimView = view.findViewById(R.id.v_start_anim) as LottieAnimationView?
        mCloseView = view.findViewById(R.id.iv_close)
        mAnimLoveLay = view.findViewById(R.id.lay_love)
        mAnimLoveView = view.findViewById(R.id.v_love_anim)

        // The !! requires the inflated layout to contain v_love_anim; merge paths are enabled
        // before any composition is set.
        mAnimLoveView!!.enableMergePathsForKitKatAndAbove(true)

        // The reveal runs right away or after the start animation, depending on mIsOnRank.
        readIntent {
            mAnimLoveLay?.visibility = View.VISIBLE
            mGoodRankView?.setOption(mIsLand, mRankList)
            if (!isDetaching) {
                rankListener?.onShow()
            }
        }


        mCloseView?.setOnClickListener {
            detach()
        }

        mGoodRankView?.animListener = object : GoodRankView.OnAnimListener {
            override fun onFireAnimEnd() {
                // Image assets are decoded from the rankLove folder of the unzipped lottie_praise
                // directory, matched by each asset's file name.
                mAnimLoveView?.setImageAssetDelegate { asset ->
                    BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_praise") + "rankLove/" + asset.fileName)
                }

                val inputStream = FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_praise") + "RankLove.json")
                // A null stream means RankLove.json could not be opened. That case is only logged,
                // and the love view gets no new composition.
                inputStream?.let {
                    LottieComposition.Factory.fromInputStream(it, object : OnCompositionLoadedListener {
                        override fun onCompositionLoaded(composition: LottieComposition?) {
                            composition?.let {
                                mAnimLoveView?.setComposition(composition)
                            }
                        }
                    })
                } ?: run {
                    YDCommonLogManager.getInstance().logOnlyName(context, "LottieError")
                }

                mAnimLoveView?.playAnimation()
            }
        }
    }


    /**
     * Runs action after the start sequence. It runs at once when the viewer is not on the rank,
     * and at once with the start view hidden when GoodRankStart.json cannot be opened. Otherwise
     * it runs from the animator's end callback after playback.
     */
    private fun readIntent(action: () -> Unit) {
        if (mIsOnRank) {
            mAnimView?.enableMergePathsForKitKatAndAbove(true)
            mAnimView?.setImageAssetDelegate { asset ->
                BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_praise") + "goodRankStart/" + asset.fileName)
            }

            val inputStream = FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_praise") + "GoodRankStart.json")
            inputStream?.let {
                LottieComposition.Factory.fromInputStream(it, object : OnCompositionLoadedListener {
                    override fun onCompositionLoaded(composition: LottieComposition?) {
                        composition?.let {
                            mAnimView?.setComposition(composition)
                        }
                    }
                })
            } ?: run {
                YDCommonLogManager.getInstance().logOnlyName(context, "LottieError")
                mAnimView?.visibility = View.GONE
                action()
            }
            // Hiding the start view on end uncovers the panel beneath it as the reveal action
            // runs.
            mAnimView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mAnimView?.visibility = View.GONE
                    action()
                }
            })
            mAnimView?.playAnimation()
        } else {
            action()
        }
    }

    fun detach() {
        isDetaching = true
        // Both Lottie views are stopped and their drawing caches dropped before the fragment is
        // removed.
        mAnimView?.cancelAnimation()
        mAnimView?.clearAnimation()
        mAnimView?.destroyDrawingCache()

        mAnimLoveView?.cancelAnimation()
        mAnimLoveView?.clearAnimation()
        mAnimLoveView?.destroyDrawingCache()

        val manager = activity?.supportFragmentManager
        val transantion = manager?.beginTransaction()
        //设置转场动画
        transantion?.setCustomAnimations(R.anim.fragment_rank_fade_in, R.anim.fragment_rank_fade_out)
        // setCustomAnimations applies only to operations added after it, so calling it before
        // remove makes the removal use the fade-out animation.
        transantion?.remove(this)
        transantion?.commitAllowingStateLoss()
        // onHide is reported even when there is no activity and the removal is skipped.
        rankListener?.onHide()
    }

    override fun onDestroy() {
        // The copied entries are dropped when the fragment is destroyed; they were only filled by
        // newInstance, so the list is not refilled afterwards.
        mRankList.clear()
        super.onDestroy()
    }

    /**
     * The host is told when the rank list is revealed and when the panel is removed.
     */
    interface RankListener {
        fun onShow()

        fun onHide()
    }

    /**
     * With no listener set, showing and hiding happen without any notification.
     */
    var rankListener: RankListener? = null
}
