/*
 * Binds one TaskListBean group by showing its time and filling the nested taskList RecyclerView
 * with the group's task entries through taskFinishedInnerSetup.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelsafen.qichen.api.TaskFinishedBean
import com.pelsafen.qichen.databinding.ItemTaskFinishedBinding

fun taskFinishedBind():BindingAdapter.BindingViewHolder.() -> Unit = {
    val vb = getBinding<ItemTaskFinishedBinding>()
    vb.time.text = getModel<TaskFinishedBean.TaskListBean>().time
    vb.taskList.linear().setup(taskFinishedInnerSetup()).models =
        getModel<TaskFinishedBean.TaskListBean>().data

}
