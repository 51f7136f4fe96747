/*
 * Declares the view and presenter roles for a red-package feature. The presenter is told when a
 * red package with a point id arrives. The view plays a Lottie animation, reports loaded points,
 * and can be asked whether a red package is showing or told to close it.
 */
package com.youdao.ydchatroom.mvp.plugin

import com.airbnb.lottie.LottieComposition
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView

interface RedPackageContract {

    interface View : BaseView{
        fun startRedPackageAnim(json: String, anim: LottieComposition?, loop: Boolean = false)

        /**
         * 点赞加载成功
         */
        fun onPointLoad(point:Int)
        fun isRedPackageShowing(): Boolean
        fun closeRedPackage()
    }

    interface Presenter : BasePresenter {
        /**
         * @param pointId 红包Id
         */
        fun onRedPackageComing(pointId: String)
    }
}
