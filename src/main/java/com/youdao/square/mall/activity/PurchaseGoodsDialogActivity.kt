/*
 * Shows a dialog-style screen in one of two modes. The purchase mode lets the user pick a price
 * period for one shop item and exchange coins for it. The rules mode shows only the coin-rules
 * image for the current game. readIntent fills the goods, coin balance, category and mode from
 * extras, initControls binds the layout and builds whichever panel mIsRule selects, and
 * setListeners wires the close and exchange buttons. A successful exchange posts two string events
 * on EventBus, returns the goods to the caller through setResult, and then finishes.
 */
package com.youdao.square.mall.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.R
import com.youdao.square.mall.adapter.GoodsPriceAdapter
import com.youdao.square.mall.constant.MallConsts
import com.youdao.square.mall.constant.MallHttpConsts
import com.youdao.square.mall.databinding.DialogCommonLayoutBinding
import com.youdao.square.mall.model.PriceWithDayModel
import com.youdao.square.mall.model.ShopGoodsModel
import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchaseGoodsDialogActivity : BaseBindingActivity() {

    private var mBinding: DialogCommonLayoutBinding? = null
    private lateinit var mContext: Context
    /**
     * Coin balance comes only from the intent extra and is not updated here. If the extra is
     * missing it defaults to 0, so any positive price shown is refused by the click check.
     */
    private var mUserCoinNumber = 0                            //用户自身金币
    var mSelectedCategoryName: String? = null
    var mSelectGoods: ShopGoodsModel? = null                   //当前选中的商品
    /**
     * Set to the first price entry in initView and replaced whenever the adapter reports a tap.
     * While it is null, purchaseGoods sends no request.
     */
    private var mSelectedPriceModel: PriceWithDayModel? = null //当前选中的购买周期
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null  //商品购买周期列表适配器
    /**
     * When true, only the rules panel for the current game is shown and the purchase panel is
     * hidden.
     */
    private var mIsRule = false                                //是否展示兑换规则弹窗

    override fun getLayoutId() = R.layout.dialog_common_layout

    override fun readIntent() {
        // If the extra is missing, mSelectGoods stays null and the purchase panel is left
        // unfilled.
        mSelectGoods = intent.getSerializableExtra("my_shop_purchase_goods") as ShopGoodsModel?
        mUserCoinNumber = intent.getIntExtra("my_shop_user_coin_number", 0)
        mSelectedCategoryName = intent.getStringExtra("my_shop_selected_category_name")
        mIsRule = intent.getBooleanExtra("purchase_goods_is_rule", false)
    }

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as DialogCommonLayoutBinding
        mContext = this
        initView()
    }

    override fun setListeners() {
        mBinding?.let { binding ->
            binding.viewPurchaseGoods.ivClose.setOnValidClickListener {
                finish()
            }
            binding.viewGoCoinRules.ivCloseRules.setOnValidClickListener {
                finish()
            }
            binding.viewChessCoinRules.ivCloseRules.setOnValidClickListener {
                finish()
            }
            binding.viewXiangqiCoinRules.ivCloseRules.setOnValidClickListener {
                finish()
            }
            binding.viewPurchaseGoods.llPurchaseGoods.setOnValidClickListener {
                // Logs the click before the balance check, so refused attempts are counted too. A
                // null category falls back to the fixed default label, and a null goods id becomes
                // an empty string.
                LogUtils.click("小店", "兑换",
                    "product_category" to (mSelectedCategoryName ?: "头像框"),
                    "gift_id" to (mSelectGoods?.id?.toString() ?: ""),
                )
                // The check reads the price text on screen rather than mSelectedPriceModel. For
                // example, text "120" with a balance of 100 shows the toast. Blank or non-digit
                // text skips the check and goes straight to purchaseGoods.
                if (binding.viewPurchaseGoods.tvGoodsPrice.text.isNotBlank() &&
                    TextUtils.isDigitsOnly(binding.viewPurchaseGoods.tvGoodsPrice.text.toString()) &&
                    binding.viewPurchaseGoods.tvGoodsPrice.text.toString().toInt() > mUserCoinNumber
                ) {
                    Toaster.show("金币数量不足")
                } else {
                    purchaseGoods()
                }
            }
        }
    }

    private fun initView() {
        mBinding?.run {
            // Panel visibility is keyed on the exact values "wq", "chess" and "xiangqi". In rules
            // mode, any other value leaves every panel hidden.
            val game = FunctionManager.getInstance().curChess()
            viewPurchaseGoods.flPurchaseGoods.isVisible = !mIsRule
            viewGoCoinRules.flGoCoinRules.isVisible = mIsRule && game == "wq"
            viewChessCoinRules.flChessCoinRules.isVisible = mIsRule && game == "chess"
            viewXiangqiCoinRules.flXiangqiCoinRules.isVisible = mIsRule && game == "xiangqi"

            if (!mIsRule) {
                mSelectGoods?.let {
                    viewPurchaseGoods.run {
                        Glide.with(mContext).load(it.detail.shelvesUrl).into(ivGoodsPreview)
                        tvGoodsName.text = it.name
                        rvPriceList.run {
                            // The tap callback updates both the selection and the price text, so
                            // the balance check and the request use the same period.
                            mGoodsPriceAdapter = GoodsPriceAdapter(this@PurchaseGoodsDialogActivity, it.priceList.toMutableList()) { model ->
                                mSelectedPriceModel = model
                                viewPurchaseGoods.tvGoodsPrice.text = model.coinPrice.toString()
                            }
                            adapter = mGoodsPriceAdapter
                            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                        }
                        // Preselects the first period so the user can exchange without tapping the
                        // list. An empty list leaves both the price text and the selection unset.
                        if (it.priceList.isNotEmpty()) {
                            tvGoodsPrice.text = it.priceList[0].coinPrice.toString()
                            mSelectedPriceModel = it.priceList[0]
                        }
                    }
                }
            } else {
                // Any value other than "chess" or "xiangqi" falls through to the Go rules image.
                when (SquareUtils.curChess) {
                    "chess" -> {
                        viewChessCoinRules.ivChessCoinRules.loadImage(null, null, R.drawable.iv_chess_coin_rules)
                    }
                    "xiangqi" -> {
                        viewXiangqiCoinRules.ivXiangqiCoinRules.loadImage(null, null, R.drawable.iv_xiangqi_coin_rules)
                    }
                    else -> {
                        viewGoCoinRules.ivGoCoinRules.loadImage(null, null, R.drawable.iv_go_coin_rules)
                    }
                }
            }
        }
    }

    private fun purchaseGoods() {
        // Disables the exchange button so repeated taps cannot send duplicate requests. Each of
        // the two callbacks turns it back on.
        mBinding?.viewPurchaseGoods?.llPurchaseGoods?.isClickable = false
        if (mSelectGoods != null && mSelectedPriceModel != null) {
            RetrofitManager.getInstance().getResponseToString(
                String.format(MallHttpConsts.SHOP_PURCHASE_GOODS, mSelectGoods!!.id, mSelectedPriceModel!!.validDate),
                YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                    override fun onSuccess(result: String) {
                        mBinding?.viewPurchaseGoods?.llPurchaseGoods?.isClickable = true
                        // ResultChecker decides success from the response body. On OK, the two
                        // posted strings let other subscribers refresh the coin count and avatar
                        // frame, and the whole goods object goes back to the caller under the
                        // selected-goods key.
                        ResultChecker.check(result, onOK = {
                            LogUtils.action("emption",
                                "product_category" to (mSelectedCategoryName ?: "头像框"),
                                "gift_id" to (mSelectGoods?.id?.toString() ?: ""),
                            )
                            Toaster.show("使用成功")
                            EventBus.getDefault().post("user_coin_change")
                            EventBus.getDefault().post("user_avatar_frame_change")
                            setResult(Activity.RESULT_OK, Intent().putExtra(MallConsts.MY_SHOP_SELECTED_GOODS_ID, mSelectGoods))
                            finish()
                        }, onError = { responseError, msg ->
                            Toaster.show("兑换失败")
                        })
                    }

                    // Network or transport failures show the same toast as a rejected result, so
                    // the user cannot tell the two apart.
                    override fun onFail(responseError: ResponseError, throwable: Throwable) {
                        mBinding?.viewPurchaseGoods?.llPurchaseGoods?.isClickable = true
                        Toaster.show("兑换失败")
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is logged after super.onCreate, using the mode label taken from mIsRule as it
        // stands at that point.
        LogUtils.dialog(if (mIsRule) "兑换规则" else "兑换弹窗")
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen returns to the foreground, so the check prevents
        // registering twice. The single unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {

    }
}
