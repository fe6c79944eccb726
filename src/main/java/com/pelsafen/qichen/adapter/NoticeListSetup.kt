/*
 * Configures a BRV BindingAdapter so that NoticeBean models are drawn with item_notice and filled
 * by NoticeListBind.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.NoticeBean
import java.lang.reflect.Modifier

object NoticeListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Chooses interface or exact-class registration from NoticeBean's modifiers; both give
        // item_notice.
        if (Modifier.isInterface(NoticeBean::class.java.modifiers)) {
            setup.addInterfaceType(NoticeBean::class.java, NoticeListInterfaceType(R.layout.item_notice))
        } else {
            setup.typePool[NoticeBean::class.java] = NoticeListTypePool(R.layout.item_notice)
        }
        setup.onBind(NoticeListBind)
    }
}
