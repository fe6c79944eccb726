/*
 * Configures the outer finished-task list, where each TaskListBean becomes an item_task_finished
 * row whose binder builds its own nested list of tasks.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TaskFinishedBean

fun taskFinishedListSetup() = { setup: BindingAdapter, recyclerView: RecyclerView ->
    setup.run {
        addType<TaskFinishedBean.TaskListBean>(R.layout.item_task_finished)
        onBind(taskFinishedBind())
    }
}
