/*
 * Click handler that opens a chat for the clicked row using the id of its TeacherTutoringBean
 * model; the view id is ignored.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TeacherTutoringBean
import com.pelsafen.qichen.utils.Common

object TeacherTutorChatClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        Common.goChat(holder.context, holder.getModel<TeacherTutoringBean>().id)
    }
}
