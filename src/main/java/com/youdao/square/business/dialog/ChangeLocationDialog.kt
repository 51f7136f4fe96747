/*
 * Lets the user pick a province and then a city from an area list bundled as a raw JSON resource,
 * and saves the choice as a "province/city" string. The starting choice comes from the string
 * passed to newInstance; if none was given, it is looked up by IP address, with a status pager
 * showing loading, content or error. Confirming sends the string to the server, posts it on the
 * default EventBus and closes the dialog.
 */
package com.youdao.square.business.dialog

import android.os.Bundle
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.DialogChangeLocationBinding
import com.youdao.square.business.model.ProvinceModel
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 修改地区
 */
class ChangeLocationDialog : BaseDialogFragment<DialogChangeLocationBinding>() {

    companion object {
        private const val USER_LOCATION_KEY = "user_location_key"

        /**
         * The current location string travels in the fragment arguments, so it is kept when the
         * fragment is recreated.
         */
        fun newInstance(curCity: String): ChangeLocationDialog {
            val dialog = ChangeLocationDialog()
            val bundle = Bundle()
            bundle.putString(USER_LOCATION_KEY, curCity)
            dialog.arguments = bundle
            dialog.setStyle(0, R.style.SquareDialogTheme)
            return dialog
        }
    }

    /**
     * Falls back to the placeholder when there are no arguments. initBinding checks for this
     * placeholder to decide whether to look the location up by IP.
     */
    private val mCurCity: String by lazy {
        arguments?.getString(USER_LOCATION_KEY) ?: "暂未填写地区"
    }
    private var mAreaText: String? = null
    private var mAreaList: List<ProvinceModel>? = null
    private var mProvinceList: List<String>? = null
    /**
     * Holds the names of the selected province's cities. It is rebuilt every time the province
     * changes.
     */
    private var mCityList: MutableList<String> = mutableListOf()
    private var mSelectProvince: String = ""
    private var mSelectCity: String = ""
    private var mStatusPager: StatusPager? = null

    override fun getDialogWidth(): Int {
        return 630.pt()
    }

    override fun getDialogHeight(): Int {
        return 530.pt()
    }

    override fun DialogChangeLocationBinding.initBinding(savedInstanceState: Bundle?) {
        // initData must run first, because initView reads mAreaList and mProvinceList. For
        // example, "A/B" selects province A and city B at once. A string without "/" starts the IP
        // lookup instead.
        initData()
        if (mCurCity != "暂未填写地区" && mCurCity.contains("/")) {//当前已经填写了地区，初始化列表
            val split = mCurCity.split("/")
            mSelectProvince = split[0]
            mSelectCity = split[1]
            initView()
        } else {//地区没有填写,通过ip获取地区
            // The pager's retry callback runs the IP lookup again.
            mStatusPager = StatusPager.customStatusPager(mBinding.flRegionContainer) { _, _ ->
                getUserInfo()
            }
            getUserInfo()
        }
    }

    private fun initData() {
        // Reads the whole resource as UTF-8 text. If parsing returns null, the lists become empty,
        // so later lookups find no match.
        mAreaText = resources.openRawResource(R.raw.areas).use { it.readBytes() }.toString(Charsets.UTF_8)
        mAreaList = YJson.getList<ProvinceModel>(mAreaText ?: "", Array<ProvinceModel>::class.java)
        if (mAreaList == null) {
            mAreaList = mutableListOf()
        }
        mProvinceList = mAreaList?.map {
            it.name
        } ?: mutableListOf()
    }


    private fun DialogChangeLocationBinding.initView() {
        // initView runs only once along either path out of initBinding, so registration happens
        // once.
        EventBus.getDefault().registerOnCreate(this@ChangeLocationDialog)
        mCityList =
            mAreaList?.firstOrNull {
                it.name == mSelectProvince
            }?.children?.map {
                it.name
            } as MutableList<String>? ?: mutableListOf()
        pickProvince.setItems(mProvinceList)
        pickProvince.setIconText(mSelectProvince)
        // The ?: 0 applies only when mProvinceList is null. A province missing from the list
        // passes -1.
        pickProvince.setInitPosition(mProvinceList?.indexOf(mSelectProvince) ?: 0)
        // Choosing another province reloads the city picker and selects its first city.
        pickProvince.setListener { i ->
            mSelectProvince = mProvinceList?.get(i) ?: ""
            mCityList =
                mAreaList?.firstOrNull {
                    it.name == mSelectProvince
                }?.children?.map {
                    it.name
                } as MutableList<String>? ?: mutableListOf()
            pickCity.setItems(mCityList)
            pickCity.setInitPosition(0)
            mSelectCity = mCityList[0]
        }
        pickCity.setItems(mCityList)
        pickCity.setIconText(mSelectCity)
        val indexOf = mCityList.indexOf(mSelectCity)
        // If the saved city is not in this province, the first city is used. With no cities, the
        // method returns early and no city listener is attached.
        if (indexOf == -1) {
            if (mCityList.isEmpty()) return
            mSelectCity = mCityList[0]
        }
        // indexOf is -1 when mSelectCity was reset to the first city, so position 0 is used then.
        pickCity.setInitPosition(if (indexOf == -1) 0 else indexOf)
        pickCity.setListener {
            mSelectCity = mCityList[it]
        }
    }

    override fun DialogChangeLocationBinding.setListeners() {
        btnCancel.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
        btnConfirm.setOnValidClickListener {
            LogUtils.click("选地区确定")
            // Uses the same "province/city" format that initBinding and getUserInfo split. On
            // success, subscribers receive the new string. Failures are ignored, and the dialog
            // stays open.
            val selectLocation = "$mSelectProvince/$mSelectCity"
            UserInfoHttpManager.changeUserLocation(selectLocation, {
                EventBus.getDefault().post(selectLocation)
                dismissAllowingStateLoss()
            }, { _, _ -> })
        }
    }


    private fun getUserInfo() {
        mStatusPager?.showLoading()
        http<String> {
            url = BusinessHttpConsts.GET_LOCATION_BY_IP
            onSuccess {
                mStatusPager?.showContent()
                // With no "/" in the response, the selections stay as they are, which is empty
                // strings on the first load.
                if (it.contains("/")) {
                    val split = it.split("/")
                    mSelectProvince = split[0]
                    mSelectCity = split[1]
                    mBinding.initView()
                } else {
                    mBinding.initView()
                }
            }
            onFailure { _, _ ->
                mStatusPager?.showError()
                mBinding.initView()
            }
        }
    }

    override fun readIntent() {

    }


    @Subscribe
    fun onEvent(event: String) {

    }

}
