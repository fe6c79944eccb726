/*
 * Fills one booking-record row from a BookManagerBean. It sets the nickname, the circular avatar
 * and the time line, then sets the text, visibility and clickability of the two action buttons,
 * sure and cancel, from the record's status. isStudent is fixed for each instance, and the
 * instance is passed to the adapter as its bind callback.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.gone
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.BookManagerBean
import com.pelsafen.qichen.databinding.ItemBookingRecordBinding
import com.pelsafen.qichen.ext.compareUrl

class BookRecordBinder(private val isStudent: Boolean) : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val model = holder.model as BookManagerBean
        val binding = holder.binding as ItemBookingRecordBinding
        with(binding) {
            nickname.text = model.nickname
            header.loadCircle(model.avatar.compareUrl())
            time.text = "时间:  ${model.file}"
            sure.applyVisible(isStudent && model.type == 5)
            // Clickability is reset on every bind because holders are recycled; without this, a
            // button made unclickable for a status 1 or 3 row would stay unclickable for the next
            // model.
            sure.isClickable = true
            cancel.isClickable = true
            // Statuses 1, 2 and 4 force sure visible and status 3 hides it, so the applyVisible
            // result above only survives for other status values, which also leave cancel's
            // visibility and both texts as the recycled view had them.
            when (model.status) {
                1 -> {
                    sure.text = "已完成"
                    cancel.gone()
                    sure.visible()
                    sure.isClickable = false
                }
                2 -> {
                    sure.visible()
                    sure.text = "确认"
                    cancel.visible()
                    cancel.text = "取消"
                }
                3 -> {
                    sure.gone()
                    cancel.visible()
                    cancel.text = "已取消"
                    cancel.isClickable = false
                }
                4 -> {
                    sure.visible()
                    sure.text = "已确认"
                    cancel.visible()
                    cancel.text = "取消"
                    sure.isClickable = false
                    cancel.isClickable = true
                }
            }

        }
    }


}
