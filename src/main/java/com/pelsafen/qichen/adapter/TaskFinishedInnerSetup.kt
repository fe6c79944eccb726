/*
 * Configures the inner adapter for the finished-task rows' nested list, binding TaskBean entries
 * to item_task_finished_in through taskFinishedInnerBind.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TaskFinishedBean

fun taskFinishedInnerSetup() = { setup: BindingAdapter, recyclerView: RecyclerView ->
    setup.run {
        addType<TaskFinishedBean.TaskListBean.TaskBean>(
            R.layout.item_task_finished_in
        )
        onBind(taskFinishedInnerBind())
    }
}
