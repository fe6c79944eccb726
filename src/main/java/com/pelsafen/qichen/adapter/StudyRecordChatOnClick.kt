/*
 * Starts a chat for the clicked study record by handing the row's context and the record's j_id to
 * Common.goChat.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.StudyRecordBean
import com.pelsafen.qichen.utils.Common

internal object StudyRecordChatOnClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        Common.goChat(holder.context, (holder.model as StudyRecordBean).j_id)
    }
}
