/*
 * Loads the check-in award list over HTTP and shows it as a three-column grid plus one separate
 * Sunday slot, which holds the last award. The success callback stores the response, the cycle
 * serial and the Sunday item in fields that later calls read. setLiveData copies the title,
 * subtitle, cycle serial and first claimable award into an activity-scoped IncentiveViewModel, and
 * does so again each time the fragment is unhidden. Tapping a claimable item calls checkIn, which
 * posts the claim and, when the host activity is an IncentiveDialog, hides it and shows a success
 * dialog. setGoodsStatus styles grid cells and the Sunday slot from the same status codes.
 */
package com.youdao.square.business.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.AdapterCheckInItemBinding
import com.youdao.square.business.databinding.FragmentCheckInBinding
import com.youdao.square.business.dialog.CheckInSuccessDialog
import com.youdao.square.business.dialog.IncentiveDialog
import com.youdao.square.business.model.task.CheckInItemModel
import com.youdao.square.business.model.task.CheckInModel
import com.youdao.square.business.viewmodel.IncentiveViewModel
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.roundCorners
import com.youdao.tools.AdaptScreenUtils

class CheckInFragment : BaseFragment<FragmentCheckInBinding>() {

    private var mCheckInAdapter: CheckInAdapter? = null
    private var mCheckInData: CheckInModel? = null
    private var mSundayCheckInModel: CheckInItemModel? = null
    /**
     * Stays 1 until the list loads; it is then sent in click logs and passed to the success
     * dialog.
     */
    internal var mCycleSerial = 1

    /**
     * Scoped to the host activity, so other fragments of that activity see the same title,
     * subtitle and award values.
     */
    private val mViewModel: IncentiveViewModel by activityViewModels()

    override fun readIntent() {

    }

    override fun FragmentCheckInBinding.initBinding(savedInstanceState: Bundle?) {
        with(rvCheckIn) {
            mCheckInAdapter = CheckInAdapter()
            adapter = mCheckInAdapter
            // With seven awards, six go to the grid as two rows of three and the seventh fills the
            // Sunday slot.
            layoutManager = GridLayoutManager(mContext, 3)
        }

        http<CheckInModel> {
            url = BusinessHttpConsts.CHECK_IN_LIST

            onSuccess {
                mCheckInData = it
                // Copied into a mutable list so that taking out the Sunday item leaves
                // it.signAwards whole for setLiveData; an empty signAwards makes removeLast throw
                // NoSuchElementException.
                val list = it.signAwards.toMutableList()
                mCycleSerial = it.cycleSerial
                // Runs after mCheckInData is assigned, because setLiveData reads that field.
                setLiveData()
                rvCheckIn.visibility = View.VISIBLE
                flSunday.visibility = View.VISIBLE
                tvLoading.visibility = View.GONE
                // The last award is shown separately as the Sunday item
                mSundayCheckInModel = list.removeLast()

                mCheckInAdapter?.setData(list)
                setSundayData()
            }
            // The failure handler receives the binding, which gives it access to the same views.
            onFailure(CheckInFragmentInitBindingCheckInListFailureClosure(this@initBinding))
        }
    }

    /**
     * The title is set even when no data has loaded; the other values wait for mCheckInData.
     */
    private fun setLiveData() {
        mViewModel.title.value = "七日签到"
        mCheckInData?.let {
            mViewModel.subTitle.value = it.title
            mViewModel.cycleSerial.value = it.cycleSerial
            // Searches the full list, Sunday item included, and posts null when no award has
            // status 1.
            mViewModel.checkInGoods.value = it.signAwards.firstOrNull { item ->
                item.status == 1
            }
        }
    }

    private fun FragmentCheckInBinding.setSundayData() {
        mSundayCheckInModel?.let {
            // Always uses the product image and name, unlike grid cells, which show a coin icon
            // for awardType 1.
            Glide.with(mContext).load(it.shelvesUrl).into(ivGoods)
            tvGoodsName.text = it.goodsName
            // Passing the fragment binding selects the FragmentCheckInBinding branch, which styles
            // the Sunday slot.
            setGoodsStatus(this, it.status)
            flSunday.setOnValidClickListener(CheckInFragmentSetSundayDataSundayClickClosure(it, this@CheckInFragment))
        }
    }

    fun checkIn(awareId: Long) {
        http<CheckInItemModel> {
            url = BusinessHttpConsts.CHECK_IN
            method = NetworkRequest.Method.POST_JSON
            // The id is sent as a string under signAwardId in the JSON body.
            params = mutableMapOf("signAwardId" to awareId.toString())
            onSuccess {
                (activity as? IncentiveDialog)?.let { dialog ->
                    dialog.hide()
                    // The dismiss handler receives the hidden host so it can act on it once the
                    // success dialog closes.
                    val checkInDialog = CheckInSuccessDialog.newInstance(it, false, mCycleSerial, CheckInFragmentCheckInSuccessDialogDismissClosure(dialog))
                    checkInDialog.showAllowingStateLoss(this@CheckInFragment.activity?.supportFragmentManager, "签到成功")
                }
            }
            onFailure(CheckInFragmentCheckInFailureClosure)
        }
    }

