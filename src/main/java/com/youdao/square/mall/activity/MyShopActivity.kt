/*
 * Shows a goods shop or, when started with the bag extra set, the user's bag of owned goods, with
 * a category list, a goods grid and a large preview of the selected item. Startup runs initView,
 * then initData, which loads the coin balance (shop only) and the categories. Loading categories
 * seeds mGoodsData with an empty list per category and selects the first one. Selecting a category
 * fetches or reuses its goods, and onGoodsItemClick then fills the preview. The shared flag
 * mNeedUpdateData forces a refetch after goods are applied or bought, so the preview reflects the
 * new owned or in-use state.
 */
package com.youdao.square.mall.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dylanc.callbacks.Callback2
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.R
import com.youdao.square.mall.adapter.GoodsAdapter
import com.youdao.square.mall.adapter.GoodsCategroyAdapter
import com.youdao.square.mall.constant.MallConsts
import com.youdao.square.mall.constant.MallHttpConsts
import com.youdao.square.mall.databinding.ActivityMyShopBinding
import com.youdao.square.mall.dialog.PreviewGoodsDialog
import com.youdao.square.mall.model.BagGoodsModel
import com.youdao.square.mall.model.BaseGoodsModel
import com.youdao.square.mall.model.GoodsCategoryModel
import com.youdao.square.mall.model.ShopGoodsModel
import com.youdao.square.mall.net.MallHttpManager
import com.youdao.square.mall.utils.ViewUtils
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.popwindow.PopWindow
import com.youdao.square.ui.roundCorners
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.vip.constant.VipHttpConsts
import com.youdao.square.vip.dialog.VipDialogFragment
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyShopActivity : BaseActivity<ActivityMyShopBinding>() {

    companion object {
        private const val INTENT_IS_BAG_KEY = "intent_is_bag_key"

        private val PURCHASE_GOODS_REQUEST_CODE = abs(-138896412)
    }

    /**
     * Goods currently shown in the preview, set only by onGoodsItemClick; the apply and preview
     * buttons, the notice bubble and clickLog all read it, so it can be null before the first load
     * or when a reselected id is no longer in the list.
     */
    var mSelectedGoods: BaseGoodsModel? = null
    /**
     * Placeholder until the first category load replaces it; it is used as the key into
     * mGoodsData, so goods lookups only work once it matches a key stored by initCategoryData.
     */
    var mSelectedCategory: GoodsCategoryModel = GoodsCategoryModel(1, "头像框")

    /**
     * Status pager over the whole content area; its retry reloads the categories, and goods-load
     * failures also report errors here.
     */
    private var mStatusPager: StatusPager? = null
    /**
     * Status pager over the goods list only; its retry reloads the currently selected category.
     */
    private var mGoodsStatusPager: StatusPager? = null
    private var mCategoryAdapter: GoodsCategroyAdapter? = null
    private var mGoodsAdapter: GoodsAdapter? = null

    /**
     * Read from the launch intent; false means shop mode, and the bag button starts this same
     * activity with it set to true.
     */
    private val mIsBag by getIntentBoolean(INTENT_IS_BAG_KEY, false)

    private var mPopupWindow: PopWindow? = null

    //商品数据（类别和商品列表）
    private val mGoodsData = mutableMapOf<GoodsCategoryModel, MutableList<BaseGoodsModel>>()

    //标记，切换顶部tab时用来判断是否需要更新数据
    private var mNeedUpdateData: Boolean = true

    //用户当前金币数
    private var mUserCoinCount = 0


    /**
     * EventBus is registered before loading, so a VIP change during startup still reloads the
     * categories; initView must run before initData because the network callbacks use the pagers
     * and adapters it creates.
     */
    override fun ActivityMyShopBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@MyShopActivity)

        initView(this)
        initData()
    }

    override fun readIntent() {

    }

    private fun initView(binding: ActivityMyShopBinding) {
        // Both pagers are built before any request, so the showLoading, showError and showEmpty
        // calls in the loaders have a target.
        mStatusPager = StatusPager.customStatusPager(binding.flContent) { _, _ ->
            initCategoryData()
        }
        mGoodsStatusPager = StatusPager.customStatusPager(binding.rvGoodsList) { _, _ ->
            onCategoryItemClick(binding, mSelectedCategory, null)
        }

        // The bag entry, coin box and purchase-record entry belong only to the shop screen.
        binding.ivBag.isGone = mIsBag
        binding.flCoin.isGone = mIsBag
        binding.ivShopRecord.isGone = mIsBag

        binding.ivTitle.loadImage(resId = if (mIsBag) R.drawable.tv_my_bag else R.drawable.tv_zongheng_shop)

        // A category tap passes no selected goods, so the list scrolls to the top and the first
        // item is previewed.
        mCategoryAdapter = GoodsCategroyAdapter { onCategoryItemClick(binding, it, null) }
        binding.rvGoodsCategory.adapter = mCategoryAdapter

        mGoodsAdapter = GoodsAdapter(this) {
            clickLog("物品卡片")
            onGoodsItemClick(binding, it)
        }
        binding.rvGoodsList.adapter = mGoodsAdapter

        binding.ivUserAvatar.loadImage(UserInfo.getInstance(mContext).userAvatar, cornerRadius = pt(24))

        // Rounds the preview frame and gives it a wide stroke in the set color.
        binding.clPreviewContent.roundCorners(cornerSize = pt(12).toFloat(), strokeWidth = pt(22).toFloat(),
                strokeColor = Color.parseColor("#FBD9B6"))
    }

    private fun initData() {
        // The bag screen has no coin box, so the balance is only needed in shop mode.
        if (!mIsBag) {
            initCoinData()
        }
        initCategoryData()
    }

    private fun initCoinData() {
        // The coin box becomes visible only after a successful load and is hidden on failure; the
        // stored count is later passed to the purchase dialog, and this is called again after a
        // successful purchase.
        MallHttpManager.getCoin(onSuccess = { coin ->
            mBinding.tvCoin.text = SquareUtils.getCoinString(coin)
            mUserCoinCount = coin
            mBinding.flCoin.isVisible = true
        }, onFailure = {
            mBinding.flCoin.isVisible = false
        })
    }

    private fun initCategoryData() {
        // Also reached from the pager retry and from a VIP-change event, so it must handle running
        // again over an already filled screen.
        mStatusPager?.showLoading()
        http<Array<GoodsCategoryModel>> {
            url = MallHttpConsts.SHOP_GOODS_CATEGORIES
            onSuccess {
                mStatusPager?.showContent()
                val dataList = it.toMutableList()
                if (!mIsBag) {
                    //小店移除 categoryId 为 4 的分类
                    dataList.find { item -> item.categoryId == 4L }?.let { removeItem ->
                        dataList.remove(removeItem)
                    }
                } else {
                    // The bag gets an extra first category with id 0, which getBagGoodsData sends
                    // as a request without any categoryId.
                    dataList.add(0, GoodsCategoryModel(0, "全部"))
                }
                // Every category is reset to an empty list, which drops cached goods, so a reload
                // after a VIP change refetches each category when it is next opened.
                dataList.forEach { item ->
                    mGoodsData[item] = mutableListOf()
                }
                mCategoryAdapter?.setData(dataList)
                // With no categories the adapter is emptied and the goods list and preview are
                // left as they were.
                if (dataList.isEmpty()) return@onSuccess
                onCategoryItemClick(mBinding, dataList[0], null)
            }
            onFailure { status, message ->
                mStatusPager?.showError()
            }
        }
    }

    /**
     * Routes to the bag or shop loader; both share the caching rules and differ in URL, model type
     * and the id-0 case.
     */
    fun getGoodsListData(category: GoodsCategoryModel, selectedGoods: BaseGoodsModel?) {
        if (mIsBag) {
            getBagGoodsData(category, selectedGoods)
        } else {
            getShopGoodsData(category, selectedGoods)
        }
    }

    private fun getShopGoodsData(category: GoodsCategoryModel, selectedGoods: BaseGoodsModel?) {
        // A category counts as cached only when its stored list is non-empty; empty results are
        // never stored, so a category that returned nothing is fetched again on every visit.
        val needUpdateData = mGoodsData[category].isNullOrEmpty()
        // Example: after category 2 loads, mNeedUpdateData is false, so tapping 2 again reuses the
        // list; after the apply button sets the flag, the next visit refetches even though the
        // list is cached.
        if (!needUpdateData && !mNeedUpdateData) {
            mGoodsStatusPager?.showContent()
            // selectedGoods must be a ShopGoodsModel or null here, otherwise the cast throws.
            mGoodsAdapter?.setData(mGoodsData[category], selectedGoods as ShopGoodsModel?)
            mBinding.flGoodsPreview.isGone = mGoodsAdapter?.getData().isNullOrEmpty()
            onGoodsItemClick(mBinding, selectedGoods)
            return
        }
        http<Array<ShopGoodsModel>> {
            url = MallHttpConsts.SHOP_GOODS_ITEMS
            params = mutableMapOf("categoryId" to category.categoryId.toString())
            onSuccess {
                // On an empty result the cache and the flag are left unchanged, and the preview is
                // hidden.
                if (it.isEmpty()) {
                    mGoodsStatusPager?.showEmpty()?.setText(com.youdao.square.base.R.id.tv_empty, "暂无对应商品~")
                    mBinding.flGoodsPreview.isGone = true
                }  else {
                    mGoodsStatusPager?.showContent()
                    mBinding.flGoodsPreview.isVisible = true
                    val goods: MutableList<BaseGoodsModel> = it.toMutableList()
                    mGoodsData[category] = goods
                    mGoodsAdapter?.setData(mGoodsData[category], selectedGoods as ShopGoodsModel?)
                    // This runs while mNeedUpdateData is still true after a forced refresh, so
                    // onGoodsItemClick looks the selection up by id in the fresh list instead of
                    // reusing the stale object.
                    onGoodsItemClick(mBinding, selectedGoods)
                    // The flag is cleared after one non-empty load, so other categories with
                    // cached lists go back to using their cache.
                    mNeedUpdateData = false
                }
            }
            onFailure { status, message ->
                mStatusPager?.showError()
            }
        }
    }

    private fun getBagGoodsData(category: GoodsCategoryModel, selectedGoods: BaseGoodsModel?) {
        val needUpdateData = mGoodsData[category].isNullOrEmpty()
        if (!needUpdateData && !mNeedUpdateData) {
            mGoodsStatusPager?.showContent()
            // selectedGoods must be a BagGoodsModel or null here, otherwise the cast throws.
            mGoodsAdapter?.setData(mGoodsData[category], selectedGoods as BagGoodsModel?)
            mBinding.flGoodsPreview.isGone = mGoodsAdapter?.getData().isNullOrEmpty()
            onGoodsItemClick(mBinding, selectedGoods)
            return
        }
        http<Array<BagGoodsModel>> {
            url = MallHttpConsts.BAG_GOODS_ITEMS
            // The "全部" category (id 0) requests all bag goods with no filter.
            params = if (category.categoryId == 0L) {
                mutableMapOf()
            } else {
                mutableMapOf("categoryId" to category.categoryId.toString())
            }
            onSuccess {
                if (it.isEmpty()) {
                    mGoodsStatusPager?.showEmpty()?.setText(com.youdao.square.base.R.id.tv_empty, "暂无对应商品~")
                    mBinding.flGoodsPreview.isGone = true
                }  else {
                    mGoodsStatusPager?.showContent()
                    mBinding.flGoodsPreview.isVisible = true
                    val goods: MutableList<BaseGoodsModel> = it.toMutableList()
                    mGoodsData[category] = goods
                    mGoodsAdapter?.setData(mGoodsData[category], selectedGoods as BagGoodsModel?)
                    // As in the shop loader, the selection is resolved against the fresh list
                    // before the flag is cleared.
                    onGoodsItemClick(mBinding, selectedGoods)
                    mNeedUpdateData = false
                }
            }
            onFailure { status, message ->
                mStatusPager?.showError()
            }
        }
    }

    private fun onCategoryItemClick(binding: ActivityMyShopBinding, category: GoodsCategoryModel, selectedGoods: BaseGoodsModel?) {
        // Set before loading because onGoodsItemClick reads mSelectedCategory to find the list to
        // pick goods from.
        mSelectedCategory = category

        // The category name is logged on every selection, including the automatic selection after
        // categories load and the reloads after apply or purchase.
        LogUtils.click(getLogPageName(), category.categoryName)

        getGoodsListData(category, selectedGoods)

        //未指定选中商品时滚动到顶部
        selectedGoods ?: binding.rvGoodsList.scrollToPosition(0)
    }

    private fun onGoodsItemClick(binding: ActivityMyShopBinding, selectedGoods: BaseGoodsModel? = null) {
        binding.apply {
            // Three cases: given goods with no pending refresh are shown as is; given goods after
            // a refresh are matched by id and may come out null; with no goods the first item of
            // the category is chosen, or nothing happens if the category has no list.
            val data = if (selectedGoods != null && !mNeedUpdateData) {
                //数据未刷新，直接使用传入的商品
                selectedGoods
            } else if (selectedGoods != null) {
                //数据已刷新，在新数据中按 id 找到对应商品
                mGoodsData[mSelectedCategory]?.find { it.id == selectedGoods.id }
            } else {
                //点击其他类别，选中第一个
                mGoodsData[mSelectedCategory]?.get(0) ?: return
            }
            mSelectedGoods = data
            // Sets the mode-wide visibility first; the shop or bag preview then shows the
            // individual shop-only parts per item.
            ivInUse.isVisible = mIsBag
            tvGoodsLeftTime.isVisible = mIsBag
            ivAlreadyHave.isGone = mIsBag
            tvRankAwardDesc.isGone = mIsBag
            tvVipGoodsDesc.isGone = mIsBag
            llGoodsPrice.isGone = mIsBag
            if (mIsBag) {
                bagGoodsPreview(this)
            } else {
                shopGoodsPreview(this)
            }
        }
    }

    private fun shopGoodsPreview(binding: ActivityMyShopBinding) {
        // Returns without touching the views when the selection is null or is not a shop item.
        val data = mSelectedGoods as? ShopGoodsModel ?: return

        with(binding) {
            ivAlreadyHave.isVisible = data.owned
            // An owned item shows its remaining time unless it is a member item, whose expiry text
            // goes in tvVipGoodsDesc instead.
            tvGoodsLeftTime.isVisible = data.owned && !data.isMemberGoods
            tvGoodsLeftTime.text = if (!data.isRankAwardGoods) {
                "剩余有效期" + data.userValidDate + "天"
            } else {
                "本周内有效"
            }

            tvRankAwardDesc.isVisible = data.isRankAwardGoods && !data.owned
            tvRankAwardDesc.text = getString(R.string.mall_in_week_rank_goods_desc)

            tvVipGoodsDesc.isVisible = data.isMemberGoods
            tvVipGoodsDesc.text = if (data.owned) {
                getString(R.string.vip_goods_expiration_time)
            } else {
                "仅供SVIP使用"
            }

            llGoodsPrice.isVisible = data.isSaleGoods && !data.owned
            // A null price shows an empty text; the price row is visible only for sale items not
            // yet owned.
            tvGoodsPrice.text = data.coinPrice?.toString() ?: ""

            // Branches are checked in order, so a member item always shows the use label whatever
            // its other flags are.
            btnApplyGoods.text = when {
                data.isMemberGoods || (data.isRankAwardGoods && data.owned) -> getString(R.string.my_shop_btn_use_goods)
                data.isTimeLimitedGoods && data.owned -> getString(R.string.my_shop_btn_use_goods)
                data.isTimeLimitedGoods && !data.owned -> getString(R.string.my_shop_btn_time_limited_goods)
                else -> getString(R.string.my_shop_btn_apply_and_use_goods)
            }
            // Rank-award items not yet owned have no button; their description text shows instead.
            btnApplyGoods.isVisible = !(data.isRankAwardGoods && !data.owned)
            // Example: a time-limited item not owned shows the time-limited label at 0.4 alpha and
            // cannot be clicked, and purchaseGoods has no branch for it either.
            btnApplyGoods.alpha = if (data.isTimeLimitedGoods && !data.owned) {
                0.4f
            } else {
                1f
            }
            btnApplyGoods.isClickable = !data.isTimeLimitedGoods || data.owned
            // The special-effect preview button exists only for category 5.
            btnPreviewGoods.isVisible = data.categoryId == 5L

            //通用的预览
            commonPreview(binding, data)
        }
    }

    private fun bagGoodsPreview(binding: ActivityMyShopBinding) {
        // Returns without touching the views when the selection is null or is not a bag item.
        val data = mSelectedGoods as? BagGoodsModel ?: return

        with(binding) {
            ivInUse.isVisible = data.isUsed
            // Expiry text is picked in priority order: default, member, rank award, then the
            // normal text filled with the remaining days.
            tvGoodsLeftTime.text = if (data.isDefault) {
                getString(R.string.default_goods_expiration_time)
            } else if (data.isMemberGoods) {
                getString(R.string.vip_goods_expiration_time)
            } else if (data.isRankAwardGoods) {
                getString(R.string.rank_award_goods_expiration_time)
            } else {
                getString(R.string.normal_goods_expiration_time, data.userValidDate)
            }

            // The item in use shows a disabled button, so it cannot be applied twice.
            if (data.isUsed) {
                binding.btnApplyGoods.text = getString(R.string.my_bag_in_use)
                binding.btnApplyGoods.isEnabled = false
            } else {
                binding.btnApplyGoods.text = getString(R.string.my_bag_btn_apply_goods)
                binding.btnApplyGoods.isEnabled = true
            }

            // Category 4 items in the bag have no apply button.
            btnApplyGoods.isVisible = data.categoryId != 4L

            btnPreviewGoods.isVisible = data.categoryId == 5L

            //通用的预览
            commonPreview(binding, data)
        }
    }

    /**
     * Parts shared by both modes; it runs after the mode-specific code and sets only views that
     * code does not touch.
     */
    private fun commonPreview(binding: ActivityMyShopBinding, data: BaseGoodsModel) {
        with(binding) {
            llVipGoods.isVisible = data.isMemberGoods
            tvGoodsName.text = data.name

            // Category 5 shows the shelves image, and every other category shows the result image.
            val resultUrl = if (data.categoryId == 5L) data.detail.shelvesUrl else data.detail.resultUrl
            ivGoodsPreview.loadImage(resultUrl)

            // The notice bubble appears only for category 5 items that are not group goods.
            ivNotice.isVisible = data.categoryId == 5L && !data.isGroupGoods

            ivUserAvatar.isVisible = data.categoryId == 1L

            flEffectGoods.isVisible = data.isEffectGoods
            // INVISIBLE rather than GONE keeps the static image's space in the layout while the
            // effect view is shown over it.
            ivGoodsPreview.visibility = (if (data.isEffectGoods) View.INVISIBLE else View.VISIBLE)
            // The effect view always loads the shelves image, even when it is hidden because the
            // item has no effect.
            ivEffectGoods.loadImage(data.detail.shelvesUrl)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {
        when(result) {
            "user_vip_change" -> { //会员状态改变
                initCategoryData()
            }
        }
    }


    private fun clickLog(clickName: String, vararg otherParams: Pair<String, String?>) {
        // Every click event carries the selected item's category name, and null values are sent as
        // empty strings.
        LogUtils.click(getLogPageName(), clickName, "product_category" to (mSelectedGoods?.categoryName ?: ""), *otherParams.map { it.first to (it.second ?: "") }.toTypedArray())
    }

    override fun getLogPageName(): String {
        // This name labels the click logs and is also passed to the VIP dialog and the preview
        // dialog.
        return  if (mIsBag) "背包" else "小店"
    }

    override fun ActivityMyShopBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }

        //区域预览气泡弹窗
        ivNotice.setOnValidClickListener {
            clickLog("预览区气泡")
            showNoticeWindow(it)
        }

        //兑换记录
        ivShopRecord.setOnValidClickListener {
            clickLog("兑换记录")
            val intent = Intent(this@MyShopActivity, PurchaseRecordActivity::class.java)
            startActivity(intent)
        }

        //背包
        ivBag.setOnValidClickListener {
            clickLog("背包")
            // The bag is another instance of this activity with the bag extra set to true.
            val intent = Intent(this@MyShopActivity, MyShopActivity::class.java)
            intent.putExtra(INTENT_IS_BAG_KEY, true)
            startActivity(intent)
        }

        //金币图标
        flCoin.setOnValidClickListener {
            clickLog("金币")
            val purchaseGoodsIntent = Intent(this@MyShopActivity, PurchaseGoodsDialogActivity::class.java)
            // The coin box opens the purchase dialog activity with the rule flag and no goods.
            purchaseGoodsIntent.putExtra("purchase_goods_is_rule", true)
            startActivity(purchaseGoodsIntent)
        }

        //使用或兑换并使用
        btnApplyGoods.setOnValidClickListener {
            // Set before either branch, so the next goods load after applying or buying fetches
            // fresh state, even if the shop branch returns early.
            mNeedUpdateData = true
            if (mIsBag) {
                // The log value is "会员" for member items and "售卖" for all others.
                clickLog("装备使用", "product_application" to if (mSelectedGoods?.isMemberGoods == true) "会员" else "售卖")
                // The bag applies goods through MallHttpManager, passing the selected id, which
                // may be null.
                MallHttpManager.applyGoods(mSelectedGoods?.id, SetListenersUseSuccess(this@MyShopActivity),
                        SetListenersUseFailure)
            } else {
                val shopGoods = mSelectedGoods as? ShopGoodsModel ?: return@setOnValidClickListener
                // Shop actions depend on the item's sale, member, rank-award and time-limited
                // flags; see purchaseGoods.
                purchaseGoods(shopGoods)
            }
        }

        //点击预览按钮预览特效
        btnPreviewGoods.setOnValidClickListener {
            clickLog("点击预览特效", "gift_id" to mSelectedGoods?.id?.toString())
            // Passes the selected goods, page name and shop-mode flag to the preview dialog.
            PreviewGoodsDialog.show(supportFragmentManager, mSelectedGoods, getLogPageName(), !mIsBag)
        }
    }

    private fun purchaseGoods(shopGoods: ShopGoodsModel) {
        // The checks run in order, so an item on sale always goes to the purchase dialog, even if
        // it also has the member flag; an item matching no branch does nothing.
        if (shopGoods.isSaleGoods) {
            clickLog("兑换并使用")
            // The purchase dialog gets the coin count from the last successful coin load.
            val countCoin = mUserCoinCount
            launcher.launch(
                PurchaseGoodsDialogActivity::class.java,
                bundleOf(
                    "my_shop_purchase_goods" to mSelectedGoods,
                    "my_shop_user_coin_number" to countCoin,
                    "my_shop_selected_category_name" to mSelectedCategory.categoryName),
                Callback2 { resultCode, result ->
                    if (resultCode == Activity.RESULT_OK) {
                        // On success the current category is reloaded with the flag set, so the
                        // goods returned by the dialog are matched by id in the fresh list, and
                        // the coin balance is reloaded.
                        mNeedUpdateData = true
                        onCategoryItemClick(mBinding, mSelectedCategory, result?.extras?.getSerializable(MallConsts.MY_SHOP_SELECTED_GOODS_ID) as BaseGoodsModel?)
                        initCoinData()
                    }
                })
        } else if (shopGoods.isMemberGoods && shopGoods.owned) {
            clickLog("立即使用")
            FunctionManager.getInstance().applyGoods(shopGoods.id, PurchaseGoodsUseSuccess, PurchaseGoodsUseFailure)
        } else if (shopGoods.isMemberGoods && !shopGoods.owned) {
            clickLog("立即使用")
            // A member item the user does not own opens the VIP dialog, whose button opens the VIP
            // page in a web view.
            val vipDialogFragment = VipDialogFragment.newInstance("SVIP免费使用", "成为SVIP，可使用SVIP专属挂件", getLogPageName(), {
                clickLog("了解会员", "dialog_name" to "成为SVIP")
                JumpRouterManager.getInstance().startWebviewActivity(String.format(VipHttpConsts.VIP_PAGE,"false"))
            })
            vipDialogFragment.show(supportFragmentManager, "会员弹窗")
        } else if (shopGoods.isRankAwardGoods) {
            // After equipping, the same category is reloaded with this item; because the button
            // set the refresh flag, the list is fetched again and the item is matched by id.
            FunctionManager.getInstance().applyGoods(shopGoods.id, {
                Toaster.show("装备成功")
                onCategoryItemClick(mBinding, mSelectedCategory, shopGoods)
            }, PurchaseGoodsEquipFailure)
        } else if (shopGoods.isTimeLimitedGoods && shopGoods.owned) {
            FunctionManager.getInstance().applyGoods(shopGoods.id, {
                Toaster.show("装备成功")
                onCategoryItemClick(mBinding, mSelectedCategory, shopGoods)
            }, PurchaseGoodsEquipFailureAgain)
        }
    }

    /**
     * 触发兑换按钮点击，直接执行兑换
     * */
    fun perfomPurchase() {
        // Goes through the apply button's click listener, so it sets the refresh flag and follows
        // the same shop or bag path as a real tap.
        mBinding.btnApplyGoods.performClick()
    }

    /*
    * 展示预览区上方的气泡弹窗
    * */
    private fun showNoticeWindow(anchor: View?) {
        // A null anchor shows nothing.
        anchor ?: return
        // The window content is chosen from the selected item's category id, and the window
        // replaces any earlier one stored in mPopupWindow.
        mPopupWindow = ViewUtils.getNoticeWindow(mContext, mSelectedGoods?.categoryId)
        mPopupWindow?.showOnTargetTop(anchor, xOff = pt(-158), yOff = pt(-5))
    }

}
