/*
 * Reacts to a change of the selected Go mode id by rebuilding the three option lists of
 * CreateRoomDialog. A null id counts as 1 in every branch. Any non-zero id loads the
 * GO_AROUND_EMPTY option sets and labels the third row "读秒次数", while 0 loads the GO_CAPTURE sets
 * and labels it "对战规则". Each of the three adapters is refilled from the dialog's lists, and the
 * first entry of each list is written into mCreateRoomModel.goConfig as the default choice.
 */
package com.youdao.square.business.dialog

import com.youdao.square.business.constant.CreateRoomConsts
import com.youdao.square.business.databinding.DialogCreateRoomBinding

internal class CreateRoomDialogInitObserverClosure(
    private val binding: DialogCreateRoomBinding,
    private val dialog: CreateRoomDialog
) : (Int?) -> Unit {
    override fun invoke(checkedId: Int?) {
        // The elvis binds tighter than !=, so this reads (checkedId ?: 1) != 0; for a null id,
        // tvCapture is enabled and tvAroundEmpty is disabled.
        binding.goLayout.tvCapture.isEnabled = checkedId ?: 1 != 0
        binding.goLayout.tvAroundEmpty.isEnabled = checkedId ?: 1 == 0


        val secondThirdOption = if (checkedId ?: 1 != 0) {
            binding.goLayout.tvThirdGoOptions.text = "读秒次数"
            dialog.mGoFirstOptions = CreateRoomConsts.GO_AROUND_EMPTY_CHESS_TYPE
            dialog.mGoSecondOptions = CreateRoomConsts.GO_AROUND_EMPTY_EACH_SIDE_TIME
            dialog.mGoThirdOptions = CreateRoomConsts.GO_AROUND_EMPTY_NUMBER_SECONDS

            val adapter = binding.goLayout.rvThirdGoOptions.adapter as CreateRoomDialog.BtnAdapter
            // The highlight is reset to index 0 so that it matches the first-entry defaults
            // written into goConfig below.
            adapter.defaultSelectedIndex = 0
            dialog.mGoThirdOptions[0]
        } else {
            binding.goLayout.tvThirdGoOptions.text = "对战规则"
            dialog.mGoFirstOptions = CreateRoomConsts.GO_CAPTURE_CHESS_TYPE
            dialog.mGoSecondOptions = CreateRoomConsts.GO_CAPTURE_EACH_SIDE_TIME
            dialog.mGoThirdOptions = CreateRoomConsts.GO_CAPTURE_BATTLE_RULES

            val adapter = binding.goLayout.rvThirdGoOptions.adapter as CreateRoomDialog.BtnAdapter
            adapter.defaultSelectedIndex = 0
            dialog.mGoThirdOptions[0]
        }

        binding.goLayout.rvFirstGoOptions.adapter?.let {
            // setData is resolved inside with(dialog), so it is a member extension declared on
            // CreateRoomDialog.
            with(dialog) { it.setData(dialog.mGoFirstOptions) }
        }

        binding.goLayout.rvSecondGoOptions.adapter?.let {
            with(dialog) { it.setData(dialog.mGoSecondOptions) }
        }

        binding.goLayout.rvThirdGoOptions.adapter?.let {
            with(dialog) { it.setData(dialog.mGoThirdOptions) }
        }

        // If goConfig is null, none of these assignments take effect.
        dialog.mCreateRoomModel.apply {
            // Unlike the checks above, this throws on a null id.
            goConfig?.type = checkedId!!
            goConfig?.firstOption = dialog.mGoFirstOptions[0]
            goConfig?.secondOption = dialog.mGoSecondOptions[0]
            goConfig?.thirdOption = secondThirdOption
        }
    }
}