    override fun FragmentCheckInBinding.setListeners() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Publishes this fragment's values to the shared view model again each time it becomes
            // visible.
            setLiveData()
        }
    }

    /**
     * Takes a generic binding so grid cells and the Sunday slot share one styling path; for any
     * other binding type every view stays null and the safe calls do nothing.
     */
    private fun setGoodsStatus(binding: ViewDataBinding, goodsStatus: Int) {
        var tvTitle: TextView? = null
        var ivBackground: ImageView? = null
        var clContent: ConstraintLayout? = null
        var bgTitle: View? = null
        var ivStatus: ImageView? = null
        var viewShadow: View? = null
        when (binding) {
            is AdapterCheckInItemBinding -> {
                tvTitle = binding.tvTitle
                ivBackground = binding.ivBackground
                clContent = binding.clContent
                bgTitle = binding.bgTitle
                ivStatus = binding.ivStatus
                viewShadow = binding.viewShadow
            }
            is FragmentCheckInBinding -> {
                tvTitle = binding.tvTitle
                ivBackground = binding.ivBackground
                clContent = binding.clContent
                bgTitle = binding.bgTitle
                ivStatus = binding.ivStatus
                viewShadow = binding.viewShadow
            }
        }

        // Status 1 gets white text, default corners and the background image; every other status
        // gets dark text and a cream card with 12pt corners and an 8pt shadow, converted to
        // pixels.
        if (goodsStatus == 1) {
            tvTitle?.setTextColor(Color.WHITE)
            clContent?.roundCorners()
            bgTitle?.visibility = View.GONE
            ivBackground?.visibility = View.VISIBLE
        } else {
            tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), com.youdao.square.ui.R.color.common_text_color_1))
            clContent?.roundCorners(fillColor = Color.parseColor("#FFF9E6"), cornerSize = AdaptScreenUtils.pt2Px(12f).toFloat(), shadowRadius = AdaptScreenUtils.pt2Px(8f), shadowColor = Color.parseColor("#33000000"))
            bgTitle?.visibility = View.VISIBLE
            ivBackground?.visibility = View.GONE
        }
        // Statuses 2 and 3 lay the received or expired badge and a shadow over the card; 1, 0 and
        // unknown values hide both.
        when (goodsStatus) {
            1 -> {
                ivStatus?.visibility = View.GONE
                viewShadow?.visibility = View.GONE
            }
            2 -> {
                ivStatus?.visibility = View.VISIBLE
                viewShadow?.visibility = View.VISIBLE
                ivStatus?.let {
                    Glide.with(requireActivity()).load(R.drawable.ic_received).into(it)
                }
            }
            3 -> {
                ivStatus?.visibility = View.VISIBLE
                viewShadow?.visibility = View.VISIBLE
                ivStatus?.let {
                    Glide.with(requireActivity()).load(R.drawable.ic_expired).into(it)
                }
            }
            else -> {
                ivStatus?.visibility = View.GONE
                viewShadow?.visibility = View.GONE
            }
        }
    }


    companion object {
        const val TAG = "CheckInFragment"
    }

    /**
     * Declared inner so that bindings can reach mContext, mCycleSerial, setGoodsStatus and
     * checkIn.
     */
    inner class CheckInAdapter : BaseAdapter<CheckInItemModel, AdapterCheckInItemBinding>() {
        override fun AdapterCheckInItemBinding.onBindingViewHolder(bean: CheckInItemModel, position: Int) {
            // Coin awards show the amount in the name through a %d format, so amount must be an
            // integer type.
            if (bean.awardType == 1) {
                Glide.with(mContext).load(R.drawable.ic_award_coin).into(ivGoods)
                tvGoodsName.text = String.format("%d金币", bean.amount)
            } else {
                Glide.with(mContext).load(bean.shelvesUrl).into(ivGoods)
                tvGoodsName.text = bean.goodsName
            }
            tvTitle.text = bean.weekday

            setGoodsStatus(this, bean.status)

            // Each tap logs two click events before acting on the status.
            flContainer.setOnValidClickListener {
                LogUtils.click(
                        "任务按钮",
                        "dialog_name" to "任务弹窗",
                        "task_type" to "签到任务",
                        "button_status" to if (bean.status == 1) "去领取" else null
                )
                LogUtils.click(
                        bean.weekday,
                        mutableMapOf(
                                "dialog_name" to "七日签到",
                                "cycle_serial" to "$mCycleSerial",
                                "reward_content" to (bean.goodsName ?: "")
                        )
                )

                // Only status 1 sends a request; 0, 2 and 3 show a toast, and other values do
                // nothing.
                when (bean.status) {
                    0 -> Toaster.show("签到当天才可以领取哦")
                    1 -> checkIn(bean.id)
                    2 -> Toaster.show("已领取")
                    3 -> Toaster.show("已过期 下周要当天来签到哦")
                }
            }
        }
    }
}
