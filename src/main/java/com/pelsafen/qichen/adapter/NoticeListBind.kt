/*
 * Fills an item_notice row from a NoticeBean: text goes to the title, time to the content view,
 * and send_time to the time view.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.applyVisible
import com.pelsafen.qichen.api.NoticeBean
import com.pelsafen.qichen.databinding.ItemNoticeBinding

object NoticeListBind : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.run {
            getBinding<ItemNoticeBinding>().run {
                val model = getModel<NoticeBean>()
                title.text = model.text
                // Hides the content view when time is null or empty, and the elvis below keeps a
                // null time out of setText.
                content.applyVisible(!model.time.isNullOrEmpty())
                content.text = model.time ?: ""
                time.text = model.send_time
            }
        }
    }
}
