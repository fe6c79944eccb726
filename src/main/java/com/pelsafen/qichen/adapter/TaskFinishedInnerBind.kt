/*
 * Binds a finished-task entry, where the title fills content and content is selected only when
 * status equals 1; any other status leaves it unselected.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TaskFinishedBean
import com.pelsafen.qichen.databinding.ItemTaskFinishedInBinding

fun taskFinishedInnerBind():BindingAdapter.BindingViewHolder.() -> Unit = {
    val vb = getBinding<ItemTaskFinishedInBinding>()
    vb.content.text = getModel<TaskFinishedBean.TaskListBean.TaskBean>().title
    vb.content.isSelected = getModel<TaskFinishedBean.TaskListBean.TaskBean>().status==1
}
