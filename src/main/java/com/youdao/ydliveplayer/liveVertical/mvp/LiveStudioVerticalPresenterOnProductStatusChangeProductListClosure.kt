/*
 * Syncs the player view's chat room component with a product listing update. It first sets the
 * cart count from the on-sell number. It then adds a card for the product being explained, or
 * removes the card when nothing is being explained or the list is empty.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.model.vertical.VerticalLiveProduct

internal class LiveStudioVerticalPresenterOnProductStatusChangeProductListClosure(private val presenter: LiveStudioVerticalPresenter) :
    (VerticalLiveProduct?) -> Unit {

    override fun invoke(product: VerticalLiveProduct?) {
        product ?: return
        presenter.playerView?.component(VerticalChatRoomComp::class.java)
            ?.setCartNum(product.onSellNum)
        if (product.explaining != null && !EmptyUtils.isEmpty(product.products)) {
            val explainId = product.explaining?.id
            product.products?.forEach {
                // Each product whose id matches the explained id adds a card. If none match, no
                // card is added and no card is removed.
                if (explainId == it.id) {
                    presenter.playerView?.component(VerticalChatRoomComp::class.java)
                        ?.addChatCardView(it)
                }
            }
        } else {
            presenter.playerView?.component(VerticalChatRoomComp::class.java)
                ?.removeChatCardView()
        }
    }
}
