/*
 * Renders a FriendListModel into the friend list binding: the three tab labels get their counts
 * appended, and a red dot marks new fans. A null model leaves every view as it was.
 */
package com.youdao.square.business.activity

import android.view.View
import com.youdao.square.business.databinding.ActivityFriendListBinding
import com.youdao.square.business.model.friend.FriendListModel

internal class FriendListActivityObserveDataClosure(private val binding: ActivityFriendListBinding):
    Function1<FriendListModel?, Unit> {
    override fun invoke(data: FriendListModel?) {
        binding.apply {
            // Each label keeps its bare text when its count is zero. For example, fans = 3 appends
            // " (3)", while fans = 0 appends nothing. The friends label appends its count without
            // the leading space.
            data?.run {
                tvFansCount.text =
                    StringBuffer("粉丝")
                        .append(if (fans != 0) " ($fans)" else "")
                        .toString()
                tvFollowCount.text =
                    StringBuffer("关注")
                        .append(if (follows != 0) " ($follows)" else "")
                        .toString()
                btnEachFollow.text =
                    StringBuffer("互关")
                        .append(if (friends != 0) "($friends)" else "")
                        .toString()
                // GONE rather than INVISIBLE, so the dot takes no layout space when newFans is
                // false.
                viewRedDot.visibility =
                    if (newFans) View.VISIBLE else View.GONE
            }
        }
    }
}
