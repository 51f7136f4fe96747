/*
 * Shows the daily challenge champion as a card animation built from the champion's data. A
 * separately inflated header view holds the avatar, nickname and location, and is rendered to a
 * bitmap that replaces one image of the animation. The animation is started only from the avatar's
 * load-success callback, so the card is captured after the avatar is in place. When the animation
 * starts, a sound plays and the title appears 2.5 seconds later. When it ends, the dialog
 * dismisses itself.
 */
package com.youdao.square.business.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogDailyChallengeChampionBinding
import com.youdao.square.business.model.task.Champion
import com.youdao.square.userinfo.UserInfo
import com.youdao.ydplayerview.audio.AudioPoolManager
import kotlinx.coroutines.delay

class DailyChallengeChampionDialog(private val mChampion: Champion) : BaseDialog<DialogDailyChallengeChampionBinding>() {
    override fun DialogDailyChallengeChampionBinding.initBinding() {
        initData()
    }

    private fun DialogDailyChallengeChampionBinding.initData() {
        // This view is inflated without a parent and is never shown directly; it only serves as
        // the source of the card bitmap.
        val header = LayoutInflater.from(ownActivity.get()).inflate(R.layout.view_daily_challenge_champion, null)

        // The title image differs when the champion is the logged-in user, and it stays hidden
        // until the delayed reveal in onAnimationStart.
        ivChampionTitle.loadImage(
            resId = if (mChampion.userId == UserInfo.getInstance().userId) {
                R.drawable.tv_champion_dialog_title_is_you
            } else {
                R.drawable.tv_champion_dialog_title
            }
        )
        ivChampionTitle.isGone = true

        header.apply {
            this.findViewById<ImageView>(R.id.user_avatar)?.loadImage(
                url = mChampion.userAvatar,
                isCircle = true,
                onLoadSuccess = { drawable, source, isFirstResource ->
                lavChampion.apply {
                    imageAssetsFolder = "champion/images"
                    // With composition caching turned off, the animation file is loaded again each
                    // time it is set.
                    this.setCacheComposition(false)
                    this.setAnimation("champion/zhuangyuankapian.json")
                    this.playAnimation()

                    // The delegate supplies every image the animation asks for: the img_0.png slot
                    // gets the rendered card, and all other images are decoded from the
                    // champion/images asset folder set above.
                    this.setImageAssetDelegate {
                        // The card image of the animation is replaced by the rendered champion view
                        if (it.fileName == "img_0.png") {
                            val bitmap = PicUtils.getBitmapFromView(
                                view = header,
                                width = pt(404),
                                height = pt(542)
                            )

                            // The resized bitmap is the value of the if-branch, and so the
                            // delegate's result for img_0.png. The view is drawn at pt-scaled
                            // size, then brought back to 404 by 542 pixels.
                            PicUtils.resizeBitmap(src = bitmap, width = 404, height = 542)

                        } else {
                            val inputStream = ownActivity?.get()?.assets?.open("champion/images/${it.fileName}")
                            return@setImageAssetDelegate inputStream?.use { stream -> BitmapFactory.decodeStream(stream) }
                        }
                    }

                    this.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            ownActivity?.get()?.assets?.openFd("bg_daily_challenge_champion.mp3")?.let {
                                // Passing the dialog's lifecycle ties the sound playback to it;
                                // the completion lambda is empty.
                                AudioPoolManager.play(
                                    it,
                                    false,
                                    this@DailyChallengeChampionDialog.lifecycle!!
                                ) {

                                }
                            }

                            // The title reveal runs in the dialog's lifecycle scope, so it is
                            // cancelled if that lifecycle is destroyed before the 2500 ms delay
                            // ends.
                            lifecycleScope.safeLaunch {
                                delay(2500)
                                ivChampionTitle.isVisible = true
                            }

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The dialog closes by itself once the animation finishes playing.
                            dismiss()
                        }
                    })
                }
            })


            this.findViewById<TextView>(R.id.tv_user_nick_name)?.text = mChampion.userNickname
            this.findViewById<TextView>(R.id.tv_location)?.text = mChampion.location


        }
    }

    override fun getDimAmount(): Float {
        return 0.88f
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun DialogDailyChallengeChampionBinding.setListeners() {
    }

    /**
     * The height is pt-scaled in the same way as the card size used above.
     */
    override fun getDialogHeight(): Int? {
        return pt(700)
    }
}
