package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.StudyRecordBean
import com.pelsafen.qichen.utils.Common

@Suppress("UNCHECKED_CAST")
internal object StudyRecordChatOnClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val holder = viewHolder
        val _this = holder.context
        // Opens chat with the record's j_id through Common.goChat, whatever the stu_state.
        Common.goChat(_this, (holder.model as StudyRecordBean).j_id)
    }
}
