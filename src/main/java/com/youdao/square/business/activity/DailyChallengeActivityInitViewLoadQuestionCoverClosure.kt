package com.youdao.square.business.activity

import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.business.databinding.ActivityDailyChallengeBinding
import com.youdao.square.business.model.task.ChallengeQuestion

/**
 * Observer body for the current question, which loads its cover into the chess manual preview.
 */
internal class DailyChallengeActivityInitViewLoadQuestionCoverClosure(
    private val binding: ActivityDailyChallengeBinding
) : Function1<ChallengeQuestion?, Unit> {
    override fun invoke(question: ChallengeQuestion?) {
        // A null question leaves the previously loaded preview in place.
        if (question == null) return
        // Decoding at 362 by 362 pt keeps the bitmap sized to the preview rather than the source
        // image.
        binding.ivChessManualPreview.loadImage(
            url = question.cover,
            imgSize = pt(362) to pt(362)
        )
    }
}
