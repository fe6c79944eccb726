/*
 * Builds the row binder for service-record lists, fixing from type which record bean and fields
 * fill the shared item_service_record row. Any type outside 0 to 2 binds nothing, so a recycled
 * row keeps its old content.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.gone
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.FollowRecordBean
import com.pelsafen.qichen.api.OfflineRecordBean
import com.pelsafen.qichen.api.OnlineRecordBean
import com.pelsafen.qichen.databinding.ItemServiceRecordBinding

// type: 0 = follow-up records, 1 = online records, 2 = offline records
internal fun ServiceRecordBinder(type: Int): BindingAdapter.BindingViewHolder.() -> Unit = {
    when (type) {
        // Online records alone show the play view. The other branches hide it again because
        // recycled rows keep their last visibility.
        1 -> {
            getBinding<ItemServiceRecordBinding>().apply {
                play.visible()
                val item = getModel<OnlineRecordBean>()
                content.text = item.title
                time.text = item.time
            }
        }
        // Offline records show their file value in the time view, not a time.
        2 -> {
            getBinding<ItemServiceRecordBinding>().apply {
                play.gone()
                val item = getModel<OfflineRecordBean>()
                content.text = item.title
                time.text = item.file
            }
        }
        // The model must be a FollowRecordBean here, or getModel's cast fails.
        0 -> {
            getBinding<ItemServiceRecordBinding>().apply {
                play.gone()
                val item = getModel<FollowRecordBean>()
                content.text = item.content
                time.text = item.create_time
            }
        }
    }
}
